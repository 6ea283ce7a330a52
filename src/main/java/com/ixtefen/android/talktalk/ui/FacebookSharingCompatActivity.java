/*
 * Activity that shows the Facebook share dialog for a link and reports the outcome to its caller
 * as an activity result. start passes the link Uri as an extra and launches with request code
 * 1004. onResume builds and shows the dialog while no result has been delivered. The dialog's
 * result comes back through onActivityResult into the CallbackManager, which calls onSuccess,
 * onCancel or onError, and each of these sets the result and finishes.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v7.app.AppCompatActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.share.model.ShareLinkContent;

public class FacebookSharingCompatActivity extends AppCompatActivity implements FacebookCallback {
   private CallbackManager callbackManager;
   /**
    * Every callback sets this flag, so the dialog is not shown again on a later resume.
    */
   private boolean resultDelivered = false;

   @Override
   public void onSuccess(Object result) {
      // Narrows the untyped callback result to Sharer.Result.
      this.onShareSucceeded((Sharer.Result)result);
   }

   public static void start(Activity activity, Uri url) {
      Intent intent = new Intent(activity, FacebookSharingCompatActivity.class);
      intent.putExtra("param_url", url);
      activity.startActivityForResult(intent, 1004);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.callbackManager = CallbackManager.Factory.create();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Show the share dialog only until a result has come back
      if(!this.resultDelivered) {
         Uri url = (Uri)this.getIntent().getParcelableExtra("param_url");
         ShareLinkContent shareToFacebookLink = (new ShareLinkContent.Builder()).setContentUrl(url).build();
         ShareDialog shareDialog = new ShareDialog(this);
         shareDialog.registerCallback(this.callbackManager, this);
         shareDialog.show(shareToFacebookLink);
      }

   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Forwarding the result here is what triggers the share callbacks. Since the platform calls
      // onActivityResult before onResume, resultDelivered is already set by the time onResume
      // checks it.
      this.callbackManager.onActivityResult(requestCode, resultCode, data);
   }

   public void onShareSucceeded(Sharer.Result result) {
      this.resultDelivered = true;
      this.setResult(Activity.RESULT_OK);
      this.finish();
   }

   @Override
   public void onCancel() {
      this.resultDelivered = true;
      this.setResult(Activity.RESULT_CANCELED);
      this.finish();
   }

   @Override
   public void onError(FacebookException error) {
      this.resultDelivered = true;
      // An error reports RESULT_CANCELED, the same as a cancel, so callers cannot tell the two
      // apart.
      this.setResult(Activity.RESULT_CANCELED);
      this.finish();
   }
}
