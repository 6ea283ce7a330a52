package com.ixtefen.android.talktalk.plugin.service;

/**
 * Checks the heartbeat state; no action is taken on the result.
 */

class HeartbeatCheckTask implements Runnable {

	HeartbeatCheckTask(WatchStreamingService service) {
		this.service = service;
	}

	final WatchStreamingService service;

	@Override
	public void run() {
		if (service.heartbeat.getState() == -1) {
		}
	}

}
