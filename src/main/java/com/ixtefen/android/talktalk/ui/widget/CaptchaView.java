package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.logging.core.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.UUID;

/**
 * The captcha asked for when the server wants one at sign-up: the captcha image the account host
 * serves for this view's key, a field for the code and an OK button. OK hands (captcha key,
 * entered code) to the listener.
 */
public class CaptchaView extends LinearLayout implements View.OnClickListener {

    private static final String CAPTCHA_URL = "https://account.example/captcha?key=";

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
        loadCaptchaImage();
    }

    /** Fetches the image with the app's HTTP client; when that fails the image stays empty. */
    private void loadCaptchaImage() {
        Request request = new Request.Builder().url(CAPTCHA_URL + captchaKey).build();
        TalkTalkApplication.getAppComponent().getAuthTimer().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] image = response.body().bytes();
                final Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                captchaImage.post(new Runnable() {
                    @Override
                    public void run() {
                        captchaImage.setImageBitmap(bitmap);
                    }
                });
            }
        });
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
