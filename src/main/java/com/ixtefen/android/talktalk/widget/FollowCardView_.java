package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.ResourceIds;

/**
 * Inflates the card's layout into FollowCardView and binds its fields once inflation finishes;
 * the layouts name this class.
 */
public final class FollowCardView_ extends FollowCardView {

    private boolean inflated = false;

    public FollowCardView_(Context context) {
        super(context);
    }

    public FollowCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), ResourceIds.LayoutIds.follow_card_view_layout, this);
            backgroundView = (ImageView) findViewById(ResourceIds.IdRes.ttFollowCardBackground);
            avatarView = (ImageView) findViewById(ResourceIds.IdRes.ttFollowCardAvatar);
            singerNameView = (TextView) findViewById(ResourceIds.IdRes.ttFollowCardSingerName);
            viewersView = (TextView) findViewById(ResourceIds.IdRes.ttFollowCardViewers);
            closeButton = (Button) findViewById(ResourceIds.IdRes.ttFollowCardClose);
            initDependencies();
        }
        super.onFinishInflate();
    }
}
