/*
 * Receives the result of starting an AVContext after IM login. It puts the context on the stream
 * manager only when the start succeeded, then counts down the login latch.
 */
package com.ixtefen.android.tencent.activity;

import com.logging.core.Logger;
import com.tencent.av.sdk.AVCallback;
import com.tencent.av.sdk.AVContext;

class AvContextStartCallback implements AVCallback
   {
       final ImLoginCallback loginCallback;
       final AVContext avContext;

       AvContextStartCallback(ImLoginCallback loginCallback, AVContext avContext)
       {
           this.loginCallback = loginCallback;
           this.avContext = avContext;
       }

       @Override
       public void onComplete(int result, String info)
       {
           Logger.debug("initAVSDKStep 3 : AVContext startContext finish %d %s", new Object[] { Integer.valueOf(result), info });
           // Result codes 0 and 1003 both count as a started context; any other code leaves the
           // manager with a null context.
           if ((0 == result) || (1003 == result)) {
               loginCallback.liveShow.avContext = this.avContext;
           } else {
               loginCallback.liveShow.avContext = null;
           }
           loginCallback.latch.countDown();
       }
   }
