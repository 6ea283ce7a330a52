/*
 * Persists one pending top-up transaction per singer id, each in its own preferences file.
 * savePendingRequest writes the id, the points and a pending flag. getPendingRequest rebuilds a
 * TopupRequest while that flag is set, and clearPendingRequest empties the file.
 */
package com.ixtefen.android.talktalk.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtefen.android.talktalk.protocol.TopupRequest;

import java.util.Locale;

public class TopupSessionStore
{
    private final String pendingKey = "pending_exists";
    private final String txnIdKey = "txn_id";
    private final String txnPointsKey = "txn_points";

    private final String sessionNameFormat = "transaction_session_%1$d";
    private Context context;

    public TopupSessionStore(Context context)
    {
        this.context = context;
    }

    public TopupRequest getPendingRequest(int singerId)
    {
        // Example: singerId 42 gives the file transaction_session_42, the same name
        // getSessionPrefs builds.
        String name = String.format(Locale.ENGLISH, sessionNameFormat, singerId);
        SharedPreferences prefs = context.getSharedPreferences(name, 0);

        if (prefs.getBoolean(pendingKey, false))
        {
            TopupRequest.Builder builder = new TopupRequest.Builder();
            builder.Point = prefs.getInt(txnPointsKey, 0);
            builder.TransactionId = prefs.getString(txnIdKey, "");
            return builder.build();
        }

        // Null means no pending transaction, including after clearPendingRequest.
        return null;
    }

    public void savePendingRequest(String transactionId, int points, int singerId)
    {
        SharedPreferences prefs = getSessionPrefs(singerId);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(txnIdKey, transactionId);
        editor.putInt(txnPointsKey, points);
        editor.putBoolean(pendingKey, true);
        // All three values go in one edit, and apply writes them asynchronously.
        editor.apply();
    }

    public void clearPendingRequest(int singerId)
    {
        SharedPreferences prefs = getSessionPrefs(singerId);
        prefs.edit().clear().apply();
    }

    private SharedPreferences getSessionPrefs(int singerId)
    {
        String name = String.format(Locale.ENGLISH, sessionNameFormat, singerId);
        return context.getSharedPreferences(name, 0);
    }
}
