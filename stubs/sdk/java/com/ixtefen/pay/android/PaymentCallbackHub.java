// Stand-in for the ixtefen payment SDK's PaymentCallbackHub (com.ixtefen.pay.android): loads the
// payment options and takes payments. No payment service is reachable here, so the options
// request times out and every payment answers unpaid.
package com.ixtefen.pay.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixtefen.pay.android.data.PaymentInfo;
import com.ixtefen.pay.android.data.PaymentResult;
import com.ixtefen.pay.android.exception.PaymentException;
import com.ixtefen.pay.android.model.Order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PaymentCallbackHub {
    private static final PaymentCallbackHub instance = new PaymentCallbackHub();

    static ListCallback<Order.OrderItem> orderListCallback;
    static ListCallback<PaymentInfo> resultListCallback;

    final List<PaymentListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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
        new ListResultCallback().onTimeout();
    }

    /** Pays for one option; the outcome goes to listener on the main thread. */
    public static void pay(Activity activity, Order order, PaymentListener listener, Order.PaymentOption option,
            int requestCode) {
        synchronized (instance.listeners) {
            instance.listeners.add(listener);
        }
        instance.notifyUnpaid();
    }

    /** The result of the payment screen started with the request code given to pay. */
    public static void handleResult(Intent data) {
        instance.notifyUnpaid();
    }

    private void notifyUnpaid() {
        post(new ResultNotifier(this, PaymentResult.FAILED,
                new PaymentException("payment service not reachable"), null));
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
