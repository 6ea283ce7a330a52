/*
 * Broadcast receiver that, on any broadcast, takes its MediaService out of the foreground state
 * and, because true is passed, also removes that service's notification.
 */
package com.ixtefen.android.talktalk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MediaStopReceiver extends BroadcastReceiver {
   final MediaService service;

   MediaStopReceiver(MediaService service) {
      this.service = service;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      this.service.stopForeground(true);
   }
}
