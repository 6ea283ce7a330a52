package com.ixtefen.android.talktalk.plugin.jobs;

/**
 * Continuation that performs the deferred currency request once the preceding task completes.
 */
class UserCurrencyContinuation implements bolts.Continuation {

    final UserCurrencyJob owner;

    UserCurrencyContinuation(UserCurrencyJob request) {
        this.owner = request;
    }

    @Override
    public Object then(bolts.Task task) {
        return continueWith(task);
    }

    public Void continueWith(bolts.Task<Void> task) {
        // Same command and request as the immediate path in UserCurrencyJob.sendRequest.
        owner.sendDirect(85, owner.request);
        return null;
    }

}
