/*
 * Runnable wrapper that, when run, runs the task it was built with on whatever thread executes the
 * wrapper.
 */
package com.ixtefen.pay.android;

class PostedRunnable implements Runnable {
    final PaymentCallbackHub hub;
    final Runnable task;

    PostedRunnable(PaymentCallbackHub paymentCallbackHub, Runnable task) {
        this.hub = paymentCallbackHub;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
