package com.ixtefen.android.talktalk.plugin.jobs;

/**
 * Continuation that performs the deferred currency request once the preceding task completes.
 */
class UserCurrencyContinuation implements a.g_2 {

    final UserCurrencyJob owner;

    UserCurrencyContinuation(UserCurrencyJob request) {
        this.owner = request;
    }

    @Override
    public Object then(a.i task) {
        return continueWith(task);
    }

    public Void continueWith(a.i<Void> task) {
        // Same command and request as the immediate path in UserCurrencyJob.sendRequest.
        owner.sendDirect(85, owner.request);
        return null;
    }

}
