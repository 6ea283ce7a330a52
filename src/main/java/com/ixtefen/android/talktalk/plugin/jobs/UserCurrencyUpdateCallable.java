/*
 * Applies a currency reply to the local profile for UserCurrencyProcessor. When the reply's user
 * id equals the profile's uid, it updates the currency, saves the profile through the processor's
 * data store and posts the update event.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.protocol.UserCurrencyReply;

import java.util.concurrent.Callable;

class UserCurrencyUpdateCallable implements Callable {

    final MyProfile user;
    final UserCurrencyReply reply;

    final UserCurrencyJob.UserCurrencyProcessor processor;

    UserCurrencyUpdateCallable(UserCurrencyJob.UserCurrencyProcessor processor, MyProfile user, UserCurrencyReply update) {
        this.processor = processor;
        this.user = user;
        this.reply = update;
    }

    @Override
    public Object call() {
        return updateBalance();
    }

    public Void updateBalance() {
        // Replies for any other user are ignored and produce no event.
        if (user.getUid() == reply.UserId.intValue()) {
            user.updateCurrency(reply);
            processor.dataStore.save(user);
            processor.eventBus.post(UserCurrencyJob.UserCurrencyProcessor.UserCurrencyEvents.toEvent(reply));
        }

        return null;
    }

}
