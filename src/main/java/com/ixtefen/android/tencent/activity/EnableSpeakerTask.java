/*
 * Runs as a Callable that enables the microphone through the stream manager and then turns the
 * speaker on only if the AV context has been started; it always returns null.
 */
package com.ixtefen.android.tencent.activity;

import java.util.concurrent.Callable;

class EnableSpeakerTask  implements Callable<Object>
   {
       final AvStreamManager liveShow;

       EnableSpeakerTask(AvStreamManager liveShow)
       {
           this.liveShow = liveShow;
       }

       @Override
       public Object call()
       {
           liveShow.enableMic2(true);
           if (liveShow.isContextStarted()) {
               liveShow.avContext.getAudioCtrl().enableSpeaker(true);
           }
           return null;
       }
   }
