/*
 * Click handler that dismisses the host GiftSelectView's quantityPopup when the view it is
 * attached to is clicked.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final GiftSelectView host;

    DismissClickListener(GiftSelectView host) {
        this.host = host;

    }

    @Override
    public void onClick(View v) {
        host.quantityPopup.dismiss();
    }
}
