/*
 * Flushes the updater, then schedules its delayedStart on its handler to run five seconds later.
 */
package com.ixtefen.android.talktalk.widget;

class ScheduleRefreshRunnable implements Runnable {
	final TTOnlineBar.ParticipantUpdater owner;

	ScheduleRefreshRunnable(final TTOnlineBar.ParticipantUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.flush();
		owner.handler.postDelayed(owner.delayedStart, 5000);
	}
}
