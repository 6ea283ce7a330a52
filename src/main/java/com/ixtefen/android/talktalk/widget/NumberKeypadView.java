/*
 * On-screen numeric keypad that edits a short number in an EditText without the system keyboard.
 * setupKeypad inflates the layout, restricts the field and attaches a click forwarder to every
 * key. onKeyPressed turns a key's view id into an append, a clear or a delete. getNumber reads the
 * entered text back as an int, falling back to 0.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.R;

import java.util.Map;

public class NumberKeypadView extends LinearLayout {
    /**
     * Shared by every instance. Ids missing from it are handled in onKeyPressed as clear or delete
     * keys.
     */
    public static final Map<Integer, Integer> NUMBER_KEY_MAP = new NumberKeyMap();
    private EditText numberInput;

    public NumberKeypadView(Context context) {
        super(context);
        setupKeypad();
    }

    public NumberKeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupKeypad();
    }

    public NumberKeypadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupKeypad();
    }

    private void setupKeypad() {
        inflate(getContext(), R.layout.other_number_layout, this);
        numberInput = (EditText) findViewById(R.id.ttOtherNumberText);

        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = new DigitsInputFilter(this);
        // Caps the text at three characters, so keypad input stays at or below 999.
        filterArray[1] = new InputFilter.LengthFilter(3);
        numberInput.setFilters(filterArray);
        //remove keyboard, keep the cursor
        final int version = Build.VERSION.SDK_INT;
        if (version >= 11) {
            numberInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
            numberInput.setTextIsSelectable(true);
        } else {
            numberInput.setRawInputType(InputType.TYPE_NULL);
            numberInput.setFocusable(true);
        }
        //bind listener to keypad
        final TableLayout keypadLayout = (TableLayout) findViewById(R.id.ttCustomKeyboard);
        // Assumes every child of the keyboard table is a TableRow and every cell in a row is a
        // key. Each key gets its own forwarder bound to this view.
        for (int i = 0; i < keypadLayout.getChildCount(); i++) {
            TableRow row = (TableRow) keypadLayout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).setOnClickListener(new ViewClickForwarder(this));
            }
        }
    }

    /**
     * Digit ids go through appendDigit, and ttClear empties the field. Any other id deletes the
     * last character, so every key in the table that is neither a digit nor clear acts as
     * backspace.
     */
    final void onKeyPressed(int id) {
        Integer number = NUMBER_KEY_MAP.get(id);
        if (number == null) {
            if (id == R.id.ttClear) {
                numberInput.setText(null);
            } else {
                //delete
                String rest = numberInput.getText().toString();
                if (rest.length() > 0) {
                    // For example "105" becomes "10", and the cursor then moves to the end so
                    // later digits append there.
                    String newNumbers = rest.substring(0, rest.length() - 1);
                    numberInput.setText(newNumbers);
                    numberInput.setSelection(newNumbers.length());
                }
            }
            return;
        }
        appendDigit(number);
    }

    private void appendDigit(int number) {
        if (numberInput.getText().length() == 0 && number == 0) { //do not allow 0 in first digit
            return;
        }
        numberInput.append(String.valueOf(number));
    }

    /**
     * Empty or unparsable text is logged and yields 0, and parsed values outside 0 to 1000 are
     * also replaced by 0. For example "25" returns 25 and "" returns 0.
     */
    public int getNumber() {
        int quantity = 0;
        try {
            quantity = Integer.parseInt(numberInput.getText().toString());
            if (quantity > 1000 || quantity < 0) {
                quantity = 0;
            }
        } catch (NumberFormatException nfe) {
            Logger.log("gift quantity cannot be parsed");
        }
        return quantity;
    }

}
