/*
 * Shows received gifts, newest first, in a RecyclerView, with an empty-state text until the first
 * gift arrives. The constructors do not set list and emptyText. A subclass assigns them after
 * inflation and then calls setupList, which installs the layout manager and adapter; addGift needs
 * that adapter to exist. addGift pushes each gift and a formatted local time onto the front of two
 * parallel lists inside GiftListAdapter. bindGift reads both lists at the same index to fill a
 * row, loading images with Picasso.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class DjGiftListView extends RelativeLayout {

    /**
     * Null until assigned from outside this class, which must happen before setupList runs.
     */
    RecyclerView list;
    TextView emptyText;

    private GiftListAdapter adapter;

    public DjGiftListView(final Context context) {
        super(context);
    }

    public DjGiftListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public DjGiftListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setupList() {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GiftListAdapter();
        list.setAdapter(adapter);
    }

    public void addGift(GiftMessage message) {
        // The first gift swaps the empty text for the list; later gifts skip this.
        if (adapter.gifts.size() == 0) {
            list.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.INVISIBLE);
        }
        // Index 0 puts the newest gift at the top; times is inserted at the same index so the two
        // lists stay aligned.
        adapter.gifts.add(0, message);
        Calendar calendar = Calendar.getInstance();
        // Pads the hour with a space and the minutes with a zero: 9:05 becomes ' 9:05' and 14:30
        // stays '14:30'.
        adapter.times.add(0, String.format(Constants.locale, "%2d:%02d",
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));

        // Inserting at the front shifts every position, so the whole list is rebound.
        adapter.notifyDataSetChanged();
    }

    private class GiftListAdapter extends RecyclerView.Adapter {
        /**
         * Parallel lists: entry i of times is the arrival time of entry i of gifts.
         */
        protected List<GiftMessage> gifts = new LinkedList<GiftMessage>();
        protected List<String> times = new LinkedList<String>();

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            bindGift((GiftViewHolder)viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return createGiftViewHolder(parent, viewType);
        }

        public GiftViewHolder createGiftViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mobile_dj_gift_item, parent, false);
            return new GiftViewHolder(view);
        }

        public void bindGift(final GiftViewHolder holder, final int i) {
            final GiftMessage giftMessage = gifts.get(i);
            // Caps the name at half the screen width, for example 540px on a 1080px-wide screen.
            holder.usernameText.setMaxWidth(ScreenUtil.getScreenWidth() / 2);
            holder.usernameText.setText(giftMessage.getUsername());
            Picasso.with(getContext()).load(giftMessage.getGift().getImageUrl()).into(holder.giftImage);
            holder.quantityText.setText(getContext().getString(R.string.tt_dj_gift_quantity, giftMessage.getQuantity()));
            holder.timeText.setText(times.get(i));
            holder.goldGainText.setText(getContext().getString(R.string.tt_dj_gift_gold_gain, giftMessage.getTotalGold()));

            // Rows are recycled, so both branches must set the avatar.
            if (!TextUtils.isEmpty(giftMessage.getSenderAvatarUrl())) {
                Picasso.with(getContext()).load(giftMessage.getSenderAvatarUrl())
                        .placeholder(R.drawable.avatar_normal_icon_s)
                        .into(holder.avatarImage);
            } else {
                // Cancels any load still aimed at this reused ImageView, so an avatar from an
                // earlier row cannot arrive after the default is shown.
                Picasso.with(getContext()).cancelRequest(holder.avatarImage);
                holder.avatarImage.setImageResource(R.drawable.avatar_normal_icon_s);
            }
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }

        public class GiftViewHolder extends RecyclerView.ViewHolder {
            TextView usernameText;
            ImageView giftImage;
            TextView quantityText;
            TextView timeText;
            TextView goldGainText;
            ImageView avatarImage;

            public GiftViewHolder(final View view) {
                super(view);
                usernameText = (TextView) view.findViewById(R.id.ttDjGiftUsername);
                giftImage = (ImageView) view.findViewById(R.id.ttDjGiftImage);
                quantityText = (TextView) view.findViewById(R.id.ttDjGiftQuantity);
                timeText = (TextView) view.findViewById(R.id.ttDjGiftTime);
                goldGainText = (TextView) view.findViewById(R.id.ttDjGiftGoldGain);
                avatarImage = (ImageView) view.findViewById(R.id.ttUserAvatar);

                usernameText.setMaxWidth(ScreenUtil.getScreenWidth() / 2);
            }
        }
    }
}
