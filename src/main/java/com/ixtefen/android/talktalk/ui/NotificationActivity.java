/*
 * Lets the user turn broadcast notifications on or off overall and per participant. onCreate
 * injects dependencies and binds an event binder; setupViews configures the RecyclerView and
 * creates the NotificationSettings store for the current user, and the master switch decides
 * whether the list is shown. Each onResume queues a GetNotificationTask on the JobManager held in
 * bus, and the list delivered on the event_notification_list event reaches showParticipants
 * through NotificationListEventHandler. Row switches carry their participant in the view tag and
 * save per-user choices through SubscriptionCheckedListener.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.NotificationSettings;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.injection.ActivityModule;
import com.ixtefen.android.talktalk.injection.DaggerActivityComponent;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.task.GetNotificationTask;
import com.ixtefen.android.talktalk.ui.widget.ItemSpacingDecoration;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.events.bus.EventBinders;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Activity that displays DJ list and their Switches
 * to let users subscribe to broadcast notifications
 */
public class NotificationActivity extends BaseActivity {

    /**
     * Created in setupViews for the current user's uid; row binding and both switch paths read it,
     * so it must exist before any row is bound or a switch changes.
     */
    NotificationSettings subscriptionManager;

	// instance fields

    protected CoordinatorLayout coordinatorLayout;
	protected SwitchCompat subscriptionSwitch;
	TextView titleText;
	TextView customizationTitle;
    /**
     * Starts empty so the adapter reports zero rows until showParticipants swaps in a loaded list.
     */
    private java.util.List<Participant> participants = new ArrayList<Participant>();
	protected RecyclerView participantList;
    private ParticipantAdapter adapter;
	/**
	 * One listener instance is shared by every row switch; it finds the row's participant through
	 * the switch's tag.
	 */
	private CompoundButton.OnCheckedChangeListener subscriptionListener = new SubscriptionCheckedListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so fields such as bus, analytics and pluginData are
        // unset while the base class runs its own onCreate.
        DaggerActivityComponent.builder()
                .appComponent(TalkTalkApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        eventRegistrar = EventBinders.createBinder(this);
        eventRegistrar.bind();
	}

	protected void setupViews() {
        // set adapter and divider decoration
        adapter = new ParticipantAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        participantList.setLayoutManager(layoutManager);
        participantList.setAdapter(adapter);
        // Fixed size tells the RecyclerView that content changes do not alter its own dimensions,
        // letting it skip a relayout on updates.
        participantList.setHasFixedSize(true);
        int spacing = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        // The decoration gets the horizontal margin in pixels, the divider colour and one dp
        // converted to pixels for the current screen density.
        participantList.addItemDecoration(new ItemSpacingDecoration(spacing,
                ContextCompat.getColor(this, R.color.divider_color), ScreenUtil.dpToPx(1)));

        subscriptionManager = new NotificationSettings(this, pluginData.getUid());
		// set switch initial state
        if (subscriptionManager.isEnabled()) {
            subscriptionSwitch.setChecked(true);
        } else {
        	subscriptionSwitch.setChecked(false);
        	// hide list and its title
        	participantList.setVisibility(View.GONE);
        	customizationTitle.setVisibility(View.GONE);
        }


		titleText.setText(R.string.tt_notifications);
	}

	// UI callbacks

	/**
	 * called from switch listener when notification switch is checked/unchecked
	 */
    void onSubscriptionToggled(CompoundButton buttonView, boolean isChecked) {
    	// Persists the new state first, then shows the participant list and its title only while
    	// notifications are on.
    	subscriptionManager.setEnabled(isChecked);
    	if (!isChecked) {
    		// hide list
    		participantList.setVisibility(View.GONE);
    		customizationTitle.setVisibility(View.GONE);
    	} else {
    		// show list
    		participantList.setVisibility(View.VISIBLE);
    		customizationTitle.setVisibility(View.VISIBLE);
    	}
    }

	@Override
	protected void onResume() {
		super.onResume();
		// The screen name is set before sending so this screen view is recorded under that name.
		analytics.setScreenName("Notification Config Activity");
		analytics.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

		// load DJ list from a job
		GetNotificationTask task = new GetNotificationTask();
		bus.addJobInBackground(task);
	}

	// UI events

	/**
	 * Called internally via the event bus with the loaded participant list
     */
    public void showParticipants(java.util.List<Participant> list) {
        // A null list counts as a load failure: the network error message is shown and the rows
        // already on screen stay.
        if (list == null) {
            ToastUtil.showMessage(coordinatorLayout, R.string.tt_network_error_message);
        } else {
            // The received list is kept by reference and the adapter reads this field directly, so
            // one notifyDataSetChanged redraws every row from it.
            this.participants = list;
            adapter.notifyDataSetChanged();
        }
    }

	void goBack() {
		onBackPressed();
	}

    // adapter used to display attendee list
    private class ParticipantAdapter extends RecyclerView.Adapter<ParticipantViewHolder> {
        private Context context;
        private int avatarSize;

        /**
         * The avatar size is read once in pixels so each bind can resize images without looking up
         * the resource again.
         */
        public ParticipantAdapter(Activity activity) {
            this.context = activity;
            avatarSize = activity.getResources().getDimensionPixelSize(R.dimen.user_avatar_size);
        }

        @Override
        public ParticipantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ParticipantViewHolder createHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notification_entry, parent, false);

            return new ParticipantViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ParticipantViewHolder holder, final int position) {
            bindHolder(holder, position);
        }

        public void bindHolder(final ParticipantViewHolder holder, final int position) {
            // position indexes the outer participants field, which getItemCount also sizes, so
            // both follow whatever list showParticipants last set.
            final Participant participant = participants.get(position);

            // bind display name
            holder.nameView.setText(participant.displayName);
            // bind UID
            holder.uidView.setText("ID: " + participant.userId);
            // bind subscription
            holder.switchView.setTag(participant);
            // The tag is set before setChecked because a recycled switch still carries
            // subscriptionListener; if setChecked fires it, the listener reads this row's
            // participant and stores the value just read for that participant, leaving the
            // previous row's participant untouched.
            holder.switchView.setChecked(subscriptionManager.isEnabledFor(participant.userId));
            holder.switchView.setOnCheckedChangeListener(subscriptionListener);

            // bind image with Picasso
            if (TextUtils.isEmpty(participant.avatarUrl)) {
                holder.avatarView.setImageResource(R.drawable.avatar_normal_icon_s);
            } else {
                // Picasso uses the bundled avatar on error and resizes to avatarSize square, while
                // onlyScaleDown leaves images already smaller than that at their own size.
                Picasso.with(context)
                        .load(participant.avatarUrl)
                        .error(R.drawable.avatar_normal_icon_s)
                        .resize(avatarSize, avatarSize)
                        .onlyScaleDown()
                        .into(holder.avatarView);
            }
        }

        @Override
        public int getItemCount() {
            return participants.size();
        }
    }

    /**
     * Holds the four views of a notification_entry row, looked up once per created view so binding
     * does not search the layout again.
     */
    public static class ParticipantViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView avatarView;
        private TextView uidView;
        private SwitchCompat switchView;

        public ParticipantViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tt_dj_name);
            avatarView = (ImageView) itemView.findViewById(R.id.tt_dj_avatar);
            uidView = (TextView) itemView.findViewById(R.id.tt_dj_uid);
            switchView = (SwitchCompat) itemView.findViewById(R.id.tt_subscription_switch);
        }
    }
}
