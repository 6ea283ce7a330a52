/*
 * Logs the IM logout result and then stops the AV context through the stream manager, so the
 * context is stopped whether logout succeeded or failed.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;
import com.tencent.TIMCallBack;

class ImLogoutCallback  implements TIMCallBack
   {
       final AvStreamManager liveShow;

       ImLogoutCallback(AvStreamManager liveShow)
       {
           this.liveShow = liveShow;
       }

       @Override
       public void onError(int code, String msg)
       {
           Logger.error("IMLogout fail %d ,%s", 
        		   new Object[]{code ,msg});
           liveShow.stopAvContext();
       }

       @Override
       public void onSuccess()
       {
           Logger.debug("IMLogout success");
           liveShow.stopAvContext();
       }
   }
