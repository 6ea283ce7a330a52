/*
 * Shows Snackbar messages in white text, optionally with an action button, shows a Toast, and
 * shifts views down by the status bar height. The resource-id variants resolve their string
 * through the view's resources and funnel into showSnackbar or showSnackbarAction, which color the
 * whole message white and show it.
 */
package com.ixtefen.android.talktalk.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixtefen.android.talktalk.R;
import com.logging.core.Logger;

public class ToastUtil {

    public static void showMessage(View view, int stringId) {
        showMessageText(view, view.getResources().getString(stringId));
    }

    public static void showShortMessage(View view, int stringId) {
        // Passes Snackbar.LENGTH_LONG, so this lasts longer than showMessage, which goes through
        // showMessageText with LENGTH_SHORT.
        showMessageWithDuration(view, stringId, Snackbar.LENGTH_LONG);
    }

    public static void showMessageText(View view, String message) {
        showSnackbar(view, message, Snackbar.LENGTH_SHORT);
    }

    public static void showActionMessage(View view, int messageId, int actionId, View.OnClickListener onclick) {
        // Runs onclick when the action button, labelled from the actionId string resource, is
        // tapped.
        showActionMessageWithDuration(view, messageId, actionId, Snackbar.LENGTH_LONG, onclick);
    }

    public static void showMessageWithDuration(View view, int stringId, int duration) {
        showSnackbar(view, view.getResources().getString(stringId), duration);
    }

    public static void showSnackbar(View view, String str, int duration) {
        // A null view turns this method into a no-op, but the resource-id callers read
        // view.getResources() before they get here.
        if (view != null) {
            Spannable spanText = new SpannableString(str);
            // The span runs from 0 to the text's length, so the whole message is drawn white.
            spanText.setSpan(new ForegroundColorSpan(view.getResources().getColor(R.color.white)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Snackbar.make(view, spanText, duration).show();
        }
    }

    public static void showActionMessageWithDuration(View view, int stringId, int actionId, int duration, View.OnClickListener onclick) {
        showSnackbarAction(view, view.getResources().getString(stringId), actionId, duration, onclick);
    }

    /**
     * Applies the same white styling as showSnackbar, without its null check on the view, and adds
     * an action labelled by a string resource id.
     */
    public static void showSnackbarAction(View view, String str, int actionId, int duration, View.OnClickListener onclick) {
        Spannable spanText = new SpannableString(str);
        spanText.setSpan(new ForegroundColorSpan(view.getResources().getColor(R.color.white)), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Snackbar.make(view, spanText, duration).setAction(actionId, onclick).show();
    }

    public static void showToast(Context context, String message)
    {
        // Always shows for Toast.LENGTH_LONG.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when the
        // resource is absent, and the height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Adds the bar height to the existing top padding, so calling this twice on the same view adds
     * the height twice.
     */
    public static void applyStatusBarPadding(Context context, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void applyStatusBarMargin(Context context, View view) {
        try {
            // Works only when the view's layout params are FrameLayout.LayoutParams. Any other
            // type throws ClassCastException, which the catch logs, leaving the view unchanged.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            // The top margin grows by the view's own top padding plus the bar height. For example,
            // padding 8 px with a 24 px bar adds 32 px.
            params.topMargin += view.getPaddingTop() + getStatusBarHeight(context);
            view.setLayoutParams(params);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

}
