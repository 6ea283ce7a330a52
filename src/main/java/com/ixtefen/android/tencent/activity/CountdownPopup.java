/*
 * Shows a popup whose text counts down from startCount, playing a shrinking animation each second,
 * then hides the text and dismisses itself. startCountdown queues CountdownTick on the handler,
 * and each tick reads and decrements currentCount, which both classes share.
 */
package com.ixtefen.android.tencent.activity;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;

class CountdownPopup extends PopupWindow {

    TextView countText;
    Animation scaleAnimation;

    //自定义倒计时的秒数
    private int startCount = 3;
    //记录当前时间的变量
    int currentCount;
    /**
     * Bound to the looper of the thread that builds the popup, so every tick runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * One shared instance lets removeCallbacks cancel every tick still queued from an earlier
     * start.
     */
    private final Runnable tickRunnable = new CountdownTick(this);

    public CountdownPopup(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_countdown, null);
        countText = ((TextView) contentView.findViewById(R.id.count_down));
        scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        setBackgroundDrawable(null);
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);

        countText.setText("1");
        countText.setBackground(null);// 设置透明背景色
    }

    /**
     * 开始倒数
     */
    public void startCountdown() {
        // 先清掉所有的消息请求
        handler.removeCallbacks(tickRunnable);

        countText.setText(startCount + "");
        countText.setVisibility(View.VISIBLE);
        currentCount = startCount;

        // 至少0秒就有同步处理
        handler.post(tickRunnable);

        // 每隔一秒钟处理一次
        for (int i = 1; i <= startCount; i++) {
            // Together with the post above this gives four runs, at 0, 1, 2 and 3 seconds: with
            // startCount 3 they show 3, 2 and 1, and the last run dismisses.
            handler.postDelayed(tickRunnable, i * 1000);
        }
    }

}
