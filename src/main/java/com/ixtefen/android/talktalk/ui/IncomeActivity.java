/*
 * Shows a stored income amount under a fixed title, and closes itself when asked.
 */
package com.ixtefen.android.talktalk.ui;

import android.widget.TextView;

import com.ixtefen.android.talktalk.R;

public class IncomeActivity extends BaseActivity {
    TextView incomeAmountView;
    TextView incomeTitleView;
    long income;

    protected void refreshIncome() {
        // The amount is shown as its plain decimal digits, so 1500 appears as "1500"; income must
        // be set before this runs.
        incomeAmountView.setText(String.valueOf(income));
        incomeTitleView.setText(R.string.tt_income);
    }

    protected void closeIncome() {
        finish();
    }
}
