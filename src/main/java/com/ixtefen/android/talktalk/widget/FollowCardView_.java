/*
 * onFinishInflate inflates the card layout into this view only on its first call. It then binds
 * the five inherited view fields by id and calls initDependencies. super.onFinishInflate runs on
 * every call, after the binding.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;

/**
 * Inflates the card's layout into FollowCardView and binds its fields once inflation finishes;
 * the layouts name this class.
 */
public final class FollowCardView_ extends FollowCardView {

    /**
     * Guards against a second call inflating the layout again and adding a duplicate set of
     * children.
     */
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
            // Passing this as root attaches the layout's views as children of the card itself.
            inflate(getContext(), R.layout.follow_card_view_layout, this);
            backgroundView = (ImageView) findViewById(R.id.ttFollowCardBackground);
            avatarView = (ImageView) findViewById(R.id.ttFollowCardAvatar);
            singerNameView = (TextView) findViewById(R.id.ttFollowCardSingerName);
            viewersView = (TextView) findViewById(R.id.ttFollowCardViewers);
            closeButton = (Button) findViewById(R.id.ttFollowCardClose);
            // Runs only after every field is bound, so it can use them.
            initDependencies();
        }
        super.onFinishInflate();
    }
}
