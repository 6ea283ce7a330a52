/*
 * A horizontal strip of participant avatars whose data is maintained off the UI thread. The public
 * setters only post work to ParticipantUpdater, a looper thread that holds a working participant
 * list. Its flush copies that list and passes the copy to the UI thread through a bolts Task, for
 * ParticipantAdapter. The adapter binds each participant's avatar, VIP marker and click listener.
 * The updater starts in init, and its looper is quit when the view is detached.
 */
package com.ixtefen.android.talktalk.widget;

import bolts.Task;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRankEntry;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

public class TTOnlineBar extends RecyclerView {
    ParticipantAdapter adapter;
    /**
     * Defaults to 6; setSize adds to that base, not to the current value, so calling setSize(2)
     * twice still gives 8.
     */
    int maxVisibleCount = 6;
    MobileStreamLayout.OnUserActionListener userClickListener;
    /**
     * Profile taken from AppContext once, in init.
     */
    MyProfile dataSource;
    private ParticipantUpdater updater;

    public TTOnlineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TTOnlineBar(Context context) {
        super(context);
        init(context);
    }

    public TTOnlineBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void setSize(int extraSize) {
        maxVisibleCount = 6 + extraSize;
    }

    private void init(Context context) {
        dataSource = AppContext.getInstance().getMyProfile();
        int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.mobile_stream_online_profile_size);
        adapter = new ParticipantAdapter(avatarSize);
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Turning off change animations stops a rebound item from cross-fading when its data
        // changes.
        ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        adapter.notifyDataSetChanged();

        // The thread starts here once per view; its handler exists only after run has prepared the
        // looper.
        updater = new ParticipantUpdater();
        updater.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // quit interrupts the thread and stops its looper, and messages still queued are dropped.
        if (updater != null) {
            updater.quit();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the bar itself consumes no touch, so dragging does not scroll it.
        return false;
    }

    /**
     * Each setter only enqueues a runnable on the updater's handler, and relies on the updater
     * thread having already created that handler in run.
     */
    public void setParticipants(List<Participant> participant) {
        updater.postParticipants(participant);
    }

    public void setOnlineCount(int onlineCount) {
        updater.postOnlineCount(onlineCount);
    }

    public void addParticipant(Participant p) {
        updater.postParticipant(p);
    }

    public void setVip(List<VipRankEntry> vip) {
        updater.postVip(vip);
    }

    public void setOnUserClicked(MobileStreamLayout.OnUserActionListener listener) {
        userClickListener = listener;
    }

    /**
     * Looper thread on which every posted participant change runs, one at a time and in posting
     * order.
     */
    class ParticipantUpdater extends Thread {
        Handler handler;
        Runnable delayedStart;
        LinkedList<Participant> participants = new LinkedList<Participant>();
        int pendingCount = 0;
        final TTOnlineBar owner = TTOnlineBar.this;

        private ParticipantUpdater() {}

        @Override
        public void run() {
            // prepare must come before new Handler(), which binds to the current thread's looper;
            // loop then processes posts until the looper is quit.
            Looper.prepare();
            handler = new Handler();
            delayedStart = new ScheduleRefreshRunnable(this);
            // The first ScheduleRefreshRunnable runs 5000 ms after the thread starts.
            handler.postDelayed(delayedStart, 5000);
            Looper.loop();
        }

        public void quit() {
            // An interrupt alone does not end Looper.loop, so the looper is also quit; the null
            // checks cover a quit that comes before run has created the handler.
            super.interrupt();
            if (handler != null && handler.getLooper() != null) {
                handler.getLooper().quit();
            }
        }

        private void postParticipants(List<Participant> participants) {
            handler.post(new ParticipantListUpdateRunnable(this, participants));
        }

        private void postOnlineCount(int count) {
            handler.post(new RemoveParticipantRunnable(this, count));
        }

        private void postParticipant(Participant p) {
            handler.post(new AddParticipantRunnable(this, p));
        }

        private void postVip(List<VipRankEntry> vips) {
            handler.post(new RefreshVipListRunnable(this, vips));
        }

        /**
         * Hands a copy of the current participants to the UI thread.
         */
        final void flush() {
            // The copy gives the UI thread a fixed snapshot while this thread keeps changing
            // participants, since LinkedList does no locking of its own.
            final LinkedList<Participant> copy = new LinkedList<Participant>();
            copy.addAll(participants);
            // UI_THREAD_EXECUTOR runs the callable on the main thread, where adapter changes have
            // to be made.
            Task.call(new UpdateAdapterCallable(this, copy), Task.UI_THREAD_EXECUTOR);
        }
    }

    class ParticipantAdapter extends Adapter<ParticipantViewHolder> {
        /**
         * Read by position on the UI thread through getItemCount and bindParticipant.
         */
        LinkedList<Participant> items = new LinkedList<Participant>();
        final TTOnlineBar owner = TTOnlineBar.this;
        private final int avatarSize;
        private final int onlineColor;
        private final int offlineColor;

        @Override
        public void onBindViewHolder(ParticipantViewHolder holder, int position) {
            bindParticipant(holder, position);
        }

        @Override
        public ParticipantViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            return inflateHolder(parent, position);
        }

        public ParticipantAdapter(int avatarSize) {
            this.avatarSize = avatarSize;
            // Colours are resolved once, here, instead of on every bind.
            this.onlineColor = ContextCompat.getColor(getContext(), R.color.theme_yellow);
            this.offlineColor = ContextCompat.getColor(getContext(), R.color.white_30);
        }

        public ParticipantViewHolder inflateHolder(ViewGroup parent, int position) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_online_user, parent, false);
            return new ParticipantViewHolder(view);
        }

        public void bindParticipant(ParticipantViewHolder holder, final int position) {
            Participant participant = items.get(position);
            // INVISIBLE rather than GONE keeps the diamond's space, so VIP and other items have
            // the same size.
            holder.diamond.setVisibility(participant.isVip ? View.VISIBLE : View.INVISIBLE);
            if (participant.isGuestAccount) {
                // Cancelling a pending load stops an earlier request for this recycled holder from
                // replacing the default icon.
                Picasso.with(getContext()).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.drawable.avatar_normal_icon_s);
            } else if (!TextUtils.isEmpty(participant.avatarUrl)) {
                // The image is resized to an avatarSize square, but onlyScaleDown leaves smaller
                // images at their own size.
                Picasso.with(getContext()).load(participant.avatarUrl).placeholder(R.drawable.avatar_normal_icon_s).error(R.drawable.avatar_normal_icon_s)
                        .resize(avatarSize, avatarSize).onlyScaleDown().into(holder.avatar);
            } else {
                Picasso.with(getContext()).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.drawable.avatar_normal_icon_s);
            }
            // VIP participants get the onlineColor border and all others get offlineColor.
            holder.avatar.setBorderColor(participant.isVip ? onlineColor : offlineColor);
            // The listener captures the participant object, so a click reports the participant
            // bound here even if positions shift later.
            holder.container.setOnClickListener(new ParticipantSelectListener(this, participant));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Holds the three child views, looked up once per inflated item.
     */
    private static class ParticipantViewHolder extends ViewHolder {
        private CircleImageView avatar;
        private View container;
        private ImageView diamond;

        public ParticipantViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.tt_online_avatar);
            container = itemView.findViewById(R.id.tt_online_container);
            diamond = (ImageView) itemView.findViewById(R.id.tt_online_diamond);
        }
    }
}
