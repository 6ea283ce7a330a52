package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.util.CommonUtils;

import java.util.UUID;

/**
 * The captcha asked for when the server wants one at sign-up: the captcha image, a field for
 * the code and an OK button. OK hands (captcha key, entered code) to the listener.
 */
public class CaptchaView extends LinearLayout implements View.OnClickListener {

    public interface CaptchaListener {
        void onCaptchaEntered(Pair<String, String> captcha);
    }

    CommonUtils commonUtils;

    ImageView captchaImage;
    EditText captchaInput;
    Button okButton;
    CaptchaListener listener;
    /** Names the captcha this view shows, so the server can check the code against it. */
    final String captchaKey = UUID.randomUUID().toString();

    public CaptchaView(Context context) {
        super(context);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the view; InflatedCaptchaView calls it once. */
    void setupViews(CaptchaListener listener) {
        TalkTalkApplication.getAppComponent().inject(this);
        this.listener = listener;
        setOrientation(VERTICAL);
        captchaImage = new ImageView(getContext());
        captchaInput = new EditText(getContext());
        captchaInput.setSingleLine(true);
        okButton = new Button(getContext());
        okButton.setText(R.string.tt_ok);
        okButton.setOnClickListener(this);
        addView(captchaImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(captchaInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(okButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** An empty code is not sent. */
    @Override
    public void onClick(View view) {
        String code = captchaInput.getText().toString().trim();
        if (!TextUtils.isEmpty(code) && listener != null) {
            listener.onCaptchaEntered(new Pair<String, String>(captchaKey, code));
        }
    }
}
