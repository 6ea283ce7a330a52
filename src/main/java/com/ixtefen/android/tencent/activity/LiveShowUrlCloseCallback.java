/*
 * Logs the outcome of closing the live show URLs. Only on success does it clear the manager's
 * liveUrls, so after a failure the old value stays in place.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;
import com.tencent.TIMCallBack;

class LiveShowUrlCloseCallback  implements TIMCallBack
   {
       final AvStreamManager liveShow;

       LiveShowUrlCloseCallback(AvStreamManager liveShow)
       {
           this.liveShow = liveShow;
       }

       @Override
       public void onError(int code, String msg)
       {
           Logger.debug("live show url close fail %d %s", 
        		   new Object[]{code,msg});
       }

       @Override
       public void onSuccess()
       {
           Logger.debug("live show url close success");
           liveShow.liveUrls = null;
       }
   }
