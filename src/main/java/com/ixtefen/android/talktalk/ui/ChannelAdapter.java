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

/**
 * The layout depends on displayMode. 0 shows channel rows and 1 shows sub-channel rows. 2 shows
 * channel rows, then an offline title row, then one row per participant.
 */
public class ChannelAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The click listeners read this at click time, so setting it after binding still takes effect.
     * While it is null, clicks are ignored.
     */
    ChannelActionListener listener = null;
    private int footerLayoutResId;
    private int headerLayoutResId;
    private Context context;
    private int displayMode;
    private int itemWidth;
    private int itemHeight;
    private int layoutResId;

    private List<ChannelItem> channels = new ArrayList<ChannelItem>();
    private List<Participant> participants = new ArrayList<Participant>();

    public ChannelAdapter(Context paramContext, int paramInt1, int paramInt2, int paramInt3) {
        this.context = paramContext;
        this.displayMode = paramInt2;
        this.itemWidth = paramInt1;
        // Height is 3/4 of the width, truncated to int. A width of 322 gives 241.5, stored as 241.
        this.itemHeight = (int) (paramInt1 / 4.0D * 3.0D);
        this.layoutResId = paramInt3;
    }

    /**
     * For mode 2: headerLayoutResId inflates the channel rows and footerLayoutResId the
     * participant rows.
     */
    public ChannelAdapter(Context paramContext, int paramInt1, int paramInt2, int headerLayoutResId, int footerLayoutResId) {
        this.context = paramContext;
        this.displayMode = paramInt2;
        this.itemWidth = paramInt1;
        this.itemHeight = (int) (paramInt1 / 4.0D * 3.0D);
        this.headerLayoutResId = headerLayoutResId;
        this.footerLayoutResId = footerLayoutResId;
    }

    public void setChannels(List<ChannelItem> paramList) {
        // The items are copied into the adapter's own list, so later changes to paramList do not
        // alter the rows. A null list throws NullPointerException.
        this.channels.clear();
        this.channels.addAll(paramList);
        notifyDataSetChanged();
    }

    public void setParticipants(List<Participant> paramList) {
        this.participants.clear();
        this.participants.addAll(paramList);
        notifyDataSetChanged();
    }

    public void setListener(ChannelActionListener paramChannelActionListener) {
        this.listener = paramChannelActionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        switch (this.displayMode) {
            default:
                return null;
            case 0:
                return new ChannelHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(this.layoutResId, paramViewGroup, false));
            case 1:
                return new SubChannelHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(this.layoutResId, paramViewGroup, false));
            case 2:
                // paramInt comes from getItemViewType. 0 is a channel, 1 the offline title,
                // anything else a participant.
                if (paramInt == 0) {
                    return new ChannelHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(this.headerLayoutResId, paramViewGroup, false));
                }
                if (paramInt == 1) {
                    return new OfflineTitleHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.following_channel_offline_title_layout, paramViewGroup, false));
                }
                return new ChannelSingerHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(this.footerLayoutResId, paramViewGroup, false));
        }
    }

    // 0: channel item, 1: offline title, 2: offline participant
    @Override
    public int getItemViewType(int paramInt) {
        // Positions past the channels exist only when participants is non-empty. The first such
        // position is the title, the rest are participants.
        if ((this.displayMode == 2) && (paramInt >= this.channels.size())) {
            if (paramInt == this.channels.size()) {
                if (this.participants.size() > 0) {
                    return 1;
                }
                return 2;
            }
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        switch (this.displayMode) {
            case 1:
                bindSubChannel((SubChannelHolder) paramViewHolder, paramInt);
                return;
            case 0:
                bindChannel((ChannelHolder) paramViewHolder, paramInt);
                return;
            case 2: {
                // Dispatches on the same view type that created the holder, so each cast below
                // matches.
                int itemViewType = getItemViewType(paramInt);
                if (itemViewType == 0) {
                    bindChannel((ChannelHolder) paramViewHolder, paramInt);
                    return;
                }
                if (itemViewType == 1) {
                    bindOfflineTitle((OfflineTitleHolder) paramViewHolder, paramInt);
                    return;
                }
                // Skips the channels and the one title row. With 3 channels, position 4 maps to
                // participant 0.
                bindParticipant((ChannelSingerHolder) paramViewHolder, paramInt - this.channels.size() - 1);
                return;
            }
            default:
                return;
        }
    }

    private void bindChannel(ChannelHolder paramChannelHolder, int paramInt) {
        ChannelItem channelItem = channels.get(paramInt);
        String coverUrl = channelItem.getCoverUrl();
        // An empty or null URL sets the default directly, so a recycled holder never keeps the
        // previous row's image.
        if (!TextUtils.isEmpty(coverUrl)) {
            // Decoded to the item box. onlyScaleDown keeps small images from being enlarged, and
            // centerCrop fills the box.
            Picasso.with(context).load(coverUrl).placeholder(R.drawable.img_cover_default).error(R.drawable.img_cover_default).resize(itemWidth, itemHeight).onlyScaleDown().centerCrop().into(paramChannelHolder.subAvatarView);
        } else {
            Picasso.with(context).cancelRequest(paramChannelHolder.subAvatarView);
            paramChannelHolder.subAvatarView.setImageResource(R.drawable.img_cover_default);
        }
        String displayCover = channelItem.getDisplayCover();
        if (!TextUtils.isEmpty(displayCover)) {
            Picasso.with(context).load(displayCover).placeholder(R.drawable.avatar_normal_icon_s).into(paramChannelHolder.singerAvatarView);
        } else {
            Picasso.with(context).cancelRequest(paramChannelHolder.singerAvatarView);
            paramChannelHolder.singerAvatarView.setImageResource(R.drawable.avatar_normal_icon_s);
        }
        // roomView is null when the inflated layout has no ttSubChannelRoom view.
        if (paramChannelHolder.roomView != null) {
            paramChannelHolder.roomView.setText(channelItem.getTitle());
        }
        paramChannelHolder.singerNameView.setText(channelItem.getSingerName());
        // The count is turned into text so setText never treats it as a string resource id.
        paramChannelHolder.ccuView.setText(String.valueOf(channelItem.getCcu()));
        // A new listener per bind holds this row's item, so a recycled view reports the item it
        // now shows.
        paramChannelHolder.itemLayout.setOnClickListener(new ChannelItemClickListener(this, channelItem));
    }

    private void bindSubChannel(SubChannelHolder paramSubChannelHolder, int paramInt) {
        ChannelItem channelItem = channels.get(paramInt);
        String coverUrl = channelItem.getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            Picasso.with(context).load(coverUrl).placeholder(R.drawable.img_cover_default).error(R.drawable.img_cover_default).resize(itemWidth, itemHeight).onlyScaleDown().centerCrop().into(paramSubChannelHolder.avatarView);
        } else {
            Picasso.with(context).cancelRequest(paramSubChannelHolder.avatarView);
            paramSubChannelHolder.avatarView.setImageResource(R.drawable.img_cover_default);
        }
        paramSubChannelHolder.roomNameView.setText(channelItem.getTitle());
        paramSubChannelHolder.ccuView.setText(String.valueOf(channelItem.getCcu()));
        paramSubChannelHolder.itemLayout.setOnClickListener(new SubChannelItemClickListener(this, channelItem));
    }

    private void bindOfflineTitle(OfflineTitleHolder paramOfflineTitleHolder, int paramInt) {
        // The title text is formatted with the number of participants.
        paramOfflineTitleHolder.titleView.setText(context.getString(R.string.tt_offline_djs, new Object[]{Integer.valueOf(participants.size())}));
    }

    private void bindParticipant(ChannelSingerHolder paramChannelSingerHolder, int paramInt) {
        Participant participant = participants.get(paramInt);
        String url = participant.avatarUrl;
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(R.drawable.avatar_normal_icon_s).into(paramChannelSingerHolder.avatarView);
        } else {
            Picasso.with(context).cancelRequest(paramChannelSingerHolder.avatarView);
            paramChannelSingerHolder.avatarView.setImageResource(R.drawable.avatar_normal_icon_s);
        }
        paramChannelSingerHolder.nameView.setText(participant.displayName);
        paramChannelSingerHolder.itemLayout.setOnClickListener(new ParticipantClickListener(this, participant));
    }

    @Override
    public int getItemCount() {
        // Channels, plus one title row and all participants when there are any. 3 channels and 2
        // participants give 6.
        int j = this.channels.size();
        int i = j;
        if (this.participants.size() > 0) {
            i = j + (this.participants.size() + 1);
        }
        return i;
    }

    public int getChannelCount() {
        return this.channels.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Every item gets top and right spacing. Only even adapter positions also get left spacing, so
     * with two items per row the gap between them is not doubled.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingDecoration(int paramInt) {
            this.spacing = paramInt;
        }

        @Override
        public void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramState) {
            int i = paramRecyclerView.getChildAdapterPosition(paramView);
            paramRect.top = this.spacing;
            paramRect.right = this.spacing;
            if (i % 2 == 0) {
                paramRect.left = this.spacing;
            }
        }
    }

    /**
     * Draws a primary divider under channel rows and a secondary line in the gap after it and
     * after the title row. Participant rows get a line in the title color.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private int startInset;
        private int gapSize;
        private int dividerSize;
        private Paint primaryPaint;
        private Paint secondaryPaint;
        private Paint titlePaint;

        /**
         * Arguments in order: divider size and color, gap size and color, start inset for
         * participant lines, then the title line's stroke width and color. Stroke widths equal the
         * band sizes, so each line fills its band.
         */
        public DividerItemDecoration(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7) {
            this.dividerSize = paramInt1;
            this.gapSize = paramInt3;
            this.startInset = paramInt5;
            this.primaryPaint = new Paint();
            this.primaryPaint.setAntiAlias(true);
            this.primaryPaint.setColor(paramInt2);
            this.primaryPaint.setStrokeWidth(paramInt1);
            this.secondaryPaint = new Paint();
            this.secondaryPaint.setAntiAlias(true);
            this.secondaryPaint.setColor(paramInt4);
            this.secondaryPaint.setStrokeWidth(paramInt3);
            this.titlePaint = new Paint();
            this.titlePaint.setAntiAlias(true);
            this.titlePaint.setColor(paramInt7);
            this.titlePaint.setStrokeWidth(paramInt6);
        }

        @Override
        public void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramState) {
            int i = paramRecyclerView.getChildAdapterPosition(paramView);
            // Only channel rows reserve dividerSize below them. Title and participant rows get no
            // offset here.
            if ((paramRecyclerView.getAdapter().getItemViewType(i) == 0) && (i != paramRecyclerView.getAdapter().getItemCount() - 1)) {
                paramRect.bottom = this.dividerSize;
            }
        }

        @Override
        public void onDrawOver(Canvas paramCanvas, RecyclerView paramRecyclerView, RecyclerView.State paramState) {
            super.onDrawOver(paramCanvas, paramRecyclerView, paramState);
            // onDrawOver paints on top of the children, into the space reserved by getItemOffsets.
            int i = 0;
            int j = paramRecyclerView.getChildCount();
            while (i < j) {
                View localView = paramRecyclerView.getChildAt(i);
                int m = paramRecyclerView.getChildAdapterPosition(localView);
                int k = paramRecyclerView.getAdapter().getItemViewType(m);
                int n = localView.getBottom();
                if (k == 2) {
                    // The participant line sits below the bottom margin and starts startInset in
                    // from the row's left edge.
                    k = ((RecyclerView.LayoutParams) localView.getLayoutParams()).bottomMargin + n;
                    paramCanvas.drawLine(localView.getX() + this.startInset, k, localView.getWidth() + localView.getX(), k, this.titlePaint);
                } else if ((k == 0) && (m != paramRecyclerView.getAdapter().getItemCount() - 1)) {
                    // The line is centered in the divider band. A bottom of 100 with dividerSize 2
                    // puts it at y=101.
                    paramCanvas.drawLine(localView.getX(), n + this.dividerSize / 2, localView.getX() + localView.getWidth(), this.dividerSize / 2 + n, this.primaryPaint);
                    // The secondary line appears only between channels, not after the last one.
                    // With gapSize 8 it lands at 100+2+4=106.
                    if (m < ((ChannelAdapter) paramRecyclerView.getAdapter()).getChannelCount() - 1) {
                        paramCanvas.drawLine(localView.getX(), this.dividerSize + n + this.gapSize / 2, localView.getX() + localView.getWidth(), n + this.dividerSize + this.gapSize / 2, this.secondaryPaint);
                    }
                } else if (k == 1) {
                    // The title row gets only a secondary line, gapSize/2 below its bottom.
                    paramCanvas.drawLine(localView.getX(), this.gapSize / 2 + n, localView.getX() + localView.getWidth(), this.gapSize / 2 + n, this.secondaryPaint);
                }
                i += 1;
            }
        }
    }

    /**
     * Puts a divider band and then a gap band above every item except the first.
     */
    public static class SectionDecoration extends RecyclerView.ItemDecoration {
        private int gapSize;
        private int dividerSize;
        private Paint primaryPaint;
        private Paint secondaryPaint;

        public SectionDecoration(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
            this.dividerSize = paramInt1;
            this.gapSize = paramInt3;
            this.primaryPaint = new Paint();
            this.primaryPaint.setAntiAlias(true);
            this.primaryPaint.setColor(paramInt2);
            this.primaryPaint.setStrokeWidth(paramInt1);
            this.secondaryPaint = new Paint();
            this.secondaryPaint.setAntiAlias(true);
            this.secondaryPaint.setColor(paramInt4);
            this.secondaryPaint.setStrokeWidth(paramInt3);
        }

        @Override
        public void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramState) {
            if (paramRecyclerView.getChildAdapterPosition(paramView) != 0) {
                // The first item gets no top offset, so nothing is drawn above the list.
                paramRect.top = (this.dividerSize + this.gapSize);
            }
        }

        @Override
        public void onDrawOver(Canvas paramCanvas, RecyclerView paramRecyclerView, RecyclerView.State paramState) {
            super.onDrawOver(paramCanvas, paramRecyclerView, paramState);
            int i = 0;
            int j = paramRecyclerView.getChildCount();
            while (i < j) {
                View localView = paramRecyclerView.getChildAt(i);
                if (paramRecyclerView.getChildAdapterPosition(localView) != 0) {
                    // k is the top of the reserved space. A top of 200 with dividerSize 2 and
                    // gapSize 8 gives k=190, the primary line at 191 and the secondary at 196.
                    int k = localView.getTop() - this.dividerSize - this.gapSize;
                    paramCanvas.drawLine(localView.getX(), k + this.dividerSize / 2, localView.getX() + localView.getWidth(), this.dividerSize / 2 + k, this.primaryPaint);
                    paramCanvas.drawLine(localView.getX(), this.dividerSize + k + this.gapSize / 2, localView.getX() + localView.getWidth(), k + this.dividerSize + this.gapSize / 2, this.secondaryPaint);
                }
                i += 1;
            }
        }
    }

    /**
     * Participant row. findViewById returns null for any id missing from footerLayoutResId.
     */
    public class ChannelSingerHolder
            extends RecyclerView.ViewHolder {
        View itemLayout;
        TextView nameView;
        ImageView avatarView;

        public ChannelSingerHolder(View paramView) {
            super(paramView);
            this.itemLayout = paramView.findViewById(R.id.ttChannelItemLayout);
            this.nameView = ((TextView) paramView.findViewById(R.id.ttSingerName));
            this.avatarView = ((ImageView) paramView.findViewById(R.id.ttSingerAvatar));
        }
    }

    public class OfflineTitleHolder
            extends RecyclerView.ViewHolder {
        TextView titleView;

        public OfflineTitleHolder(View paramView) {
            super(paramView);
            this.titleView = ((TextView) paramView.findViewById(R.id.ttOfflineDjs));
        }
    }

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

            // The avatar container must sit in a LinearLayout, or this cast throws
            // ClassCastException. It is sized to the adapter's item box.
            LinearLayout.LayoutParams avatarParams = (LinearLayout.LayoutParams) this.avatarLayout.getLayoutParams();
            avatarParams.height = ChannelAdapter.this.itemHeight;
            avatarParams.width = ChannelAdapter.this.itemWidth;
            this.avatarLayout.setLayoutParams(avatarParams);
        }
    }

    /**
     * Channel row. Views missing from the layout are null, and binding checks only roomView for
     * null.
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

            // The avatar container must sit in a LinearLayout, or this cast throws
            // ClassCastException. It is sized to the adapter's item box.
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
        void onChannelSelected(ChannelItem paramChannelItem);

        /**
         * Receives only the participant's username, not the Participant object.
         */
        void onParticipantSelected(String username);
    }
}
