// Stand-in for the ZalsaBex sign-in SDK's GarenaAuthActivity (com.zalsabex.sdk): the
// sign-in screen. The sign-in service is offline here, so it closes at once as cancelled.
package com.zalsabex.sdk;

import android.app.Activity;
import android.os.Bundle;

public class GarenaAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
