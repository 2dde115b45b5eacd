/*
 * Timer task that cancels and drops its app's timer, then sets the app's run state false in both
 * the field and the JSON.
 */
package com.aldero.protocol;

import java.util.TimerTask;

class ResetRunStateTask extends TimerTask {
	final ThirdPartApp app;

	ResetRunStateTask(ThirdPartApp app) {
		this.app = app;
	}

	@Override
	public void run() {
		if (app.timer != null) {
			app.timer.cancel();
			app.timer = null;
		}
		app.runState = false;
		app.putJsonValue(ThirdPartApp.RUN_STATE, false);
	}
}
