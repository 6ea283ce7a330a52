/*
 * Handles the IM login result as step 2 of the AV setup. On success it creates an AVContext,
 * copies the start identifier into the manager and starts the context with an
 * AvContextStartCallback, which later counts down the shared latch. On error it clears the
 * manager's context and counts the latch down at once.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;
import com.tencent.TIMCallBack;
import com.tencent.av.sdk.AVContext;

import java.util.concurrent.CountDownLatch;

class ImLoginCallback  implements TIMCallBack
   {
       final AvStreamManager liveShow;
       final CountDownLatch latch;

       ImLoginCallback(AvStreamManager liveShow, CountDownLatch latch)
       {
           this.liveShow = liveShow;
           this.latch = latch;
       }

       @Override
       public void onError(int code, String errInfo)
       {
           Logger.error("initAVSDKStep 2 TIMManager login error %d %s", 
        		   new Object[]{code, errInfo});
           liveShow.avContext = null;
           latch.countDown();
       }

       @Override
       public void onSuccess()
       {
           final AVContext avContext = AVContext.createInstance(liveShow.context,true);
           Logger.debug("initAVSDKStep 2 : login ok, AVContext start context ");
           liveShow.userIdentifier = liveShow.startParam.identifier;
           avContext.start(liveShow.startParam, new AvContextStartCallback(this, avContext));
       }
   }
