/*
 * UI-thread step after the gift list loads: it gives the list to the page manager and notifies the
 * pager adapter so the page count and pages are read again.
 */
package com.ixtefen.android.talktalk.widget;

import bolts.Continuation;
import bolts.Task;
import com.ixtefen.android.talktalk.plugin.data.Gift;

import java.util.List;
import com.logging.core.Logger;

class GiftListContinuation implements Continuation {
  final GiftSelectView owner;
  GiftListContinuation(GiftSelectView owner) {
    this.owner = owner;
  }

  @Override
  public Object then(Task task) {
    return onGiftListLoaded(task);
  }

  public Void onGiftListLoaded(Task<List<Gift>> task) {
    // If the task is not completed, its error is logged and the pages are left as they are.
    if (task.isCompleted()) {
      owner.pageManager.setGifts(task.getResult());
      owner.pagerAdapter.notifyDataSetChanged();
    } else {
      // Log the error if any
      Logger.error(task.getError());
    }

    return null;
  }

}
