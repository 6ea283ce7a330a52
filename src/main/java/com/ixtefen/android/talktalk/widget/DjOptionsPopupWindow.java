/*
 * A popup with switch-camera and beauty-effect icons that reports taps to a DjOptionsListener and
 * closes after each tap. magicEnabled holds the beauty-effect state, and BeautyEffectClickListener
 * reads it to choose between enableMagic and disableMagic. Both methods update the icon and notify
 * the listener if one is set. PopupTouchInterceptor closes the popup on outside touches.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;

public class DjOptionsPopupWindow extends PopupWindow {

    private ViewGroup contentView;
    private ImageView beautyEffectIcon;
    DjOptionsListener listener;

    /**
     * Changed only through enableMagic and disableMagic.
     */
    boolean magicEnabled = true;

    public DjOptionsPopupWindow(final Context context) {
        super(context);

        // dismiss on touches outside the popup
        setTouchInterceptor(new PopupTouchInterceptor(this));
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));

        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(true);
        setFocusable(true);

        contentView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.layout_dj_options, null);
        setContentView(contentView);

        ImageView imageViewSwitchCamera = (ImageView) contentView.findViewById(R.id.ttImageViewSwitchCamera);
        beautyEffectIcon = (ImageView) contentView.findViewById(R.id.ttImageViewBeautyEffect);

        imageViewSwitchCamera.setOnClickListener(new SwitchCameraClickListener(this));
        beautyEffectIcon.setOnClickListener(new BeautyEffectClickListener(this));

        // listener is still null here, so this only sets the flag and icon. A listener set later
        // is not told the initial state.
        enableMagic();
    }

    public void setOptionsListener(final DjOptionsListener listener) {
        this.listener = listener;
    }

    public void showNearAnchor(final View view) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        final int widthDp = ScreenUtil.dpToPx(105);
        final int heightDp = ScreenUtil.dpToPx(50);
        // Starts from the drop-down spot below the anchor, then shifts 6dp left and up by the
        // anchor's height plus 110dp (105dp and 5dp), so the popup's top sits 110dp above the
        // anchor's top.
        showAsDropDown(view, -ScreenUtil.dpToPx(6), -(height + widthDp + ScreenUtil.dpToPx(5)));
    }

    final void enableMagic() {
        if (listener != null) {
            listener.onMagicToggled(true);
        }
        magicEnabled = true;
        beautyEffectIcon.setImageResource(R.drawable.dj_live_magic_icon);
    }

    final void disableMagic() {
        if (listener != null) {
            listener.onMagicToggled(false);
        }
        magicEnabled = false;
        beautyEffectIcon.setImageResource(R.drawable.dj_live_magic_icon_off);
    }

    public interface DjOptionsListener {
        void onSwitchCameraClicked();
        void onMagicToggled(boolean enabled);
    }
}
