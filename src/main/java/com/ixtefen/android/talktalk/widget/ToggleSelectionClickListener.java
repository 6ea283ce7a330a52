/*
 * Click handler that flips the host GiftSelectView's dontAskAgain flag and shows the checkbox
 * image that matches the new value.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.R;

class ToggleSelectionClickListener implements View.OnClickListener {

    final GiftSelectView host;
    final ImageView checkBox;

    ToggleSelectionClickListener(GiftSelectView host, ImageView checkBox) {
        this.host = host;
        this.checkBox = checkBox;

    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before the image is chosen, so the image always shows the value
        // after the click.
        host.dontAskAgain = !host.dontAskAgain;
        if (host.dontAskAgain) {
            checkBox.setImageResource(R.drawable.img_selection_box_select);
        } else {
            checkBox.setImageResource(R.drawable.img_selection_box_normal);
        }
    }
}
