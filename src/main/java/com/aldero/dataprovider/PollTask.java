package com.aldero.dataprovider;

import java.util.TimerTask;

class PollTask extends TimerTask {

	final OtgService service;
	PollTask(OtgService service) {
		this.service = service;
	}

	@Override
	public void run() {

		if (service.lastPid != service.getProcessPid()) {
			service.restartService();
		}

		service.pendingMode++;

		// 心跳检测
		if (10 == service.pendingMode) {
			service.pendingMode = 1;
			service.sendHeartBeat();
		}
	}

}
