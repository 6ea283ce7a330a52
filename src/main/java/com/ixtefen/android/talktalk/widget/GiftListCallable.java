/*
 * Background job that returns the full gift list from GiftCache; GiftSelectView runs it with
 * Task.callInBackground and hands the result to GiftListContinuation on the UI thread.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Gift;

import java.util.List;
import java.util.concurrent.Callable;

class GiftListCallable implements Callable<List<Gift>> {
  final GiftSelectView owner;
  GiftListCallable(GiftSelectView owner) {
    this.owner = owner;
  }

  @Override
  public List<Gift> call() throws Exception {
    return loadGiftList();
  }

  public List<Gift> loadGiftList() {
    return com.ixtefen.android.talktalk.plugin.di.GiftCache.getAllGifts();
  }
}
