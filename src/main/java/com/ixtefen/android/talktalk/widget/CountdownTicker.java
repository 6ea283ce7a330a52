/*
 * Drives a repeating countdown that fills a progress ring and a count label on its owning
 * GiftListView. On every tick it measures the time since owner.remainingMillis, converts it into
 * whole units of owner.flowerCount milliseconds capped at 3, and shows the leftover fraction as
 * progress. When the countdown ends it starts the owner's countDownTimer again.
 */
package com.ixtefen.android.talktalk.widget;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.ixtefen.android.talktalk.R;

class CountdownTicker extends CountDownTimer {


    private final GiftListView owner;

    CountdownTicker(GiftListView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stops early once the owner has no context, because the colour lookups below need one.
        if (owner.getContext() == null) {
            return;
        }
        long period;
        long nowTime = System.currentTimeMillis();
        // Here remainingMillis is used as a start timestamp; zero or less means there is nothing
        // to measure, so the tick changes nothing.
        if (owner.remainingMillis > 0) {
            period = nowTime - owner.remainingMillis;
        } else {
            return;
        }

        // count is capped at 3
        long countt = period / owner.flowerCount;
        countt = Math.min(countt, 3);
        owner.flowerCountView.setText(String.valueOf(countt));
        if (countt == 3) {

            owner.flowerProgress.setProgress(100.0F);
            owner.flowerProgress.setBackgroundResource(R.drawable.circle_bg);
            owner.flowerCountView.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.white));
            owner.flowerCountView.bringToFront();
        } else {

            // With the same numbers, remainder = 150000 - 2*60000 = 30000, ratio 0.5, so the ring
            // shows 50.
            long remainder = period - ((countt) * owner.flowerCount);
            float ratio = ((float) remainder) / owner.flowerCount;
            float progress = ratio * 100;
            owner.flowerProgress.setProgress(progress);
            owner.flowerProgress.setBackground(null);
            owner.flowerCountView.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.chat_text_gray));
        }
    }

    @Override
    public void onFinish() {
        // Starts the owner's countDownTimer again once this countdown runs out.
        owner.countDownTimer.start();
    }
}
