/*
 * Keeps the Context it is built with and fixed preference key names for transaction data. It
 * defines no methods beyond its constructor.
 */
package com.ixtefen.android.talktalk.plugin.di;

import android.content.Context;

public class TransactionStore {

    private final String pendingExistsKey = "pending_exists";

    private final String emptyValue = "";

    private final String txnPointsKey = "txn_points";

    private final String sessionKeyFormat = "transaction_session_%1$d";

    private Context context;

    public TransactionStore(Context context) {
        this.context = context;
    }

}
