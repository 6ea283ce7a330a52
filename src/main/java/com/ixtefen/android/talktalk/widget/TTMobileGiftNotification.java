/*
 * A relative-layout banner that announces one gift. bindGift fills texts and images from a
 * GiftQueueItem and, by the gift's level, picks one of three text-and-size styles. playAnimation
 * then scales in the icon and count, and adds a particle sweep for the top level. bindGift must
 * run before playAnimation, which reads the stored gift. Images load asynchronously through
 * Picasso.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class TTMobileGiftNotification extends RelativeLayout {

    private ImageView bannerBackground;
    private ImageView giftIconView;
    private CircleImageView senderAvatar;
    private TextView fromView;
    private TextView toView;
    private TextView quantityView;
    private TextView multiplyCharView;
    private RelativeLayout bannerLayout;
    /**
     * Package-private rather than private because GiftAnimationListener sets it to GONE.
     */
    ImageView particlesView;
    /**
     * Set by bindGift and read by playAnimation; it is null until the first bind.
     */
    private GiftQueueItem gift;

    public TTMobileGiftNotification(Context context) {
        super(context);
        // Every constructor inflates the same child layout, so the view works whether it is built
        // in code or from XML.
        initViews(context);
    }

    public TTMobileGiftNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TTMobileGiftNotification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's views directly under this view, and
        // the findViewById calls below rely on that.
        inflate(context, R.layout.mobile_gift_notification_item, this);
        bannerBackground = (ImageView) findViewById(R.id.ttBannerBackground);
        particlesView = (ImageView) findViewById(R.id.ttParticlesView);
        fromView = (TextView) findViewById(R.id.ttFrom);
        toView = (TextView) findViewById(R.id.ttTo);
        quantityView = (TextView) findViewById(R.id.ttGiftQuantity);
        giftIconView = (ImageView) findViewById(R.id.ttGiftIcon);
        bannerLayout = (RelativeLayout) findViewById(R.id.ttBannerLayout);
        multiplyCharView = (TextView) findViewById(R.id.ttGiftMultiplyChar);
        senderAvatar = (CircleImageView) findViewById(R.id.ttSenderAvatar);
    }

    public void bindGift(GiftQueueItem gift) {
        this.gift = gift;
        fromView.setText(gift.getId());
        toView.setText(getResources().getString(R.string.tt_to_user, gift.getImageUrl()));
        // The count is converted to a string because TextView.setText with an int argument looks
        // up a string resource instead.
        quantityView.setText(String.valueOf(gift.getCount()));
        // Picasso loads asynchronously, so the icon can appear after the banner is already
        // visible.
        Picasso.with(getContext()).load(gift.getGift().getImageUrl()).into(giftIconView);

        // set banner styles
        if (gift.getLevel() == GiftQueueItem.GiftLevel.LEVEL0) {
            // LEVEL0 uses the normal banner with no alpha change. LEVEL1 to LEVEL3 share the
            // special style and differ only in background image, each at 0.8 alpha. LEVEL4 has its
            // own text styles. A level matching none of these keeps the background and styles that
            // were set before.
            bannerBackground.setImageResource(R.drawable.live_gift_bg);
            applyNormalBanner();
        } else if (gift.getLevel() == GiftQueueItem.GiftLevel.LEVEL1) {
            bannerBackground.setImageResource(R.drawable.mboile_gift_special_bg_blue_n4);
            bannerBackground.setAlpha(0.8f);
            applySpecialBanner();
        } else if (gift.getLevel() == GiftQueueItem.GiftLevel.LEVEL2) {
            bannerBackground.setImageResource(R.drawable.mobile_gift_special_bg_cyan_n3);
            bannerBackground.setAlpha(0.8f);
            applySpecialBanner();
        } else if (gift.getLevel() == GiftQueueItem.GiftLevel.LEVEL3) {
            bannerBackground.setImageResource(R.drawable.mobile_gift_special_bg_green_n2);
            bannerBackground.setAlpha(0.8f);
            applySpecialBanner();
        } else if (gift.getLevel() == GiftQueueItem.GiftLevel.LEVEL4) {
            bannerBackground.setImageResource(R.drawable.mobile_gift_special_bg_1);
            bannerBackground.setAlpha(0.8f);
            applyLevel4Banner();
        }

        // The avatar is loaded from the item's title only when it is non-empty; otherwise
        // senderAvatar keeps whatever image it had.
        if (!TextUtils.isEmpty(gift.getTitle())) {
            Picasso.with(getContext()).load(gift.getTitle()).into(senderAvatar);
        }
    }

    /**
     * All three apply methods set the same four text views and the banner size; the multiply sign
     * shares the quantity style so the two match.
     */
    private void applyNormalBanner() {
        fromView.setTextAppearance(getContext(), R.style.TextLabel_normalbannersender);
        toView.setTextAppearance(getContext(), R.style.TextLabel_normalbannerreceiver);
        quantityView.setTextAppearance(getContext(), R.style.TextLabel_normalbannerquantity);
        multiplyCharView.setTextAppearance(getContext(), R.style.TextLabel_normalbannerquantity);
        // A new LayoutParams carries no rules, so any positioning rules bannerLayout had from XML
        // are dropped here.
        bannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.normal_banner_width),
                getResources().getDimensionPixelSize(R.dimen.normal_banner_height)));
    }

    private void applySpecialBanner() {
        fromView.setTextAppearance(getContext(), R.style.TextLabel_specialbannersender);
        toView.setTextAppearance(getContext(), R.style.TextLabel_specialbannerreceiver);
        quantityView.setTextAppearance(getContext(), R.style.TextLabel_specialbannerquantity);
        multiplyCharView.setTextAppearance(getContext(), R.style.TextLabel_specialbannerquantity);
        bannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.special_banner_width),
                getResources().getDimensionPixelSize(R.dimen.special_banner_height)));
    }

    /**
     * Uses the same dimensions as the special banner; only the text appearances differ.
     */
    private void applyLevel4Banner() {
        fromView.setTextAppearance(getContext(), R.style.TextLabel_lvl4bannersender);
        toView.setTextAppearance(getContext(), R.style.TextLabel_lvl4bannerreceiver);
        quantityView.setTextAppearance(getContext(), R.style.TextLabel_lvl4bannerquantity);
        multiplyCharView.setTextAppearance(getContext(), R.style.TextLabel_lvl4bannerquantity);
        bannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.special_banner_width),
                getResources().getDimensionPixelSize(R.dimen.special_banner_height)));
    }

    /**
     * Only the background image changes opacity; texts, icon and avatar stay as they are, and this
     * view's own alpha is not set. bindGift sets the background alpha directly, so a later call
     * here overrides its 0.8.
     */
    @Override
    public void setAlpha(float alpha) {
        bannerBackground.setAlpha(alpha);
    }

    /**
     * Requires a prior bindGift, because gift is read here without a null check.
     */
    public void playAnimation() {
        if (gift.getLevel() == GiftQueueItem.GiftLevel.LEVEL4) {
            // Particles are shown only for LEVEL4, and GiftAnimationListener hides them again when
            // the slide ends.
            particlesView.setVisibility(View.VISIBLE);
            Animation particleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_horizontal);
            particlesView.startAnimation(particleAnimation);
            particleAnimation.setAnimationListener(new GiftAnimationListener(this));
        }

        // One Animation instance drives both views, so the icon and the count scale in together
        // with the same timing.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
        giftIconView.startAnimation(animation);
        quantityView.startAnimation(animation);
    }
}
