/*
 * Runs on each timer tick. It restarts the service when the process id no longer equals lastPid,
 * and counts ticks toward a heartbeat.
 */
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

		service.heartBeatTicks++;

		// 心跳检测
		if (10 == service.heartBeatTicks) {
			// Resetting to 1 rather than 0 makes later heartbeats fire every nine ticks, as 1
			// climbs to 10 after nine increments.
			service.heartBeatTicks = 1;
			service.sendHeartBeat();
		}
	}

}
