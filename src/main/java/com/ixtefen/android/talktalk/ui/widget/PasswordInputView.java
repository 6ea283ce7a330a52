/*
 * Password-style InputView that inflates the sign-up input layout and binds the base class's
 * toggle, highlight, warning and input fields. It wires a click listener on the toggle and a text
 * watcher on the input. The constructor registers the view with its private notifier, and
 * onFinishInflate does the single inflation and binding.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.widget.TTEditText;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PasswordInputView extends InputView implements OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier inflateNotifier = new OnViewChangedNotifier();

    public PasswordInputView(Context context) {
        super(context);
        initInjector();
    }

    /**
     * Builds the view from code and calls onFinishInflate itself, since the framework calls it
     * only after XML inflation.
     */
    public static InputView create(Context context) {
        PasswordInputView view = new PasswordInputView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.sign_up_input, this);
            inflateNotifier.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void initInjector() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(inflateNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        toggle = (ImageView) viewFinder.findViewById(R.id.tt_input_password_toggle);
        highlight = viewFinder.findViewById(R.id.tt_input_side_highlight);
        warning = (TextView) viewFinder.findViewById(R.id.tt_input_warning);
        input = (TTEditText) viewFinder.findViewById(R.id.tt_input_content);
        // Listeners attach only to views found in the layout, so a missing id leaves that feature
        // off.
        if (toggle != null) {
            toggle.setOnClickListener(new PasswordToggleListener(this));
        }
        // Looks up the input's id again, typed as TextView, to attach the watcher.
        TextView password = (TextView) viewFinder.findViewById(R.id.tt_input_content);
        if (password != null) {
            password.addTextChangedListener(new InputTextWatcher(this));
        }
    }
}
