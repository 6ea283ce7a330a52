/*
 * Panel for picking a gift and a quantity and sending them to one receiver. initViews builds
 * everything once. It inflates the layout and takes shared services from AppContext. It sets up
 * the gift pager, whose list loads in the background, the fixed quantity popup, a keypad dialog
 * for other quantities and a send confirm dialog. Each of these is wired to small listener classes
 * that read and write this view's package-private fields. The selection state (selectedGift,
 * quantity, isFlower and flowerBalance) is changed by those listeners and continuations and read
 * by updateSendButton and sendGift, with background tasks returning to the UI thread before they
 * touch views.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v4.content.ContextCompat;
import bolts.Task;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.Gift;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.viewpagerindicator.LinePageIndicator;

import java.util.Map;

public class GiftSelectView extends LinearLayout {

    /**
     * Maps each quantity to its label resource; iteration order sets the popup's row order.
     */
    private final static Map<Integer, Integer> quantityLabels = new QuantityOptions();
    com.ixtefen.android.talktalk.plugin.util.EventBusHelper eventLogger;
    com.ixtefen.android.talktalk.plugin.data.MyProfile wallet;
    com.ixtefen.android.talktalk.plugin.di.FollowNotifyStore giftSender;
    com.ixtefen.android.talktalk.plugin.network.ConnectionManager userSession;
    GiftPager pageManager;
    GiftPagerAdapter pagerAdapter;
    Gift selectedGift;
    com.ixtefen.android.talktalk.plugin.data.FlowerBalance flowerBalance;
    /**
     * Starts at 1, matching the row that is highlighted when the popup is built.
     */
    int quantity = 1;
    int selectedIndex = 0;
    /**
     * Replaced as soon as the first gift finishes loading.
     */
    boolean isFlower = true;
    /**
     * View holding options for quantity
     */
    LinearLayout quantityPopupView;
    private LinearLayout quantityItemsLayout;
    /**
     * For other quantity selection dialog.
     */
    AlertDialog quantityDialog;
    /**
     * For confirm gift sending dialog.
     */
    AlertDialog confirmDialog;
    /**
     * Use popup the quantity options
     */
    PopupWindow quantityPopup;
    RelativeLayout sendQuantityLayout;
    /**
     * The current selected gift
     */
    ImageView giftImage;
    TTTextView multiplyLabel;
    TTTextView quantityText;
    TTTextView directRightLabel;
    /**
     * The gift pager. It is a combination of a number of {@link GiftListView}s.
     */
    private ViewPager giftPager;
    private TTButton topupButton;
    private TTButton sendButton;
    LinearLayout quantitySelector;
    private boolean initialized = false;
    /**
     * Read by ConfirmSendListener; when set, the sender's uid is stored so later sends skip the
     * confirm dialog.
     */
    boolean dontAskAgain = false;
    /**
     * A value of -1 means the receiver is not in the channel; sendGift and SendButtonListener then
     * post an error instead of sending.
     */
    int receiverId;
    String receiverName;
    String receiverAvatar;

    com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter.TopupListener
            topupListener;

    /**
     * Register listener for top up request
     */
    public void setOnTopup(
            com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter.TopupListener
                    listener) {
        topupListener = listener;
    }

    public GiftSelectView(Context context) {
        super(context);

        initViews();
    }

    /**
     * These fields are read each time the confirm dialog is filled and each time sendGift runs, so
     * a change applies to the next send.
     */
    public void setReceiver(int uid, String name, String image) {
        receiverId = uid;
        receiverName = name;
        receiverAvatar = image;
    }

    /**
     * Closes whichever of the popup and the two dialogs is showing; each one is checked for null
     * and visibility first.
     */
    public void dismissDialogs() {
        if (quantityPopup != null && quantityPopup.isShowing()) {
            quantityPopup.dismiss();
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        if (quantityDialog != null && quantityDialog.isShowing()) {
            quantityDialog.dismiss();
        }
    }

    /**
     * Enable the top up button.
     */
    public void enableTopup() {
        topupButton.setEnabled(true);
    }

    /**
     * Initialize views
     */
    private void initViews() {

        // Inflating into this view lets the findViewById calls below find the layout's children.
        inflate(getContext(), R.layout.select_gift_layout, this);

        // Services are looked up once and kept in fields for the listener classes.
        eventLogger = com.ixtefen.android.talktalk.plugin.di.AppContext.getInstance().getEventBusHelper();
        giftSender = com.ixtefen.android.talktalk.plugin.di.AppContext.getInstance().getFollowNotifyStore();
        userSession = com.ixtefen.android.talktalk.plugin.di.AppContext.getInstance().getConnectionManager();
        wallet = com.ixtefen.android.talktalk.plugin.di.AppContext.getInstance().getMyProfile();
        // Built before the adapter, which takes its page count and its pages from it.
        pageManager = new GiftPager(getContext(), this,
                com.ixtefen.android.talktalk.plugin.util.ScreenUtil.getScreenWidth());
        giftPager = findViewById(R.id.ttGiftPager);
        pagerAdapter = new GiftPagerAdapter();
        giftPager.setAdapter(pagerAdapter);
        // The list loads off the main thread; onSuccess runs GiftListContinuation on the UI thread
        // only when the call returned without error.
        Task.callInBackground(new GiftListCallable(this))
                .onSuccess(new GiftListContinuation(this), Task.UI_THREAD_EXECUTOR);

        LinePageIndicator pageIndicator = findViewById(R.id.ttPageIndicator);
        pageIndicator.setViewPager(giftPager, 0);

        // Set quantity options.
        LayoutInflater giftViewinflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        quantityPopupView = (LinearLayout) giftViewinflater
                .inflate(R.layout.quantity_popup, null);
        quantityItemsLayout = quantityPopupView.findViewById(R.id.ttItemLayout);
        // Counts insertion positions so the rows appear in the map's order.
        int index = 0;
        for (Integer number : quantityLabels.keySet()) {
            LinearLayout quantityItem = (LinearLayout) giftViewinflater
                    .inflate(R.layout.quantity_item, null);
            TTTextView quantityNumber = quantityItem
                    .findViewById(R.id.ttQuantityItemNumber);
            TTTextView quantityDesc = quantityItem
                    .findViewById(R.id.ttQuantityItemString);
            quantityNumber.setText(number.toString());
            // The label is shown in parentheses after the number.
            quantityDesc.setText("(" + getResources().getString(quantityLabels.get(number)) + ")");

            // Highlights 1 up front to match the default quantity; selectQuantity later recolours
            // all rows.
            if (number == 1) {
                quantityItem.setBackgroundColor(
                        ContextCompat.getColor(getContext(),
                                R.color.list_focus_bg));
            }
            quantityItem.setOnClickListener(new QuantityItemListener(this, number));
            quantityItemsLayout.addView(quantityItem, index);
            index++;
        }
        // put the dialog to add a custom quantity
        NumberKeypadView numberPick = new NumberKeypadView(getContext());
        // Keypad dialog for other quantities: OK applies the keypad's number, and Cancel just
        // closes the dialog.
        quantityDialog = new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.tt_enter_gift_quantity))
                .setView(numberPick)
                .setPositiveButton(R.string.tt_ok, new ConfirmQuantityListener(this, numberPick))
                .setNegativeButton(R.string.tt_cancel, new CancelDialogListener(this))
                .create();
        quantityDialog.setCanceledOnTouchOutside(true);
        quantityDialog.getWindow()
                .setType(WindowManager.LayoutParams.TYPE_TOAST);
        // Other number option
        TTTextView otherNumber = quantityPopupView.findViewById(R.id.ttOtherNumber);
        otherNumber.setOnClickListener(new OtherNumberListener(this));

        // Measuring with unspecified sizes gives the popup view a measured width and height before
        // it is ever shown, and QuantityPopupClickListener uses them to place it.
        quantityPopupView.measure(0, 0);
        quantityPopup = new PopupWindow(quantityPopupView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Hack for dismiss the popup.
        quantityPopup.setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color
                        .transparent)));
        // Together with the background set above, outside touches close the popup, and focus keeps
        // input on the popup while it is open.
        quantityPopup.setOutsideTouchable(true);
        quantityPopup.setFocusable(true);
        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            quantityPopup.setElevation(10);
        }

        quantityPopupView.setOnClickListener(new DismissClickListener(this));

        // Confirm your gift
        LinearLayout gift_view = (LinearLayout) giftViewinflater
                .inflate(R.layout.confirm_gift_view, null);
        ImageView confirmGiftImage = gift_view.findViewById(R.id.ttConfirmImage);
        ImageView receiverImage = gift_view
                .findViewById(R.id.ttConfirmAvatar);
        TextView numberText = gift_view
                .findViewById(R.id.ttConfirmQuantity);
        TextView stageName = gift_view
                .findViewById(R.id.ttConfirmSingerName);
        TextView totalprice = gift_view
                .findViewById(R.id.ttConfirmCost);
        Button confirmBtn = gift_view
                .findViewById(R.id.ttConfirmButton);
        LinearLayout dontAskLayout = gift_view
                .findViewById(R.id.ttDontAskLayout);
        ImageView dontAskCheckbox = gift_view.findViewById(R.id.ttDontAskCheckBox);
        Button cancelBtn = gift_view.findViewById(R.id.ttConfirmCancelButton);
        // One listener sits on both the row and the checkbox, so tapping either one toggles the
        // same choice.
        ToggleSelectionClickListener dontAskListener = new ToggleSelectionClickListener(this, dontAskCheckbox);
        dontAskLayout.setOnClickListener(dontAskListener);
        dontAskCheckbox.setOnClickListener(dontAskListener);
        confirmBtn.setOnClickListener(new ConfirmSendListener(this));
        cancelBtn.setOnClickListener(new ConfirmCancelListener(this));

        // Put the dialog to confirm sending gifts
        TextView confirmDlgTitle = new TextView(getContext());
        confirmDlgTitle
                .setText(getResources()
                        .getString(R.string.tt_confirm_your_gifts));
        confirmDlgTitle.setTextAppearance(getContext(),
                R.style.TextLabel_confirmgifttitle);
        confirmDlgTitle
                .setPadding(0, com.ixtefen.android.talktalk.plugin.util.ScreenUtil.dpToPx(20), 0, 0);
        confirmDlgTitle.setGravity(Gravity.CENTER);
        confirmDlgTitle.setBackgroundColor(
                getResources().getColor(R.color.white));
        // The custom title view gives the confirm dialog a centred white title with 20 dp of top
        // padding.
        confirmDialog = new AlertDialog.Builder(getContext())
                .setCustomTitle(confirmDlgTitle)
                .setView(gift_view)
                .create();
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.getWindow()
                .setType(WindowManager.LayoutParams.TYPE_TOAST);

        sendQuantityLayout = findViewById(R.id.ttSendGiftQuantityLayout);
        giftImage = findViewById(R.id.ttGiftSendImage);
        multiplyLabel = findViewById(R.id.ttGiftMultiply);
        quantityText = findViewById(R.id.ttGiftQuantity);
        directRightLabel = findViewById(R.id.ttGiftDirectRight);
        topupButton = findViewById(R.id.tt_topup);
        // Set the nagivation between TopUp screen
        topupButton.setOnClickListener(new TopupClickListener(this));

        sendButton = findViewById(R.id.ttSendGiftButton);
        // The confirm dialog's views are handed over so each click can fill them with the current
        // gift, quantity, receiver and cost.
        sendButton.setOnClickListener(new SendButtonListener(this, confirmGiftImage, numberText, receiverImage,
                stageName, totalprice));

        quantitySelector = findViewById(R.id.ttSelectQuantityLayout);
        // Tapping the quantity area opens the fixed quantity popup, but only for non-flower gifts.
        quantitySelector.setOnClickListener(new QuantityPopupClickListener(this));

        // Set activation of send button
        selectQuantity(quantity);

        // Always select the first page
        pageManager.setPage(0);
        // These final steps come after every view is assigned: selectQuantity above needs the
        // quantity rows, quantityText and sendButton, and the gift continuation restyles
        // quantitySelector and the labels.
        loadGift(0);
        /**
         * The initialization is finished
         */
        initialized = true;
    }

    /**
     * Closes all open windows as dismissDialogs does, then calls startAnimations on the page
     * manager.
     */
    public void hide() {
        if (quantityPopup != null && quantityPopup.isShowing()) {
            quantityPopup.dismiss();
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        if (quantityDialog != null && quantityDialog.isShowing()) {
            quantityDialog.dismiss();
        }
        pageManager.startAnimations();
    }

    /**
     * Only stops the page manager's animations.
     */
    public void refreshPages() {
        pageManager.stopAnimations();
    }

    /**
     * Sends the selected gift to the receiver, paying with silver or else with shells.
     */
    final void sendGift() {
        // Nothing is sent when the receiver is -1, which posts an error, or when no gift is
        // selected yet.
        if (receiverId == -1) {
            eventLogger.postEvent(
                    com.ixtefen.android.talktalk.plugin.network.events.gift.errors.ErrorMessages.forError(
                            SendGiftResponse.SendGiftErrorType.ReceiverNotInChannel));
        } else if (selectedGift != null) {
            // Costs scale with quantity: a silverCost of 10 and a quantity of 3 need 30 silver,
            // and the shell total uses getSilverUnits the same way.
            long total_silver = selectedGift.silverCost * quantity;
            long total_shell = selectedGift.getSilverUnits() * quantity;
            // An error is posted only when neither balance covers its total.
            if (wallet.getSilver() < total_silver
                    && wallet.getShells() < total_shell) {
                eventLogger.postEvent(
                        com.ixtefen.android.talktalk.plugin.network.events.gift.errors.ErrorMessages.forError(
                                SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins));
            } else {

                // Silver is preferred, and shells are used when silver falls short: with 20 silver
                // against 30 needed and 50 shells against 30 needed, shells are chosen.
                CurrencyType currency_type = CurrencyType.CURRENCY_SILVER;
                if (wallet.getSilver() < total_silver) {
                    // Check for shells
                    currency_type = CurrencyType.CURRENCY_SHELLS;
                }

                // The request carries GIFT_DUMMY as its type and the selected gift's id as its
                // last argument.
                SendGift request = new SendGift(receiverId,
                        GiftType.GIFT_DUMMY, quantity, currency_type, null,
                        selectedGift.giftId);
                com.ixtefen.android.talktalk.plugin.jobs.misc.SendGiftJob job = new com.ixtefen.android.talktalk.plugin.jobs.misc.SendGiftJob(
                        request);
                // The request is fired without waiting, and nothing here reacts to its result.
                job.sendRequest();
            }

        }

    }

    /**
     * Loads the gift at a position in the background and selects it on the UI thread; if loading
     * fails, the continuation is skipped and the old selection stays.
     */
    public void loadGift(int index) {
        Task.callInBackground(new GiftLoadCallable(this, index))
                .onSuccess(new GiftLoadContinuation(this, index), Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Set the quantity and update UI
     */
    final void selectQuantity(int quantity) {
        // Stored first because rows are matched against this.quantity by their number text; a
        // keypad value such as 7 matches no row, so no row stays highlighted.
        this.quantity = quantity;
        // Select current quantity and de-select all other items
        for (int index = 0; index < quantityItemsLayout.getChildCount(); index++) {
            // Only LinearLayout rows whose first child is a TTTextView are recoloured; other
            // children are skipped.
            if (quantityItemsLayout.getChildAt(index) instanceof LinearLayout) {
                LinearLayout quantityLayoutItem = (LinearLayout) quantityItemsLayout
                        .getChildAt(index);
                if (quantityLayoutItem.getChildCount() > 0
                        && quantityLayoutItem.getChildAt(0) instanceof TTTextView) {
                    TTTextView quantityText = (TTTextView) quantityLayoutItem
                            .getChildAt(0);
                    if (quantityText.getText().toString()
                            .equals(String.valueOf(this.quantity))) {
                        quantityLayoutItem
                                .setBackgroundColor(
                                        ContextCompat.getColor(getContext(),
                                                R.color.list_focus_bg));
                    } else {
                        quantityLayoutItem
                                .setBackgroundColor(
                                        ContextCompat.getColor(getContext(),
                                                R.color.white));
                    }
                }
            }
        }
        // Here quantityText is the field, because the loop's local of that name is out of scope.
        quantityText.setText(String.valueOf(quantity));

        // Refreshes the send button because its rule depends on the quantity.
        updateSendButton();
    }

    /**
     * Update user's flower amounts
     */
    public void updateBalance(com.ixtefen.android.talktalk.plugin.data.FlowerBalance balance) {
        // Stored even for a normal gift, so a later flower selection can show it.
        flowerBalance = balance;
        if (isFlower) {
            // The balance is read without a null check while the flower gift is selected.
            quantityText.setText(String.valueOf(flowerBalance.getAmount()));

            updateSendButton();
        }
        // Passes the balance on to the pages as well.
        if (pageManager != null) {
            pageManager.setFlowerUpdate(flowerBalance);
        }
    }

    /**
     * Update send button enable/disable state
     */
    final void updateSendButton() {
        // The button is disabled when a normal gift has quantity 0, or when the flower is selected
        // with no positive balance (none received, or an amount of 0 or below); otherwise it is
        // enabled. For example, the flower with a balance of 5 is enabled, and a normal gift with
        // a quantity of 3 is enabled.
        if ((quantity == 0 || isFlower)
                && (flowerBalance == null || flowerBalance.getAmount() <= 0 || !isFlower)) {
            sendButton.setEnabled(false);
        } else {
            sendButton.setEnabled(true);
        }
    }

    /**
     * This class takes care of views of the gift pages. It shall update the content as well as
     * managing removing and adding the pages.
     */
    class GiftPagerAdapter extends PagerAdapter {

        /**
         * One layout params object is reused for every page added to the pager.
         */
        private RelativeLayout.LayoutParams layoutParams;

        private GiftPagerAdapter() {
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so identity decides the match.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages come from the page manager and are added at full width and wrapped height.
            GiftListView pageView = pageManager.getPage(position);
            container.addView(pageView, layoutParams);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added for this position.
            container.removeView((GiftListView) object);
        }

        @Override
        public int getCount() {
            // Reflects the page manager's current count; notifyDataSetChanged after the list loads
            // makes the pager read it again.
            return pageManager.getPageCount();
        }

    }

}
