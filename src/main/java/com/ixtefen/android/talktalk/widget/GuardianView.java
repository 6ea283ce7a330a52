/*
 * Frame layout that shows a channel's weekly top guardians in a vertical RecyclerView, or an
 * empty-state text when there are none. The recycler view and the empty text are assigned from
 * outside, and initRecyclerView must run afterwards to attach the layout manager and adapter.
 * Until it has run, setGuardians logs an error instead of showing rows. Each bound row gets a rank
 * medal or number, a name, an avatar with VIP styling, a silver count, and a click listener that
 * passes the guardian to the user listener.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.R;
import com.ixtefen.android.talktalk.plugin.data.AvatarUrl;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.plugin.util.TextFormatUtil;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.Guardian;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import com.logging.core.Logger;

public class GuardianView extends FrameLayout {

    /**
     * Must be set, as GuardianViewLayout does from its inflated layout, before initRecyclerView is
     * called.
     */
    RecyclerView recyclerView;

    TTTextView emptyView;

    private GuardianAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Package-visible so GuardianClickListener can read it through the adapter. While it is null,
     * row clicks do nothing.
     */
    MobileStreamLayout.OnUserActionListener userClickListener;

    /**
     * Becomes true only in initRecyclerView. Before that, setGuardians will not touch the adapter.
     */
    private boolean initialised = false;

    public GuardianView(Context context) {
        super(context);
    }

    public GuardianView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuardianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires recyclerView to be non-null already. It creates a fresh adapter, so calling it
     * again drops any rows already shown.
     */
    protected void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GuardianAdapter();
        recyclerView.setAdapter(adapter);
        initialised = true;
    }

    public void setIsDJ(boolean isDJ) {
        // Chooses the DJ or the listener wording for the empty-state text.
        int emptyText = isDJ ? R.string.tt_dj_guardian_empty_tip : R.string.tt_user_guardian_empty_tip;
        emptyView.setText(emptyText);
    }

    public void setGuardians(ChannelWeeklyTopGuardians guardians) {
        // A null holder, a null list or an empty list shows the empty view and leaves the
        // adapter's previous rows in place.
        if (guardians == null || guardians.guardians == null || guardians.guardians.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
            return;
        }
        // This check comes after the empty check, so an empty list still shows the empty view
        // before initialisation.
        if(!initialised){
            Logger.error("Guardian view not initialised");
            return;
        }
        adapter.updateGuardians(guardians);
        emptyView.setVisibility(GONE);
    }

    public void setOnUserClicked(MobileStreamLayout.OnUserActionListener listener) {
        userClickListener = listener;
    }

    class GuardianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        /**
         * Kept so GuardianClickListener can reach the outer view's user listener.
         */
        final GuardianView owner = GuardianView.this;

        List<Guardian> guardians = new ArrayList<>();

        public void updateGuardians(ChannelWeeklyTopGuardians newGuardians) {
            // A null argument is ignored and the current rows stay. Otherwise the rows are rebuilt
            // into a new list, and the whole list is redrawn.
            if (newGuardians != null) {
                guardians = new ArrayList<>();
                guardians.addAll(newGuardians.guardians);
                notifyDataSetChanged();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guardian_item, parent, false);
            return new GuardianViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GuardianViewHolder viewHolder = (GuardianViewHolder) holder;
            Guardian guardian = guardians.get(position);
            // Positions 0 to 2 get a gold, silver or bronze icon. Later rows show a 1-based rank,
            // so position 3 shows "4".
            if (position < 3) {
                int drawableRes;
                switch (position) {
                    case 0:
                        drawableRes = R.drawable.rank_gold_icon;
                        break;
                    case 1:
                        drawableRes = R.drawable.rank_silver_icon;
                        break;
                    default:
                        drawableRes = R.drawable.rank_bronze_icon;
                        break;
                }
                Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
                // The span draws nothing without bounds. Using the intrinsic size keeps the icon
                // at its natural dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // One placeholder character for the image span to cover.
                SpannableStringBuilder ssb = new SpannableStringBuilder("a");
                ImageSpan span = new ImageSpan(drawable);
                ssb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.rank.setText(ssb);
            } else {
                viewHolder.rank.setText(String.valueOf(position + 1));
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // An empty nickname falls back to the username.
            if (guardian.nickname.size() > 0) { //TODO check case nickname == null
                ssb.append(TextFormatUtil.toUtf8String(guardian.nickname));
            } else {
                ssb.append(TextFormatUtil.toUtf8String(guardian.username));
            }
            viewHolder.name.setText(ssb);
            String avatarUrl = null;
            if (guardian.icon != null) {
                // Packs the uid into the high 32 bits and the icon into the low bits. For example,
                // uid 5 and icon 7 give 5 × 4294967296 + 7 = 21474836487.
                AvatarUrl url = new AvatarUrl(1, (long) guardian.uid.intValue() << 32 | guardian.icon.longValue());
                avatarUrl = url.buildUrl();
            }
            // Shows the default avatar when there is no icon, the icon is zero or the URL is
            // empty. Cancelling first stops an earlier load on this recycled holder from later
            // overwriting the default.
            if (guardian.icon == null || guardian.icon == 0 || TextUtils.isEmpty(avatarUrl)) {
                Picasso.with(getContext()).cancelRequest(viewHolder.avatar);
                viewHolder.avatar.setImageResource(R.drawable.avatar_normal_icon_s);
            } else {
                // Loads asynchronously and shows the default avatar until the image arrives.
                Picasso.with(getContext()).load(avatarUrl).placeholder(R.drawable.avatar_normal_icon_s).into(viewHolder.avatar);
            }
            // Both branches set the border and the diamond, so a recycled holder does not keep the
            // previous row's VIP styling. A null vip counts as not VIP.
            if (guardian.vip != null && guardian.vip) {
                viewHolder.avatar.setBorderWidth(ScreenUtil.dpToPx(2));
                viewHolder.avatar.setBorderColorResource(R.color.vip_avatar_border);
                viewHolder.diamond.setVisibility(VISIBLE);
            } else {
                viewHolder.avatar.setBorderWidth(0);
                viewHolder.diamond.setVisibility(INVISIBLE);
            }
            viewHolder.silverCount.setText(String.valueOf(guardian.silver));
            // A new listener on each bind ties the click to this row's guardian and to the avatar
            // URL computed above.
            viewHolder.container.setOnClickListener(new GuardianClickListener(this, guardian, avatarUrl));
        }

        @Override
        public int getItemCount() {
            return guardians.size();
        }
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * for them again.
     */
    private static class GuardianViewHolder extends RecyclerView.ViewHolder {

        View container;

        TextView rank;

        TextView name;

        CircleImageView avatar;

        ImageView diamond;

        ImageView userTypeIcon;

        TextView silverCount;

        public GuardianViewHolder(View itemView) {
            super(itemView);
            // Row root that receives the click listener.
            container = itemView.findViewById(R.id.ttContainer);
            rank = (TTTextView) itemView.findViewById(R.id.ttGuardianRank);
            name = (TTTextView) itemView.findViewById(R.id.ttGuardianName);
            rank = (TextView) itemView.findViewById(R.id.ttGuardianRank);
            name = (TextView) itemView.findViewById(R.id.ttGuardianName);
            avatar = (CircleImageView) itemView.findViewById(R.id.ttUserAvatar);
            diamond = (ImageView) itemView.findViewById(R.id.tt_diamond);
            userTypeIcon = (ImageView) itemView.findViewById(R.id.ttUserTypeIcon);
            silverCount = (TextView) itemView.findViewById(R.id.ttSilverCount);
        }
    }
}
