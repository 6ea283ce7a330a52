/*
 * Runs after a delayed Bolts task and sends the owning job's UserCurrencyRequest as command 85; it
 * ignores the task's result and any error.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import bolts.Continuation;
import bolts.Task;

class UserCurrencyContinuation implements Continuation {

    final UserCurrencyJob owner;

    UserCurrencyContinuation(UserCurrencyJob request) {
        this.owner = request;
    }

    @Override
    public Object then(Task task) {
        return continueWith(task);
    }

    public Void continueWith(Task<Void> task) {
        owner.sendDirect(85, owner.request);
        return null;
    }

}
