/*
 * Shows a room's participants in a RecyclerView, VIP entries first and ordinary users after them.
 * Lists given to setUserList and setVIPList are not applied directly. They are posted to
 * UpdateThread, a background Looper thread that owns the working lists and the VIP id set and
 * filters users against the VIPs. It publishes copies, which UpdateAdapterTask writes into the
 * adapter on the UI thread. The thread starts in init and is stopped by stopUpdates; mute mode and
 * the self id only change how user rows are bound.
 */
package com.ixtefen.android.talktalk.widget;

import bolts.Task;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRankEntry;
import com.ixtefen.android.talktalk.plugin.util.DeviceUtil;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * A compound view that contains LiveStreaming user list windows.
 */
public class UserListView extends RelativeLayout {

    /**
     * Kept for Picasso loads and drawable lookups during binding.
     */
    Context context;
    UserListAdapter adapter;
    MobileStreamLayout.OnUserActionListener userClickListener;
    /**
     * selfId and muteMode are set together by setMuteMode and read only when a user row is bound.
     */
    private int selfId;
    private boolean muteMode;
    MuteListener muteListener = null;

    public interface MuteListener {
        void onMuteUser(Participant user);
    }

    /**
     * RecyclerView.Adapter for user list.
     */
    class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows are laid out as vipList followed by userList; in this code both lists are replaced
         * by UpdateAdapterTask.
         */
        protected List<VipRankEntry> vipList = new ArrayList<>();
        protected List<Participant> userList = new ArrayList<>();
        final UserListView owner = UserListView.this;

        private UserListAdapter() {}

        public class VipIndicatorViewHolder extends RecyclerView.ViewHolder {
            public VipIndicatorViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class VipViewHolder extends RecyclerView.ViewHolder {
            /**
             * Holds the badge load's Target so it stays reachable while Picasso, which keeps
             * targets weakly, is loading.
             */
            Target badgeTarget;
            View container;
            TTTextView nameText;
            ImageView avatar;
            ImageView typeIcon;

            public VipViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.ttContainer);
                nameText = (TTTextView) itemView.findViewById(R.id.ttVIPName);
                avatar = (ImageView) itemView.findViewById(R.id.ttUserAvatar);
                typeIcon = (ImageView) itemView.findViewById(R.id.ttUserTypeIcon);
            }
        }

        public class UserViewHolder extends RecyclerView.ViewHolder {
            Target badgeTarget;
            View container;
            ImageView typeIcon;
            TTTextView nameText;
            ImageView avatar;
            ImageView muteIcon;

            public UserViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.ttContainer);
                typeIcon = (ImageView) itemView.findViewById(R.id.ttUserTypeIcon);
                nameText = (TTTextView) itemView.findViewById(R.id.ttName);
                avatar = (ImageView) itemView.findViewById(R.id.ttUserAvatar);
                muteIcon = (ImageView) itemView.findViewById(R.id.imgMute);
            }
        }

        public class OnlineIndicatorViewHolder extends RecyclerView.ViewHolder {
            public OnlineIndicatorViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // Maps a view type to its row layout. Types 1 and 4 are the ones getItemViewType
            // returns, and any unknown type falls back to a user row.
            switch (viewType) {
                case 0:
                    viewHolder = new VipIndicatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_vip_indicator, parent, false));
                    break;
                case 1:
                    viewHolder = new VipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item, parent, false));
                    break;
                case 3:
                    viewHolder = new OnlineIndicatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_online_indicator, parent, false));
                    break;
                case 4:
                    viewHolder = new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_user_item, parent, false));
                    break;
                default:
                    viewHolder = new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_user_item, parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // User rows are offset past the VIP rows: with 2 VIPs, position 3 binds
            // userList.get(1). Other view types have nothing to bind.
            int type = getItemViewType(position);
            if (type == 1) {
                bindVipItem((VipViewHolder) holder, position);
            } else if (type == 4) {
                bindUserItem((UserViewHolder) holder, position - vipList.size());
            }
        }

        /**
         * Latest badge target from bindVipItem; together with holder.badgeTarget it keeps the
         * target strongly reachable.
         */
        private Target vipTarget;

        private void bindVipItem(VipViewHolder holder, final int position) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            Participant participant = vipList.get(position).getParticipant();

            // -1 means there is no icon for this user type. The drawable is cleared so a recycled
            // row does not keep the previous user's icon.
            int resId = DeviceUtil.getAvatarResId(participant.userType);
            if (resId != -1) {
                holder.typeIcon.setImageResource(resId);
            } else {
                holder.typeIcon.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(participant.badgeUrl)) {
                // The target starts before the name is appended and is handed the same builder and
                // holder.
                vipTarget = new GiftIconSpanTarget(this, builder, holder);
                holder.badgeTarget = vipTarget;
                Picasso.with(context).load(participant.badgeUrl).into(vipTarget);
            }

            builder.append(participant.displayName);
            holder.nameText.setText(builder);

            // Rows without an avatar URL get the default image set explicitly, replacing whatever
            // a recycled row showed.
            if (!TextUtils.isEmpty(participant.avatarUrl)) {
                Picasso.with(context).load(participant.avatarUrl)
                        .placeholder(R.drawable.avatar_normal_icon_s)
                        .into(holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.avatar_normal_icon_s);
            }

            holder.container.setOnClickListener(new ParticipantClickListener(this, participant));
        }

        private Target userTarget;

        private void bindUserItem(UserViewHolder holder, final int position) {
            Participant participant = userList.get(position);
            // The icon's activated state mirrors canChat. It is hidden outside mute mode and on
            // the row whose userId equals selfId, and set to GONE explicitly because rows are
            // recycled.
            if (muteMode && selfId != participant.userId) {
                holder.muteIcon.setVisibility(VISIBLE);
                holder.muteIcon.setActivated(participant.canChat);
                holder.muteIcon.setOnClickListener(new ParticipantToggleListener(this, participant, holder));
            } else {
                holder.muteIcon.setVisibility(GONE);
            }

            int resId = DeviceUtil.getAvatarResId(participant.userType);
            if (resId != -1) {
                holder.typeIcon.setImageResource(resId);
            } else {
                holder.typeIcon.setImageDrawable(null);
            }

            SpannableStringBuilder builder = new SpannableStringBuilder();

            if (participant.isVip) {
                Drawable d = ContextCompat.getDrawable(context, R.drawable.vip);
                d.setBounds(0, 0, ScreenUtil.dpToPx(20), ScreenUtil.dpToPx(20));

                // A one-character placeholder is appended so the ImageSpan over range 0 to 1 draws
                // the 20dp VIP icon in its place, before the name.
                builder.append("a");
                builder.setSpan(new ImageSpan(d), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            builder.append(participant.displayName);

            if (!TextUtils.isEmpty(participant.badgeUrl)) {
                userTarget = new ParticipantIconSpanTarget(this, builder, holder);
                holder.badgeTarget = userTarget;
                Picasso.with(context).load(participant.badgeUrl).into(userTarget);
            }

            // Guest accounts always show the default avatar, even when they have an avatarUrl.
            if (participant.isGuestAccount) {
                holder.avatar.setImageResource(R.drawable.avatar_normal_icon_s);
            } else if (!TextUtils.isEmpty(participant.avatarUrl)) {
                // Loads are resized to avatarSize pixels, and onlyScaleDown keeps smaller images
                // at their own size. Both placeholder and error fall back to the default avatar.
                Picasso.with(context).load(participant.avatarUrl)
                        .resize(avatarSize, avatarSize)
                        .onlyScaleDown()
                        .placeholder(R.drawable.avatar_normal_icon_s)
                        .error(R.drawable.avatar_normal_icon_s)
                        .into(holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.avatar_normal_icon_s);
            }

            holder.nameText.setText(builder);
            holder.container.setOnClickListener(new ParticipantRemoveListener(this, participant));
        }

        @Override
        public int getItemViewType(int position) {
            // VIP rows come first: with 2 VIPs and 3 users, positions 0 to 1 are type 1 and
            // positions 2 to 4 are type 4.
            if (position < vipList.size()) {
                return 1;
            } else {
                return 4;
            }
        }

        @Override
        public int getItemCount() {
            return vipList.size() + userList.size();
        }
    }

    /**
     * Thread for aggregating updates to the user list before passing them to the view.
     */
    class UpdateThread extends Thread {
        /**
         * Created on this thread in run. Other threads must go through awaitHandler, which waits
         * on handlerReady before reading it.
         */
        private Handler handler;
        private final CountDownLatch handlerReady = new CountDownLatch(1);
        /**
         * In this code, users, vipUsers and userIds are changed only by tasks posted to handler,
         * so they are touched from this thread alone.
         */
        LinkedList<Participant> users = new LinkedList<>();
        LinkedList<VipRankEntry> vipUsers = new LinkedList<>();
        /**
         * Ids of the current VIPs, rebuilt by PostVipsTask and used to keep VIPs out of users.
         */
        Set<Integer> userIds = new HashSet<>();
        final UserListView owner = UserListView.this;

        private UpdateThread() {
            super();
        }

        @Override
        public void run() {
            // prepare must come before the Handler is built so the handler binds to this thread's
            // looper. The latch is released only afterwards, and loop() then blocks until quit.
            Looper.prepare();
            handler = new Handler();
            handlerReady.countDown();
            Looper.loop();
        }

        public void quit() {
            super.interrupt();
            // handler is still null if run has not reached it yet; in that case only the interrupt
            // is sent.
            if (handler != null && handler.getLooper() != null) {
                handler.getLooper().quit();
            }
        }

        /**
         * Blocks the caller until run has created the handler, retrying if interrupted, then
         * restores the interrupt flag so the caller can still see it.
         */
        private Handler awaitHandler() {
            boolean interrupted = false;
            while (true) {
                try {
                    handlerReady.await();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return handler;
        }

        private void postUsers(Collection<Participant> users) {
            // The posted task filters the collection on this thread later; the caller returns as
            // soon as it is queued.
            awaitHandler().post(new PostUsersTask(this, users));
        }

        public void postVips(List<VipRankEntry> vips) {
            awaitHandler().post(new PostVipsTask(this, vips));
        }

        /**
         * Posts a snapshot of both lists as a task that updates the adapter.
         */
        final void publish() {
            // Copies are taken so the UI-thread task reads a fixed snapshot while later tasks on
            // this thread keep changing users and vipUsers.
            final LinkedList usersCopy = new LinkedList();
            usersCopy.addAll(users);
            final LinkedList vipUsersCopy = new LinkedList();
            vipUsersCopy.addAll(vipUsers);

            // Task.UI_THREAD_EXECUTOR runs the adapter update on the main thread, where
            // RecyclerView adapters must be changed.
            Task.call(new UpdateAdapterTask(this, usersCopy, vipUsersCopy), Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Pixel size from room_user_list_avatar_size, set in init and used to resize loaded avatars.
     */
    private int avatarSize;
    private RecyclerView userRecycler;
    /**
     * Created with the view but started only at the end of init; each view instance has its own
     * thread.
     */
    private UpdateThread updateThread = new UpdateThread();

    public UserListView(Context context) {
        super(context);
        init(context);
    }

    public UserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setMuteMode(boolean muteMode, int selfId) {
        // Takes effect when rows are next bound; this method does not refresh the list itself.
        this.muteMode = muteMode;
        this.selfId = selfId;
    }

    /**
     * Initialises the view components and the Adapter binding to the RecyclerView.
     *
     * @param context The context that this view is in.
     */
    private void init(Context context) {
        this.context = context;
        this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.room_user_list_avatar_size);

        // The layout must be inflated before ttUserVIPView can be found and wired to the adapter.
        inflate(this.context, R.layout.mobile_user_view_layout, this);
        userRecycler = (RecyclerView) findViewById(R.id.ttUserVIPView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        userRecycler.setLayoutManager(layoutManager);
        adapter = new UserListAdapter();
        userRecycler.setAdapter(adapter);
        userRecycler.addItemDecoration(new LineItemDecoration(0, ContextCompat.getColor(getContext(), R.color.divider_color), ScreenUtil.dpToPx(1)));
        // Started after the adapter is assigned, so the updates it publishes find the adapter.
        updateThread.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Stop the UpdateThread if the owner has finished processing. For cleaning up.
     */
    public void stopUpdates() {
        if (updateThread != null) {
            // After the looper quits, lists passed to setUserList or setVIPList are no longer
            // processed.
            updateThread.quit();
        }
    }

    /**
     * Set the user list.
     *
     * @param userList The list of users in a room. This list will be filtered.
     */
    public void setUserList(Collection<Participant> userList) {
        // Returns once the update is queued. The adapter changes later, after VIPs and VIP ids
        // have been filtered out.
        updateThread.postUsers(userList);
    }

    /**
     * Set the vip list.
     *
     * @param vipList The list of VIPs in a room.
     */
    public void setVIPList(List<VipRankEntry> vipList) {
        // Also removes the new VIPs from the current user list before publishing.
        updateThread.postVips(vipList);
    }

    /**
     * Register the listener to fire events when a user is clicked.
     *
     * @param listener The listener that will fire the action.
     */
    public void setOnUserClicked(MobileStreamLayout.OnUserActionListener listener) {
        this.userClickListener = listener;
    }

    public void setOnMuteUser(MuteListener listener) {
        this.muteListener = listener;
    }
}
