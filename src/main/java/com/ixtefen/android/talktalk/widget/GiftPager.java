/*
 * Splits a gift list into pages of two rows each and builds one GiftListView per page. It relays
 * selection, flower-balance updates and countdown control to those pages. The constructor fixes
 * how many gifts fit in a row and how wide each gift is. setGifts then creates the pages and hands
 * each one its index range through a Bundle, together with the full list.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.os.Bundle;

import com.ixtefen.android.talktalk.plugin.R;
import com.ixtefen.android.talktalk.plugin.data.FlowerBalance;
import com.ixtefen.android.talktalk.plugin.data.Gift;

import java.util.ArrayList;
import java.util.List;

public class GiftPager {

    public static String KEY_START = "start";
    public static String KEY_END = "end";
    public static String KEY_GIFTS_PER_ROW = "gifts_per_row";
    public static String KEY_GIFT_WIDTH = "gift_width";

    private int pageCount;

    private int giftsPerRow;

    private int giftWidth;

    private ArrayList<GiftListView> pages = new ArrayList<>();

    private GiftSelectView owner;

    public GiftPager(Context context, GiftSelectView owner, int containerWidth){
        this.owner = owner;
        pages.clear();
        // Whole gifts per row, with leftover space spread across the row. For example, a 1080 px
        // container with 300 px items gives 3 per row, and the next line makes each gift 360 px
        // wide.
        giftsPerRow = containerWidth/context.getResources().getDimensionPixelSize(R.dimen.gift_list_item_width);
        giftWidth = containerWidth/giftsPerRow;
    }

    public void setGifts(List<Gift> gifts){
        // Rounds up the page count. With 3 per row (6 per page) and 14 gifts, 14/6 gives 2, and
        // since 12 < 14 a third page is added.
        pageCount = gifts.size()/(giftsPerRow*2);
        if(giftsPerRow*2*pageCount<gifts.size()){
            pageCount ++;
        }
        for(int i=0; i<pageCount; i++){
            int start = i*2*giftsPerRow;
            // The last page is clamped to the list size, and END is stored inclusive, so page
            // three of that example covers indices 12 to 13.
            int end = Math.min(start + giftsPerRow*2, gifts.size());
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_START, start);
            bundle.putInt(KEY_END, end-1);
            bundle.putInt(KEY_GIFTS_PER_ROW, giftsPerRow);
            bundle.putInt(KEY_GIFT_WIDTH, giftWidth);
            GiftListView pageView = new GiftListView(owner.getContext(), bundle, gifts);
            pageView.setGiftListManager(this);
            pages.add(pageView);
        }
    }

    public void setFlowerUpdate(FlowerBalance info){
        // Only the first page receives the flower balance.
        if(pages.size()>0){
            pages.get(0).setFlowerUpdate(info);
        }
    }

    /**
     * Every page is told the selected index before the owner loads that gift.
     */
    public void setPage(int page) {
        for(GiftListView giftListView : pages){
            giftListView.selectGift(page);
        }
        owner.loadGift(page);
    }

    public GiftListView getPage(int index){
        return pages.get(index);
    }

    public int getPageCount(){
        return pageCount;
    }

    /**
     * Cancels the countdown on every page.
     */
    public void startAnimations() {
        if (pages.size() > 0) {
            for (GiftListView pageView : pages) {
                pageView.cancelCountDown();
            }
        }
    }

    /**
     * Resumes the countdown on every page.
     */
    public void stopAnimations() {
        if(pages.size()>0){
            for(GiftListView pageView : pages){
                pageView.resumeCountDown();
            }
        }
    }
}
