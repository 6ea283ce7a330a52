/*
 * Handles completion of a camera switch after the base class has run. Results 0 and 1003 record
 * the new camera index on the stream manager; any other result only logs the failure code and
 * leaves cameraId unchanged.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;
import com.tencent.av.sdk.AVVideoCtrl;

class SwitchCameraCallback  extends AVVideoCtrl.SwitchCameraCompleteCallback
   {
       final AvStreamManager liveShow;

       SwitchCameraCallback(AvStreamManager liveShow)
       {
          this.liveShow = liveShow;
       }

       @Override
       protected void onComplete(int cameraIndex, int result)
       {
           super.onComplete(cameraIndex, result);
           if ((0 == result) || (1003 == result)) {
               liveShow.cameraId = cameraIndex;
               Logger.debug("switch camera ok");
           } else {
               Logger.error("switch camera fail %d", new Object[] { Integer.valueOf(result) });
           }
       }
   }
