/*
 * Serves native calls coming from a web page's JavaScript bridge: isSupportedMethod filters method
 * names, and handleBridgeCall runs one of four actions using the context held by the shared
 * PaymentBridge. Reading the subscriber ID answers the callback at once when READ_PHONE_STATE is
 * granted. Otherwise it stores the callback ID on the PaymentBridge and requests the permission.
 * The settings and SMS actions only launch activities and send no response through the bridge.
 */
package com.ixtefen.pay.android;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalsabex.sdk.helper.Helper;
import com.ixtefen.pay.android.jsbridge.JsBridge;
import com.ixtefen.pay.android.jsbridge.JsBridge.JsBridgeListener;
import com.ixtefen.pay.android.jsbridge.JsResponse;

import org.json.JSONObject;

class JsBridgeHandler implements JsBridgeListener {
    final PaymentBridge paymentBridge;

    JsBridgeHandler(PaymentBridge paymentBridge) {
        this.paymentBridge = paymentBridge;
    }

    @Override
    public boolean isSupportedMethod(String method) {
        // Null or empty names return false before any comparison, and matching ignores case, so
        // "GETIMSI" is accepted as well as "getImsi".
        return !TextUtils.isEmpty(method) && (method.equalsIgnoreCase("getImsi") || method.equalsIgnoreCase("sendSms") || method.equalsIgnoreCase("sendSmsInApp") || method.equalsIgnoreCase("requestPermissionSetting"));
    }

    @Override
    public boolean handleBridgeCall(JsBridge bridge, String method, JSONObject args, String callbackId) {
        // Starts true and becomes false only in the last branch, so the return value tells the
        // bridge whether the method name was recognised.
        boolean handled = true;
        if (method.equalsIgnoreCase("getImsi")) {
            if (Helper.isHasReadPhoneStatePermission(this.paymentBridge.context)) {
                String imsi = ((TelephonyManager) this.paymentBridge.context.getSystemService("phone")).getSubscriberId();
                JsResponse resp = new JsResponse(0);
                resp.put("imsi", imsi);
                bridge.respond(callbackId, resp);
            } else {
                // the call is answered once the permission request returns
                this.paymentBridge.pendingCallbackId = callbackId;
                ActivityCompat.requestPermissions(this.paymentBridge.context, new String[]{"android.permission.READ_PHONE_STATE"}, 203063);
            }
        } else if (method.equalsIgnoreCase("requestPermissionSetting")) {
            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            settingsIntent.setData(Uri.fromParts("package", this.paymentBridge.context.getPackageName(), null));
            settingsIntent.addFlags(268435456);
            this.paymentBridge.context.startActivity(settingsIntent);
        } else if (method.equalsIgnoreCase("sendSms") || method.equalsIgnoreCase("sendSmsInApp")) {
            // optString gives an empty string for a missing key, so the check below skips the
            // launch if either value is absent; sendSms and sendSmsInApp take the same path.
            String number = args.optString("phoneNum");
            String text = args.optString("text");
            if (!(TextUtils.isEmpty(number) || TextUtils.isEmpty(text))) {
                // SENDTO with an smsto: URI opens a messaging app with the number filled in, and
                // the sms_body extra supplies the text.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + number));
                intent.putExtra("sms_body", text);
                this.paymentBridge.context.startActivity(intent);
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
