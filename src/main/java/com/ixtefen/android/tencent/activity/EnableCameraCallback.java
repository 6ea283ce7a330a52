/*
 * Forwards the SDK's enable-camera completion to the stream manager's status listener, after the
 * base class has handled it. The enable flag and result code pass through unchanged, and nothing
 * is forwarded when no listener is set.
 */
package com.ixtefen.android.tencent.activity;

import com.tencent.av.sdk.AVVideoCtrl;

class EnableCameraCallback  extends AVVideoCtrl.EnableCameraCompleteCallback
   {
       final AvStreamManager liveShow;

       EnableCameraCallback(AvStreamManager liveShow)
       {
           this.liveShow = liveShow;
       }

       @Override
       protected void onComplete(boolean enable, int result)
       {
           super.onComplete(enable, result);
           if (liveShow.statusListener != null) {
               liveShow.statusListener.onStatusChanged(enable, result);
           }
       }
   }
