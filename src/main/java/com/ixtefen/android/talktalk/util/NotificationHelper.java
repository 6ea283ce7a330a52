/*
 * Posts the app's status-bar notifications: a live-stream alert that opens the splash screen aimed
 * at a room, a generic alert that launches the app, and a broadcasting notice that reopens the
 * broadcast screen. Each method fills a NotificationCompat builder and attaches a PendingIntent.
 * On KitKat or older it also swaps in a custom RemoteViews layout, and Picasso loads the icon into
 * that layout after the notification is built. Each kind posts under its own fixed id (201, 203,
 * 202), so posting again replaces the earlier notification of that kind, and cancelNotification
 * takes such an id.
 */
package com.ixtefen.android.talktalk.util;

import android.support.v4.content.ContextCompat;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.ui.SplashActivity_;
import com.ixtefen.android.tencent.activity.TencentBroadCastActivity_;
import com.squareup.picasso.Picasso;

import java.util.Locale;
import com.logging.core.Logger;

public class NotificationHelper {

    /**
     * Vibration timings in milliseconds: no delay, then on 250, off 250, on 250.
     */
    private static final long[] vibratePattern = new long[]{0, 250, 250, 250};

    /**
     * If either id string fails to parse as an int, the intent still opens the splash screen but
     * carries no room action or extras.
     */
    public static void showOnAirNotification(Context context, String title, String channelId, String subChannelId) {
        String content = context.getString(R.string.tt_live_streaming_available_for_someone, title);
        String hint = context.getString(R.string.tt_click_to_join);

        // Priority 2 is NotificationCompat's maximum priority.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(content)
                .setVibrate(vibratePattern)
                .setAutoCancel(true)
                .setPriority(2)
                .setContentText(hint);

        Intent go2TT = new Intent(context, SplashActivity_.class);
        try {
            int cId = Integer.valueOf(channelId);
            int subCId = Integer.valueOf(subChannelId);
            // Both ids go into the action, for example "straight_to_room_5_7". Intents for
            // different rooms therefore do not match, and FLAG_UPDATE_CURRENT only refreshes the
            // extras of a pending intent for the same room.
            go2TT.setAction(String.format(Locale.ENGLISH, "straight_to_room_%d_%d", cId, subCId));
            go2TT.putExtra("channel_id_field", cId);
            go2TT.putExtra("sub_channel_id_field", subCId);
        } catch (NumberFormatException e) {
            Logger.error("invalid notification ids: %s %s", channelId, subChannelId);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, go2TT, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = null;

        // Older platforms use a custom layout with the icon loaded into it
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Both texts are set on the layout now. The icon view is filled by Picasso after
            // build, because Picasso needs the built notification and id 201 to redraw it.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.on_air_notification);
            remoteViews.setTextViewText(R.id.ttNotificationHint, hint);
            remoteViews.setTextViewText(R.id.ttNotificationTitle, content);
            builder.setContent(remoteViews);
            notification = builder.build();
            Picasso.with(context).load(R.drawable.ic_notification)
                    .into(remoteViews, R.id.ttNotificationImage,
                            201, notification);
        }

        // Only newer platforms reach here without a notification, and they use the builder's
        // default layout.
        if (notification == null) {
            notification = builder.build();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).
                notify(201, notification);
    }


    /**
     * Shares the look, vibration and priority of the live-stream alert, but takes its texts from
     * the caller, and a tap opens the launch intent for the app's own package.
     */
    public static void showAppNotification(Context context, String content, String hint) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(content)
                .setVibrate(vibratePattern)
                .setAutoCancel(true)
                .setPriority(2)
                .setContentText(hint);

        Intent go2App = context.getPackageManager().getLaunchIntentForPackage("com.ixtefen.android.talktalk");
        // With flags 0 and request code 0, a matching PendingIntent that already exists is reused
        // as it is.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, go2App, 0);
        builder.setContentIntent(pendingIntent);

        Notification notification = null;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.on_air_notification);
            remoteViews.setTextViewText(R.id.ttNotificationHint, hint);
            remoteViews.setTextViewText(R.id.ttNotificationTitle, content);
            builder.setContent(remoteViews);
            notification = builder.build();
            Picasso.with(context).load(R.drawable.ic_notification)
                    .into(remoteViews, R.id.ttNotificationImage,
                            203, notification);
        }

        if (notification == null) {
            notification = builder.build();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).
                notify(203, notification);
    }


    /**
     * Removes a posted notification by its id, for example 202 for the broadcasting notice.
     */
    public static void cancelNotification(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    /**
     * Unlike the other two notifications, this one sets no color and no vibration, and its texts
     * come from fixed string resources.
     */
    public static void showBroadcasting(Context context, String cid, String subcId, String role, String notificationImage) {
        String content = context.getString(R.string.tt_app_name);
        String hint = context.getString(R.string.tt_live_show_streaming);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(content)
                .setContentText(hint)
                .setAutoCancel(true)
                .setPriority(2);

        // The arguments go to the broadcast screen's intent builder in the order given: cid as
        // tencentSignature, subcId as uid, role as coverUrl and notificationImage as
        // userIdentifier, with setNeedsRecover(true). FLAG_UPDATE_CURRENT refreshes these extras
        // on a pending intent that already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                TencentBroadCastActivity_.intentBuilder(context)
                        .tencentSignature(cid)
                        .uid(subcId)
                        .setTitle(content)
                        .coverUrl(role)
                        .userIdentifier(notificationImage)
                        .setNeedsRecover(true)
                        .get()
                , PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = null;

        // Uses the same KitKat custom-layout path as the other two notifications, with Picasso
        // redrawing under id 202.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.on_air_notification);
            remoteViews.setTextViewText(R.id.ttNotificationTitle, content);
            remoteViews.setTextViewText(R.id.ttNotificationHint, hint);
            builder.setContent(remoteViews);
            notification = builder.build();
            Picasso.with(context).load(R.drawable.ic_notification)
                    .into(remoteViews, R.id.ttNotificationImage,
                            202, notification);
        }

        if (notification == null) {
            notification = builder.build();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).
                notify(202, notification);
    }

}
