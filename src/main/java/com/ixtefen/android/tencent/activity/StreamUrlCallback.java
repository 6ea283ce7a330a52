/*
 * Callback for a request that returns stream info: on success it stores the stream's urls and
 * channel id on the owning AvStreamManager and logs them, and on error it logs the code and
 * message and leaves those fields unchanged. Both paths count the latch down, so a thread waiting
 * on it wakes in either case.
 */
package com.ixtefen.android.tencent.activity;

import com.tencent.TIMValueCallBack;
import com.tencent.av.TIMAvManager;

import java.util.concurrent.CountDownLatch;
import com.logging.core.Logger;

class StreamUrlCallback implements TIMValueCallBack {
  final AvStreamManager owner;
  final CountDownLatch latch;

  StreamUrlCallback(AvStreamManager owner, CountDownLatch latch) {
    this.owner = owner;
    this.latch = latch;
  }

  @Override
  public void onSuccess(Object o) {
    saveStreamInfo((TIMAvManager.StreamRes) o);
  }

  @Override
  public void onError(int i, String s) {
    Logger.error("start live show broadcast url error %d %s", i, s);
    latch.countDown();
  }

  public void saveStreamInfo(TIMAvManager.StreamRes streamRes) {
    owner.liveUrls = streamRes.getUrls();
    owner.streamId = streamRes.getChnlId();
    // Fields are written before countDown, so a thread returning from await sees them.
    Logger.debug("start live show broadcast channelId " + owner.toUnsignedString(owner.streamId) + " taskId " + streamRes.getTaskId());
    latch.countDown();
  }
}
