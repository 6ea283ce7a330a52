/*
 * Callable that initialises the IM manager with the stream manager's context. Its log level and
 * log printing are switched off before init runs, and the task returns null.
 */
package com.ixtefen.android.tencent.activity;

import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;

import java.util.concurrent.Callable;

class TimInitTask implements Callable<Object>
   {
       final AvStreamManager liveShow;

       TimInitTask(AvStreamManager liveShow) {
           this.liveShow = liveShow;
       }

       @Override
       public Object call()
       {
           TIMManager.getInstance().setLogLevel(TIMLogLevel.OFF);
           TIMManager.getInstance().setLogPrintEnable(false);
           TIMManager.getInstance().init(liveShow.context);
           return null;
       }
   }
