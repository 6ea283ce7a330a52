/*
 * Sends a topup request for a completed payment and applies the returned gold and silver balances
 * to the user. onPrepare saves the transaction as pending, and execute clears it only after a
 * successful reply, so a topup that never succeeds stays recorded. Failures throw, which triggers
 * exponential-backoff retries up to the limit, and onFinish then posts lastError.
 */
package com.ixtefen.android.talktalk.task;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.ixtefen.android.talktalk.plugin.jobs.TopupJob;
import com.ixtefen.android.talktalk.protocol.TopupReply;
import com.ixtefen.android.talktalk.protocol.TopupRequest;
import com.ixtefen.pay.android.data.PaymentInfo;
import com.logging.core.Logger;
import com.ixtefen.events.bus.EventHub;

public class SyncTopupTask extends BaseTask {

    private TopupRequest request;

    private String lastError = "sync-topup-error-not-set";
    /**
     * Compared with equals, so a null ErrorCode counts as a failure instead of throwing.
     */
    private final Integer successCode = 0;

    public SyncTopupTask(PaymentInfo paymentInfo) {
        super(new Params(5), "sync_topup");
        request = new TopupRequest.Builder().TransactionId(paymentInfo.getTransactionId())
                .Point(paymentInfo.getPoint()).build();
    }

    // decides how a failed run is retried
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Logger.error(throwable);
        Logger.error("topup sync fail %d", runCount);
        // The delay grows from a 400 ms base as the run count rises.
        return RetryConstraint.createExponentialBackoff(runCount, 400L);
    }

    // records the pending topup
    @Override
    public void onPrepare() {
        settings.savePendingRequest(request.TransactionId, request.Point, userInfo.getUid());
    }

    // sends the topup request and applies the returned balance
    @Override
    public void execute() {
        TopupJob job = new TopupJob(request);
        TopupReply topupReply = job.getReply();
        if (topupReply == null) {
            // lastError is set before each throw, so onFinish reports the most recent cause; both
            // the timeout message and the server message end with the transaction id.
            lastError = "topup_error-timeout-" + request.TransactionId;
            throw new RuntimeException(lastError);
        }
        if (!successCode.equals(topupReply.ErrorCode)) {
            lastError = "topup_error-server-" + topupReply.ErrorCategory.getValue() + "-" + topupReply.ErrorCode + "-" + request.TransactionId;
            throw new RuntimeException(lastError);
        }
        settings.clearPendingRequest(userInfo.getUid());
        userInfo.updateGoldSilver(topupReply.Gold, topupReply.Silver);
        pluginSession.saveProfile(userInfo);
        EventHub.getInstance().paymentSuccessEvent.with(topupReply).post();
    }

    // reports the last error
    @Override
    protected void onFinish() {
        EventHub.getInstance().paymentFailureEvent.with(lastError).post();
    }


    @Override
    protected int getRetryLimit() {
        // Caps the task at 8 runs.
        return 8;
    }

}
