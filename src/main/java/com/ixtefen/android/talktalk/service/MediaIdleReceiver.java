/*
 * Broadcast receiver that keeps a reference to its MediaService; its onReceive takes no action on
 * any broadcast it gets.
 */
package com.ixtefen.android.talktalk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MediaIdleReceiver extends BroadcastReceiver {
   final MediaService service;

   MediaIdleReceiver(MediaService service) {
      this.service = service;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
   }
}
