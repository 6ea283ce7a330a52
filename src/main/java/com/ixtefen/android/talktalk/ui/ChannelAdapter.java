/*
 * Feeds a RecyclerView with channel rows and, in display mode 2, with an offline title row and
 * participant rows after the channels, loading images through Picasso. Callers fill it with
 * setChannels and setParticipants, and each of these copies its list and refreshes every row.
 * getItemCount and getItemViewType work out the row layout from the two list sizes.
 * onCreateViewHolder and onBindViewHolder then pick a holder and a bind method from displayMode
 * and that type. Clicks pass through small listener objects that read the adapter's listener field
 * when the click happens. Three static ItemDecoration classes add spacing, dividers and section
 * gaps.
 */
package com.ixtefen.android.talktalk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.widget.TTTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so the click listener classes can read it on each click. A listener set
     * after binding still gets clicks, and while it is null clicks do nothing.
     */
    ChannelActionListener listener = null;
    /**
     * Header and footer layouts are set only by the five-argument constructor. Mode 2 inflates
     * channel rows from the header layout and participant rows from the footer layout.
     */
    private int footerLayoutResId;
    private int headerLayoutResId;
    private Context context;
    /**
     * Mode 0 shows ChannelHolder rows and mode 1 shows SubChannelHolder rows. Mode 2 mixes
     * channels, the title row and participants. With any other value onCreateViewHolder returns
     * null.
     */
    private int displayMode;
    private int itemWidth;
    /**
     * Three quarters of itemWidth. Holders size their cover box to itemWidth by itemHeight, and
     * Picasso resizes covers to match.
     */
    private int itemHeight;
    /**
     * Set only by the four-argument constructor. Modes 0 and 1 use it for every row.
     */
    private int layoutResId;

    private List<ChannelItem> channels = new ArrayList<ChannelItem>();
    /**
     * Rows come after the channels, and only when the list is non-empty.
     */
    private List<Participant> participants = new ArrayList<Participant>();

    /**
     * Constructor for modes 0 and 1. The header and footer layout ids stay 0.
     */
    public ChannelAdapter(Context context, int itemWidth, int displayMode, int layoutResId) {
        this.context = context;
        this.displayMode = displayMode;
        this.itemWidth = itemWidth;
        // Integer width is divided as a double, then truncated: for a width of 201, 201 / 4.0 =
        // 50.25, times 3 = 150.75, which gives a height of 150.
        this.itemHeight = (int) (itemWidth / 4.0D * 3.0D);
        this.layoutResId = layoutResId;
    }

    /**
     * Constructor for mode 2. layoutResId stays 0.
     */
    public ChannelAdapter(Context context, int itemWidth, int displayMode, int headerLayoutResId, int footerLayoutResId) {
        this.context = context;
        this.displayMode = displayMode;
        this.itemWidth = itemWidth;
        this.itemHeight = (int) (itemWidth / 4.0D * 3.0D);
        this.headerLayoutResId = headerLayoutResId;
        this.footerLayoutResId = footerLayoutResId;
    }

    public void setChannels(List<ChannelItem> channels) {
        // The items are copied into the adapter's own list, so later changes to channels do not
        // alter the rows. A null list throws NullPointerException.
        this.channels.clear();
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    /**
     * Copies the list like setChannels. A non-empty list also adds the offline title row in front
     * of the participants, and notifyDataSetChanged rebinds every row.
     */
    public void setParticipants(List<Participant> participants) {
        this.participants.clear();
        this.participants.addAll(participants);
        notifyDataSetChanged();
    }

    public void setListener(ChannelActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.displayMode) {
            default:
                return null;
            case 0:
                return new ChannelHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false));
            case 1:
                return new SubChannelHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false));
            case 2:
                // viewType comes from getItemViewType. 0 is a channel, 1 the offline title,
                // anything else a participant.
                if (viewType == 0) {
                    // Channel rows in mode 2 use the header layout but bind the same way as in
                    // mode 0.
                    return new ChannelHolder(LayoutInflater.from(parent.getContext()).inflate(this.headerLayoutResId, parent, false));
                }
                if (viewType == 1) {
                    return new OfflineTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.following_channel_offline_title_layout, parent, false));
                }
                // Type 2 rows are participants and use the footer layout.
                return new ChannelSingerHolder(LayoutInflater.from(parent.getContext()).inflate(this.footerLayoutResId, parent, false));
        }
    }

    // 0: channel item, 1: offline title, 2: offline participant
    @Override
    public int getItemViewType(int position) {
        // Example with 3 channels and 2 participants: positions 0 to 2 give 0, position 3 gives 1
        // (the title) and positions 4 and 5 give 2.
        if ((this.displayMode == 2) && (position >= this.channels.size())) {
            if (position == this.channels.size()) {
                if (this.participants.size() > 0) {
                    return 1;
                }
                return 2;
            }
            return 2;
        }
        // In modes 0 and 1 every row is type 0, and DividerItemDecoration treats type 0 as a
        // channel row.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.displayMode) {
            case 1:
                bindSubChannel((SubChannelHolder) holder, position);
                return;
            case 0:
                bindChannel((ChannelHolder) holder, position);
                return;
            case 2: {
                // The type is worked out again here, not read from the holder's class. The casts
                // hold because onCreateViewHolder built the holder from this same type.
                int itemViewType = getItemViewType(position);
                if (itemViewType == 0) {
                    bindChannel((ChannelHolder) holder, position);
                    return;
                }
                if (itemViewType == 1) {
                    bindOfflineTitle((OfflineTitleHolder) holder, position);
                    return;
                }
                // Skips the channel rows and the title row: with 3 channels, position 4 becomes
                // participant index 0.
                bindParticipant((ChannelSingerHolder) holder, position - this.channels.size() - 1);
                return;
            }
            default:
                return;
        }
    }

    private void bindChannel(ChannelHolder holder, int position) {
        ChannelItem channelItem = channels.get(position);
        String coverUrl = channelItem.getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            // Shows the default cover while loading and on error. The image is cropped to fill the
            // item box, but onlyScaleDown keeps images smaller than the box from being enlarged.
            Picasso.with(context).load(coverUrl).placeholder(R.drawable.img_cover_default).error(R.drawable.img_cover_default).resize(itemWidth, itemHeight).onlyScaleDown().centerCrop().into(holder.subAvatarView);
        } else {
            // A recycled holder may still have a load pending from its previous item. Cancelling
            // it stops that load from later replacing the default cover.
            Picasso.with(context).cancelRequest(holder.subAvatarView);
            holder.subAvatarView.setImageResource(R.drawable.img_cover_default);
        }
        String displayCover = channelItem.getDisplayCover();
        if (!TextUtils.isEmpty(displayCover)) {
            Picasso.with(context).load(displayCover).placeholder(R.drawable.avatar_normal_icon_s).into(holder.singerAvatarView);
        } else {
            Picasso.with(context).cancelRequest(holder.singerAvatarView);
            holder.singerAvatarView.setImageResource(R.drawable.avatar_normal_icon_s);
        }
        // findViewById returns null when the inflated layout has no ttSubChannelRoom view, so the
        // title is then left out.
        if (holder.roomView != null) {
            holder.roomView.setText(channelItem.getTitle());
        }
        holder.singerNameView.setText(channelItem.getSingerName());
        holder.ccuView.setText(String.valueOf(channelItem.getCcu()));
        // A new listener on each bind holds the item now shown, so a recycled view reports its
        // current channel.
        holder.itemLayout.setOnClickListener(new ChannelItemClickListener(this, channelItem));
    }

    /**
     * Mode 1 binding: the same cover handling as bindChannel, but with no singer avatar or singer
     * name.
     */
    private void bindSubChannel(SubChannelHolder holder, int position) {
        ChannelItem channelItem = channels.get(position);
        String coverUrl = channelItem.getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            Picasso.with(context).load(coverUrl).placeholder(R.drawable.img_cover_default).error(R.drawable.img_cover_default).resize(itemWidth, itemHeight).onlyScaleDown().centerCrop().into(holder.avatarView);
        } else {
            Picasso.with(context).cancelRequest(holder.avatarView);
            holder.avatarView.setImageResource(R.drawable.img_cover_default);
        }
        holder.roomNameView.setText(channelItem.getTitle());
        holder.ccuView.setText(String.valueOf(channelItem.getCcu()));
        holder.itemLayout.setOnClickListener(new SubChannelItemClickListener(this, channelItem));
    }

    private void bindOfflineTitle(OfflineTitleHolder holder, int position) {
        // Shows the participant count, for example 2, in the tt_offline_djs string. position is
        // not used.
        holder.titleView.setText(context.getString(R.string.tt_offline_djs, new Object[]{Integer.valueOf(participants.size())}));
    }

    /**
     * index is already an index into participants, offset by onBindViewHolder.
     */
    private void bindParticipant(ChannelSingerHolder holder, int index) {
        Participant participant = participants.get(index);
        String url = participant.avatarUrl;
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(R.drawable.avatar_normal_icon_s).into(holder.avatarView);
        } else {
            Picasso.with(context).cancelRequest(holder.avatarView);
            holder.avatarView.setImageResource(R.drawable.avatar_normal_icon_s);
        }
        holder.nameView.setText(participant.displayName);
        // The click passes on only the participant's username.
        holder.itemLayout.setOnClickListener(new ParticipantClickListener(this, participant));
    }

    @Override
    public int getItemCount() {
        // With 3 channels and 2 participants the count is 3 + (2 + 1) = 6. With no participants it
        // stays 3 and there is no title row.
        int count = this.channels.size();
        if (this.participants.size() > 0) {
            count = count + (this.participants.size() + 1);
        }
        return count;
    }

    /**
     * DividerItemDecoration uses this to tell the last channel row apart from the ones before it.
     */
    public int getChannelCount() {
        return this.channels.size();
    }

    /**
     * True only when there are no channels and no participants.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Gives every item top and right spacing, and gives even adapter positions left spacing as
     * well.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int i = parent.getChildAdapterPosition(view);
            outRect.top = this.spacing;
            outRect.right = this.spacing;
            // With spacing 8, position 4 gets left, top and right offsets of 8, and position 5
            // gets only top and right. In a two-column grid the gap between columns is therefore
            // one spacing. NO_POSITION (-1) gives -1 % 2 == -1, so it gets no left offset.
            if (i % 2 == 0) {
                outRect.left = this.spacing;
            }
        }
    }

    /**
     * Draws dividers under channel rows, a gap band under the title row and an inset line under
     * participant rows. It calls getChannelCount on the adapter, so it must be attached to a
     * RecyclerView whose adapter is a ChannelAdapter.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private int startInset;
        private int gapSize;
        private int dividerSize;
        /**
         * primaryPaint strokes the divider and secondaryPaint strokes the gap band, each as thick
         * as its size. titlePaint strokes the inset line under participants.
         */
        private Paint primaryPaint;
        private Paint secondaryPaint;
        private Paint titlePaint;

        public DividerItemDecoration(int dividerSize, int dividerColor, int gapSize, int gapColor, int startInset, int titleLineWidth, int titleLineColor) {
            this.dividerSize = dividerSize;
            this.gapSize = gapSize;
            this.startInset = startInset;
            this.primaryPaint = new Paint();
            this.primaryPaint.setAntiAlias(true);
            this.primaryPaint.setColor(dividerColor);
            this.primaryPaint.setStrokeWidth(dividerSize);
            this.secondaryPaint = new Paint();
            this.secondaryPaint.setAntiAlias(true);
            this.secondaryPaint.setColor(gapColor);
            this.secondaryPaint.setStrokeWidth(gapSize);
            this.titlePaint = new Paint();
            this.titlePaint.setAntiAlias(true);
            this.titlePaint.setColor(titleLineColor);
            this.titlePaint.setStrokeWidth(titleLineWidth);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int i = parent.getChildAdapterPosition(view);
            // Only channel rows that are not the final adapter row reserve space below them, and
            // that space is just dividerSize.
            if ((parent.getAdapter().getItemViewType(i) == 0) && (i != parent.getAdapter().getItemCount() - 1)) {
                outRect.bottom = this.dividerSize;
            }
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            // onDrawOver runs after the children are drawn, so the lines sit on top of them.
            super.onDrawOver(canvas, parent, state);
            int i = 0;
            int j = parent.getChildCount();
            while (i < j) {
                View child = parent.getChildAt(i);
                int m = parent.getChildAdapterPosition(child);
                int k = parent.getAdapter().getItemViewType(m);
                int n = child.getBottom();
                if (k == 2) {
                    // The participant line is drawn below the child's bottom margin and starts
                    // startInset pixels in from its left edge.
                    k = ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + n;
                    canvas.drawLine(child.getX() + this.startInset, k, child.getWidth() + child.getX(), k, this.titlePaint);
                } else if ((k == 0) && (m != parent.getAdapter().getItemCount() - 1)) {
                    // Each line is centred in its band. With dividerSize 2 and a bottom at 100,
                    // the divider is drawn at y 101 with stroke 2 and covers 100 to 102.
                    canvas.drawLine(child.getX(), n + this.dividerSize / 2, child.getX() + child.getWidth(), this.dividerSize / 2 + n, this.primaryPaint);
                    if (m < ((ChannelAdapter) parent.getAdapter()).getChannelCount() - 1) {
                        // With gapSize 10 the gap line is at 102 + 5 = 107 and covers 102 to 112.
                        // Only channels before the last one get it.
                        canvas.drawLine(child.getX(), this.dividerSize + n + this.gapSize / 2, child.getX() + child.getWidth(), n + this.dividerSize + this.gapSize / 2, this.secondaryPaint);
                    }
                } else if (k == 1) {
                    // The title row gets only the gap band, centred gapSize / 2 below its bottom.
                    canvas.drawLine(child.getX(), this.gapSize / 2 + n, child.getX() + child.getWidth(), this.gapSize / 2 + n, this.secondaryPaint);
                }
                i += 1;
            }
        }
    }

    /**
     * Puts a divider and a gap band above every item except the one at adapter position 0.
     */
    public static class SectionDecoration extends RecyclerView.ItemDecoration {
        private int gapSize;
        private int dividerSize;
        private Paint primaryPaint;
        private Paint secondaryPaint;

        public SectionDecoration(int dividerSize, int dividerColor, int gapSize, int gapColor) {
            this.dividerSize = dividerSize;
            this.gapSize = gapSize;
            this.primaryPaint = new Paint();
            this.primaryPaint.setAntiAlias(true);
            this.primaryPaint.setColor(dividerColor);
            this.primaryPaint.setStrokeWidth(dividerSize);
            this.secondaryPaint = new Paint();
            this.secondaryPaint.setAntiAlias(true);
            this.secondaryPaint.setColor(gapColor);
            this.secondaryPaint.setStrokeWidth(gapSize);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) != 0) {
                // Reserves the space for both bands above the item.
                outRect.top = (this.dividerSize + this.gapSize);
            }
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(canvas, parent, state);
            int i = 0;
            int j = parent.getChildCount();
            while (i < j) {
                View child = parent.getChildAt(i);
                if (parent.getChildAdapterPosition(child) != 0) {
                    // k is the top of the reserved space. With a child top of 200, dividerSize 2
                    // and gapSize 10, k is 188. The divider then covers 188 to 190 and the gap
                    // covers 190 to 200.
                    int k = child.getTop() - this.dividerSize - this.gapSize;
                    canvas.drawLine(child.getX(), k + this.dividerSize / 2, child.getX() + child.getWidth(), this.dividerSize / 2 + k, this.primaryPaint);
                    canvas.drawLine(child.getX(), this.dividerSize + k + this.gapSize / 2, child.getX() + child.getWidth(), k + this.dividerSize + this.gapSize / 2, this.secondaryPaint);
                }
                i += 1;
            }
        }
    }

    /**
     * Holder for participant rows, built from the footer layout.
     */
    public class ChannelSingerHolder
            extends RecyclerView.ViewHolder {
        View itemLayout;
        TextView nameView;
        ImageView avatarView;

        public ChannelSingerHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.ttChannelItemLayout);
            this.nameView = ((TextView) view.findViewById(R.id.ttSingerName));
            this.avatarView = ((ImageView) view.findViewById(R.id.ttSingerAvatar));
        }
    }

    /**
     * Holder for the single title row above the participants.
     */
    public class OfflineTitleHolder
            extends RecyclerView.ViewHolder {
        TextView titleView;

        public OfflineTitleHolder(View view) {
            super(view);
            this.titleView = ((TextView) view.findViewById(R.id.ttOfflineDjs));
        }
    }

    /**
     * An inner class, not static, because its constructor reads the adapter's itemWidth and
     * itemHeight.
     */
    public class SubChannelHolder
            extends RecyclerView.ViewHolder {
        View itemLayout;
        View avatarLayout;
        TextView roomNameView;
        ImageView avatarView;
        TextView ccuView;

        public SubChannelHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.ttChannelItemLayout);
            this.avatarLayout = view.findViewById(R.id.ttChannelAvatarLayout);
            this.roomNameView = ((TextView) view.findViewById(R.id.ttRoomName));
            this.avatarView = ((ImageView) view.findViewById(R.id.ttSubChannelAvatar));
            this.ccuView = ((TTTextView) view.findViewById(R.id.ttSubChannelCCU));

            // The avatar box's parent must be a LinearLayout or this cast throws
            // ClassCastException. The box is sized once, when the holder is created, not on each
            // bind.
            LinearLayout.LayoutParams avatarParams = (LinearLayout.LayoutParams) this.avatarLayout.getLayoutParams();
            avatarParams.height = ChannelAdapter.this.itemHeight;
            avatarParams.width = ChannelAdapter.this.itemWidth;
            this.avatarLayout.setLayoutParams(avatarParams);
        }
    }

    /**
     * Holder for channel rows in modes 0 and 2. It is inner for the same sizing reason as
     * SubChannelHolder.
     */
    public class ChannelHolder
            extends RecyclerView.ViewHolder {
        View avatarLayout;
        View itemLayout;
        ImageView singerAvatarView;
        ImageView subAvatarView;
        TextView roomView;
        TextView singerNameView;
        TextView ccuView;
        TextView internalIdsView;

        ChannelHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.ttChannelItemLayout);
            avatarLayout = view.findViewById(R.id.ttChannelAvatarLayout);
            singerAvatarView = (ImageView) view.findViewById(R.id.ttSingerAvatar);
            singerNameView = (TextView) view.findViewById(R.id.ttSingerName);
            subAvatarView = (ImageView) view.findViewById(R.id.ttSubChannelAvatar);
            roomView = (TextView) view.findViewById(R.id.ttSubChannelRoom);
            ccuView = (TTTextView) view.findViewById(R.id.ttSubChannelCCU);
            internalIdsView = (TextView) view.findViewById(R.id.ttInternalIds);

            // Same one-time sizing and LinearLayout requirement as SubChannelHolder.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.avatarLayout.getLayoutParams();
            layoutParams.height = ChannelAdapter.this.itemHeight;
            layoutParams.width = ChannelAdapter.this.itemWidth;
            this.avatarLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * 频道及主播条目的点击回调
     */
    public interface ChannelActionListener
    {
        /**
         * Called for clicks on both channel and sub-channel rows.
         */
        void onChannelSelected(ChannelItem channelItem);

        /**
         * Gets the participant's username, not the Participant object.
         */
        void onParticipantSelected(String username);
    }
}
