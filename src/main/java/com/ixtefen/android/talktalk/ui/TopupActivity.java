/*
 * Screen for topping up the user's silver balance. On resume it asks the payment hub for the
 * available options and lists them; tapping an option starts a purchase with request code 1005. A
 * processed purchase is kept in lastTransaction, which survives recreation through saved state,
 * and is synced in the background with SyncTopupTask; the outcome comes back through
 * showTopupResult or showSyncError. The balance views refresh in initViews and on every currency
 * update event.
 */
package com.ixtefen.android.talktalk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.GGPlatform;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.jobs.UserCurrencyJob;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.protocol.TopupReply;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;
import com.ixtefen.android.talktalk.task.ReportKeyEventJob;
import com.ixtefen.android.talktalk.task.SyncTopupTask;
import com.ixtefen.android.talktalk.ui.widget.ItemSpacingDecoration;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.ixtefen.events.bus.EventBinders;
import com.ixtefen.pay.android.PaymentCallbackHub;
import com.ixtefen.pay.android.PaymentListener;
import com.ixtefen.pay.android.model.Order;
import com.ixtefen.pay.android.data.PaymentInfo;
import com.ixtefen.pay.android.data.PaymentResult;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopupActivity extends BaseActivity implements PaymentCallbackHub.OptionsCallback, PaymentListener {
    /**
     * Currency-update listener that calls refreshBalance(); it is registered in onCreate and
     * unregistered in onDestroy.
     */
    EventHandler currencyListener = new TopupBalanceReceiver(this);
    CompatLoadingProgressBar progressBar;
    CoordinatorLayout coordinatorLayout;
    RecyclerView recyclerView;
    TextView titleView;
    TextView coinView;
    TextView silverView;
    /**
     * Last payment the hub reported as PROCESSED. The resend action syncs it again, and it is
     * saved under last_transaction when the state is saved.
     */
    PaymentInfo lastTransaction;

    /**
     * Options from the first order item of the latest successful options load. The adapter reads
     * this field directly, so every reassignment must be followed by notifyDataSetChanged().
     */
    private List<Order.PaymentOption> paymentOptions;
    private TopupAdapter optionsAdapter;
    /**
     * True from the options request in startPayment until onOptionsLoaded, so a resume while a
     * request is outstanding does not send a second one.
     */
    private boolean paymentPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder stays bound until onDestroy, so payment sync results reach this activity even
        // while it is paused.
        eventRegistrar = EventBinders.createBinder(this);
        eventRegistrar.bind();
        AppContext.getInstance().getEventBusHelper().registerListener(currencyListener);

        // Restores a processed transaction so the resend action still works after the activity is
        // recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("last_transaction")) {
            lastTransaction = (PaymentInfo) savedInstanceState.getSerializable("last_transaction");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventRegistrar.unbind();
        AppContext.getInstance().getEventBusHelper().unregisterListener(currencyListener);
    }

    /**
     * Expects the view fields to be assigned already. It installs the adapter over an empty list
     * before any options arrive, shows the profile's current balance, and sends a currency request
     * for the user through UserCurrencyJob.
     */
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // An empty list keeps getItemCount() at zero until onOptionsLoaded replaces it.
        paymentOptions = new ArrayList<>();
        optionsAdapter = new TopupAdapter();
        recyclerView.setAdapter(optionsAdapter);

        int space = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(
                space,
                ContextCompat.getColor(this, R.color.divider_color),
                ScreenUtil.dpToPx(1)));

        refreshBalance();
        titleView.setText(R.string.tt_topup);

        UserCurrencyRequest request = new UserCurrencyRequest(pluginData.getUid(), 63);
        new UserCurrencyJob(request, 0L).sendRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after a failed or finished load, returning to this screen asks
        // for the options again.
        startPayment();
        analytics.setScreenName("Topup Activity");
        analytics.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A transaction is saved only when one exists; onCreate checks containsKey before reading
        // it back.
        if (lastTransaction != null) {
            outState.putSerializable("last_transaction", lastTransaction);
        }
    }

    final void startPayment() {
        // Builds an order with quantity 0 and the silver item name only to fetch the options; the
        // adapter's click handler supplies the chosen option later.
        if (!paymentPending) {
            // get payment options
            Order.Builder builder = new Order.Builder()
                    .setChannelId("10004")
                    .setUserId(String.format(Locale.ENGLISH, "%d", pluginData.getUid()))
                    .setAuthToken(GGLoginSession.getCurrentSession().getTokenValue().getAuthToken())
                    .setType(0)
                    .setQuantity(0)
                    .setPlatform(GGLoginSession.getCurrentSession().getPlatform())
                    .setItemName(getString(R.string.tt_profile_silver));

            PaymentCallbackHub.pay(this, builder.build(), this);
            paymentPending = true;
        }
    }

    @Override
    public void onOptionsLoaded(List<Order.OrderItem> options, Exception result) {
        // Cleared before the outcome is checked, so both success and failure allow a new request.
        paymentPending = false;
        // Only the first order item is used. When result is non-null, options is never read, so an
        // error with a null list still reaches the retry message.
        if (result == null && !options.isEmpty()) {
            this.paymentOptions = options.get(0).getOptions();
            optionsAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showActionMessage(coordinatorLayout, R.string.tt_fail_to_load_payment_options,
                    R.string.tt_retry, new RetryPaymentListener(this));
        }
    }

    protected void close() {
        finish();
    }

    /**
     * Called after a successful sync: it hides the progress bar, shows the returned silver count
     * and sets RESULT_OK, so the caller gets OK even if the user leaves without tapping the close
     * action.
     */
    public void showTopupResult(TopupReply topupReply) {
        progressBar.hide();
        silverView.setText(String.valueOf(topupReply.Silver));
        setResult(RESULT_OK);
        ToastUtil.showActionMessage(coordinatorLayout, R.string.tt_topup_completed,
                R.string.tt_ok, new CloseClickListener(this));
    }

    /**
     * Called after a failed sync: the indefinite message stays until the user taps retry, which
     * resends lastTransaction, and the error text is reported by a background job.
     */
    public void showSyncError(String err) {
        progressBar.hide();
        ToastUtil.showActionMessageWithDuration(coordinatorLayout, R.string.tt_fail_to_sync_payment,
                R.string.tt_retry, Snackbar.LENGTH_INDEFINITE,
                new ResendPaymentListener(this));
        bus.addJobInBackground(new ReportKeyEventJob(err));
    }

    /**
     * Re-reads the profile from AppContext and replaces pluginData, so later orders also use the
     * refreshed profile.
     */
    public void refreshBalance() {
        pluginData = AppContext.getInstance().getMyProfile();
        silverView.setText(String.valueOf(pluginData.getSilver()));
        coinView.setText(String.valueOf(pluginData.getShells()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1005 is the request code the adapter passes with a chosen option; every other result
        // goes to GGPlatform.
        if (requestCode == 1005) {
            PaymentCallbackHub.handleResult(data);
        } else {
            GGPlatform.handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onPaymentResult(PaymentResult result, Exception error, PaymentInfo paymentInfo) {
        // Only PROCESSED starts a sync; any other result just shows a message and leaves
        // lastTransaction unchanged.
        if (result == PaymentResult.PROCESSED) {
            progressBar.show();
            // Stored before the sync is queued, so a failed sync can be resent from this value and
            // survives recreation.
            lastTransaction = paymentInfo;
            SyncTopupTask syncTask = new SyncTopupTask(paymentInfo);
            bus.addJobInBackground(syncTask);
        } else {
            ToastUtil.showMessage(coordinatorLayout, R.string.tt_unable_to_complete_payment);
        }
    }

    /**
     * Holds the name and price views of one option row; rootView carries the bound option as its
     * tag for the click handler.
     */
    private static class TopupItemHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView priceView;
        private View rootView;

        public TopupItemHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.tt_topup_item_name);
            priceView = (TextView) itemView.findViewById(R.id.tt_topup_item_price);
        }
    }

    /**
     * Adapter over the outer paymentOptions field. A single click listener serves all rows and
     * reads the bound option from the tapped view's tag.
     */
    private class TopupAdapter extends RecyclerView.Adapter<TopupItemHolder> implements View.OnClickListener {

        @Override
        public TopupItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topup_option_item_layout, parent, false);
            // Attached once at creation; the tag set in onBindViewHolder tells which option a
            // recycled row currently shows.
            view.setOnClickListener(this);
            return new TopupItemHolder(view);
        }

        @Override
        public void onBindViewHolder(TopupItemHolder holder, int position) {
            Order.PaymentOption option = paymentOptions.get(position);

            holder.priceView.setText(option.getPrice());
            holder.nameView.setText(option.getName());
            holder.rootView.setTag(option);
        }

        @Override
        public int getItemCount() {
            return paymentOptions.size();
        }

        @Override
        public void onClick(View v) {
            // Builds the same order as startPayment but passes the selected option and request
            // code 1005, so the result returns through onActivityResult to
            // PaymentCallbackHub.handleResult.
            Order.PaymentOption option = (Order.PaymentOption) v.getTag();
            Order.Builder builder = new Order.Builder()
                    .setChannelId("10004")
                    .setUserId(String.format(Locale.ENGLISH, "%d", pluginData.getUid()))
                    .setAuthToken(GGLoginSession.getCurrentSession().getTokenValue().getAuthToken())
                    .setType(0)
                    .setQuantity(0)
                    .setPlatform(GGLoginSession.getCurrentSession().getPlatform())
                    .setItemName(getString(R.string.tt_profile_silver));

            PaymentCallbackHub.pay(TopupActivity.this, builder.build(), TopupActivity.this, option, 1005);
        }
    }
}
