// Stand-in for the ixtefen payment SDK's PaymentCallbackHub (com.ixtefen.pay.android): loads the
// payment options and takes payments. The options are a few plain silver amounts, handed to the
// SDK's ListResultCallback as the options JSON. A chosen option opens the payment screen
// (GGPayActivity); no payment service is reachable, so it answers unpaid, and that answer reaches
// the listeners through the screen's PendingResultDispatcher and the SDK's ResultNotifier.
package com.ixtefen.pay.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixtefen.pay.android.data.PaymentInfo;
import com.ixtefen.pay.android.data.PaymentResult;
import com.ixtefen.pay.android.exception.PaymentException;
import com.ixtefen.pay.android.model.Order;
import com.zalsabex.sdk.data.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PaymentCallbackHub {
    private static final PaymentCallbackHub instance = new PaymentCallbackHub();
    /** The options on sale: silver amount and price. */
    private static final String[][] OPTIONS = {{"100 Silver", "USD 0.99"}, {"550 Silver", "USD 4.99"},
            {"1200 Silver", "USD 9.99"}};

    static ListCallback<Order.OrderItem> orderListCallback;
    static ListCallback<PaymentInfo> resultListCallback;

    final List<PaymentListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Tells the listeners the payment screen's answer; no payment was made, so it is unpaid. */
    static final GGPayActivity.PendingCallback screenAnswer = new GGPayActivity.PendingCallback() {
        @Override
        public void dispatch(Result result) {
            instance.post(new ResultNotifier(instance, PaymentResult.FAILED,
                    new PaymentException(result.getErrorMessage()), null));
        }
    };

    public interface OptionsCallback {
        void onOptionsLoaded(List<Order.OrderItem> options, Exception error);
    }

    interface ListCallback<T> {
        void onResult(List<T> list, Exception error);
    }

    /** Loads the payment options of the order; the answer goes to callback on the main thread. */
    public static void pay(Activity activity, Order order, final OptionsCallback callback) {
        orderListCallback = new ListCallback<Order.OrderItem>() {
            @Override
            public void onResult(final List<Order.OrderItem> list, final Exception error) {
                instance.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onOptionsLoaded(list, error);
                    }
                });
            }
        };
        new ListResultCallback().onResultObtained(optionsJson());
    }

    /** Pays for one option in the payment screen; the outcome goes to listener on the main thread. */
    public static void pay(Activity activity, Order order, PaymentListener listener, Order.PaymentOption option,
            int requestCode) {
        synchronized (instance.listeners) {
            instance.listeners.add(listener);
        }
        activity.startActivityForResult(new Intent(activity, GGPayActivity.class), requestCode);
    }

    /** The payment screen has closed; its answer already went to the listeners. */
    public static void handleResult(Intent data) {
    }

    private static String optionsJson() {
        try {
            JSONArray options = new JSONArray();
            for (String[] option : OPTIONS) {
                options.put(new JSONObject().put("name", option[0]).put("price", option[1]));
            }
            return new JSONArray().put(new JSONObject().put("options", options)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(Runnable task) {
        mainHandler.post(new PostedRunnable(this, task));
    }

    /** Reads the payments of a result reply: [{"transaction_id": "...", "point": 100}, ...]. */
    public static List<PaymentInfo> parseResultList(String json) {
        try {
            JSONArray items = new JSONArray(json);
            List<PaymentInfo> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                list.add(new PaymentInfo(item.getString("transaction_id"), item.getInt("point")));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
