/*
 * Handles the duplicate-user callback from AppContext by queuing a LogoutJob in the background
 * through the application's pluginManager; onCreate registers it.
 */
package com.ixtefen.android.talktalk.application;

import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.task.LogoutJob;

class InitListener implements AppContext.DuplicateUserListener
{

    final TalkTalkApplication application;

    InitListener(TalkTalkApplication application)
    {
        this.application = application;
    }

    @Override
    public void onDuplicateUser()
    {
        application.pluginManager.getAnalytics().addJobInBackground(new LogoutJob());
    }
}
