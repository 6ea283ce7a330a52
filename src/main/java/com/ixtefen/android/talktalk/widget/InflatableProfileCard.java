/*
 * Builds a ProfileCardView by inflating a layout at runtime and binds its child views through the
 * AndroidAnnotations view-change notifier. The constructor registers the card as a listener on its
 * own notifier. create then calls onFinishInflate, which inflates the layout into the card once
 * and has the notifier call onViewChanged, using this card's findViewById for lookups.
 * onViewChanged fills the inherited view fields, attaches the follow, following and close
 * handlers, and then builds the popup. The inherited fields and the popup stay unset until
 * onFinishInflate has run, so create calls it before returning.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;

import de.hdodenhof.circleimageview.CircleImageView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatableProfileCard extends ProfileCardView implements OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Guards against inflating the layout twice if onFinishInflate is called again.
     */
    private boolean inflated = false;

    public InflatableProfileCard(Context context, View anchorView, boolean isSelf, ProfileCardListener listener) {
        super(context, anchorView, isSelf, listener);
        injectViews();
    }

    public static ProfileCardView create(Context context, View anchor, boolean isSelf, ProfileCardListener listener) {

        InflatableProfileCard card = new InflatableProfileCard(context, anchor, isSelf, listener);
        // No XML inflation happens for a card built in code, so this call is what inflates the
        // layout and binds the views.
        card.onFinishInflate();
        return card;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.user_profile_view_layout, this);
            // Passes this card's findViewById as the lookup, so each id is searched among the
            // children inflated just above.
            injector.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void injectViews() {
        // replaceNotifier makes this card's notifier the current one and returns the old one;
        // registration goes into the current notifier, then the old one is put back.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        nameText = (TextView) viewFinder.findViewById(R.id.ttProfileName);
        followStats = (LinearLayout) viewFinder.findViewById(R.id.ttFollowStats);
        followLayout = (FrameLayout) viewFinder.findViewById(R.id.ttFollowLayout);
        followingLayout = (FrameLayout) viewFinder.findViewById(R.id.ttFollowingLayout);
        bronzeFan = (CircleImageView) viewFinder.findViewById(R.id.ttBronzeFan);
        silverIcon = (ImageView) viewFinder.findViewById(R.id.ttSilverIcon);
        silverFan = (CircleImageView) viewFinder.findViewById(R.id.ttSilverFan);
        avatar = (ImageView) viewFinder.findViewById(R.id.ttProfileAvatar);
        bronzeIcon = (ImageView) viewFinder.findViewById(R.id.ttBronzeIcon);
        goldFan = (CircleImageView) viewFinder.findViewById(R.id.ttGoldFan);
        fansCount = (TextView) viewFinder.findViewById(R.id.ttFans);
        followingCount = (TextView) viewFinder.findViewById(R.id.ttFollowing);
        goldIcon = (ImageView) viewFinder.findViewById(R.id.ttGoldIcon);


        // Each handler is attached only if the layout contains that view.
        if (followingLayout != null) {
            followingLayout.setOnClickListener(new FollowingClickListener(this));
        }

        if (followLayout != null) {
            followLayout.setOnClickListener(new FollowClickListener2(this));
        }

        final View closeButton = viewFinder.findViewById(R.id.ttProfileCloseButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(new CloseClickListener(this));
        }

        // Built last, because setupPopup wraps this fully bound card in the popup window.
        setupPopup();
    }
}
