package com.ixtefen.android.talktalk.plugin.service;

/**
 * Runs 5 s after each join; the service keeps no heartbeat state to check, so it takes no action.
 */

class HeartbeatCheckTask implements Runnable {

	HeartbeatCheckTask(WatchStreamingService service) {
		this.service = service;
	}

	final WatchStreamingService service;

	@Override
	public void run() {
	}

}
