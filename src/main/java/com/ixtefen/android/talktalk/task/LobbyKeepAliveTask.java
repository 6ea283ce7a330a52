package com.ixtefen.android.talktalk.task;

import com.logging.core.Logger;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.ixtefen.android.talktalk.broadcast.LobbyKeepAliveBroadcastReceiver;
import com.ixtefen.android.talktalk.plugin.jobs.LobbyKeepAliveJob;

import java.io.IOException;

public class LobbyKeepAliveTask extends BaseTask {

	public LobbyKeepAliveTask() {
		super(new Params(1).groupBy("AUTH"), "LobbyKeepAlive");


	}

	@Override
	protected void execute() throws IOException {
		// Returns quietly if the lobby is already down; no further alarm is set then.
		if (!connection.isLobbyConnected()) {
			return;
		}

		LobbyKeepAliveJob job = new LobbyKeepAliveJob();
		if (!job.isConnected()) {
			Logger.info("Keep Alive check fails");

			// The throw hands control to shouldReRunOnThrowable() below for the retry decision.
			throw new IOException("cannot confirm the connection with our lobby server");
		}
		else {
			Logger.info("Keep Alive check ok");
			// Re-arming happens only after a confirmed check, which keeps the alarm chain alive.
			LobbyKeepAliveBroadcastReceiver.scheduleKeepAlive(getApplicationContext());
		}
	}

	@Override
	protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
		// Runs 1 and 2 retry via RetryConstraint.createExponentialBackoff(runCount, 200); later failures return RetryConstraint.CANCEL.
		if (runCount > 2) {
			return RetryConstraint.CANCEL;
		}
		else {
			return RetryConstraint.createExponentialBackoff(runCount, 200);
		}
	}

	@Override
	protected void onFinish() {
		super.onFinish();
		// Closes the lobby connection if it is still open when BaseTask.onCancel() calls this.
		if (connection.isLobbyConnected()) {
			connection.closeLobbyConnection();
		}
	}
}
