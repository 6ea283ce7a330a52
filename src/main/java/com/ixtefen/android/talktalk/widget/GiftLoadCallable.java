/*
 * Background job returning the gift at one position in GiftCache's full list.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Gift;

import java.util.concurrent.Callable;

class GiftLoadCallable implements Callable<Gift> {
  final GiftSelectView owner;
  final int index;
  GiftLoadCallable(GiftSelectView owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public Gift call() throws Exception {
    return loadGift();
  }

  public Gift loadGift() {
    // An index outside the list throws, which faults the task, so the onSuccess continuation is
    // skipped and the current selection stays.
    return com.ixtefen.android.talktalk.plugin.di.GiftCache.getAllGifts().get(index);
  }
}
