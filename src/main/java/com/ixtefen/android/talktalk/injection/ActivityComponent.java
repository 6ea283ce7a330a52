package com.ixtefen.android.talktalk.injection;

import com.ixtefen.android.talktalk.ui.HomeActivity;
import com.ixtefen.android.talktalk.ui.NotificationActivity;
import com.ixtefen.android.talktalk.ui.ProfileActivity;
import com.ixtefen.android.talktalk.ui.SearchActivity;
import com.ixtefen.android.talktalk.ui.ServiceActivity;
import com.ixtefen.android.talktalk.ui.SignUpActivity;
import com.ixtefen.android.tencent.activity.BroadcastActivity;
import com.ixtefen.android.tencent.activity.WatchLiveShowActivity;

/**
 * Per-activity component. It depends on the application component, whose getters supply every
 * binding, and fills the fields of the screens built with it.
 */
public interface ActivityComponent {

    void inject(HomeActivity activity);

    void inject(SearchActivity activity);

    void inject(ProfileActivity activity);

    void inject(SignUpActivity activity);

    void inject(NotificationActivity activity);

    void inject(ServiceActivity activity);

    void inject(BroadcastActivity activity);

    void inject(WatchLiveShowActivity activity);
}
