/*
 * Forwards a click on its view to closeIncome, which finishes the income screen it belongs to.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class IncomeClickListener implements View.OnClickListener {
    final IncomeActivity_ activity;

    IncomeClickListener(IncomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeIncome();
    }
}
