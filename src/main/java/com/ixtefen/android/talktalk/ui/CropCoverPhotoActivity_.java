/*
 * Generated AndroidAnnotations subclass of CropPhotoActivity that fills its fields from intent
 * extras and binds its layout views. During onCreate it registers as a view-change listener on its
 * own notifier and reads the "imagePath" and "outputImagePath" extras before the parent onCreate
 * runs. It then sets the layout, which triggers onViewChanged to bind the crop views, attach save
 * and cancel handlers and call setupCropView. The nested builder produces the matching intent for
 * callers.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.app.ActivityCompat;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.ui.widget.CompatLoadingProgressBar;
import com.ixtefen.cropimage.library.CropImageView;

public final class CropCoverPhotoActivity_ extends CropPhotoActivity implements HasViews, OnViewChangedListener {
   private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

   @Override
   public View findViewById(int id) {
      return super.findViewById(id);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
      // Extras are read here, before super.onCreate, so sourcePath and outputPath are already set
      // when the parent's onCreate runs.
      this.injectDependencies(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousInjector);
      // Setting the layout after the previous notifier is restored still reaches onViewChanged,
      // because the overrides notify this.injector directly.
      this.setContentView(R.layout.activity_crop_cover_photo);
   }

   private void injectDependencies(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.readIntentExtras();
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      this.injector.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.injector.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      this.injector.notifyViewChanged(this);
   }

   public static CropCoverPhotoActivity_.CropCoverPhotoIntentBuilder createIntentBuilder(Context context) {
      return new CropCoverPhotoActivity_.CropCoverPhotoIntentBuilder(context);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Platforms before API 5 do not call onBackPressed() themselves
      if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
         this.onBackPressed();
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onViewChanged(HasViews finder) {
      this.cropProgressBar = (CompatLoadingProgressBar)finder.findViewById(R.id.ttProgressBar);
      this.cropContainer = (LinearLayout)finder.findViewById(R.id.ttButtonLayout);
      this.cropImageView = (CropImageView)finder.findViewById(R.id.ttCropImage);
      View view = finder.findViewById(R.id.ttSaveButton);
      if(view != null) {
         view.setOnClickListener(new CropConfirmListener(this));
      }

      view = finder.findViewById(R.id.ttCancelButton);
      if(view != null) {
         view.setOnClickListener(new CropCancelListener(this));
      }

      // setupCropView runs last, after the three views and both handlers are in place.
      this.setupCropView();
   }

   /**
    * Each extra is copied only when its key is present, so a missing key or a missing extras
    * bundle leaves the field unchanged. A key that is present with a null value sets the field to
    * null.
    */
   private void readIntentExtras() {
      Bundle mIntent_ = this.getIntent().getExtras();
      if(mIntent_ != null) {
         if(mIntent_.containsKey("imagePath")) {
            this.sourcePath = mIntent_.getString("imagePath");
         }

         if(mIntent_.containsKey("outputImagePath")) {
            this.outputPath = mIntent_.getString("outputImagePath");
         }
      }

   }

   /**
    * Extras are read again here so a later setIntent updates sourcePath and outputPath; calling
    * only super.setIntent would leave the old values in place.
    */
   @Override
   public void setIntent(Intent newIntent) {
      super.setIntent(newIntent);
      this.readIntentExtras();
   }

   public static class CropCoverPhotoIntentBuilder extends ActivityIntentBuilder<CropCoverPhotoActivity_.CropCoverPhotoIntentBuilder> {
      private android.support.v4.app.Fragment supportFragment;
      private Fragment fragment;

      public CropCoverPhotoIntentBuilder(Context context) {
         super(context, CropCoverPhotoActivity_.class);
      }

      /**
       * The launch target is chosen in this order: support fragment, framework fragment, an
       * Activity context, and otherwise a plain startActivity. For example, a builder made from an
       * Application context takes the last branch, so requestCode is dropped and no result comes
       * back.
       */
      @Override
      public void startForResult(int requestCode) {
         if(this.supportFragment != null) {
            // This branch does not pass lastOptions.
            this.supportFragment.startActivityForResult(this.intent, requestCode);
         } else if(this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
         } else if(this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
         } else {
            this.context.startActivity(this.intent, this.lastOptions);
         }

      }

      /**
       * Stored under "imagePath", the key that readIntentExtras copies into sourcePath.
       */
      public CropCoverPhotoActivity_.CropCoverPhotoIntentBuilder sourcePath(String imagePath) {
         return super.extra("imagePath", imagePath);
      }

      /**
       * Stored under "outputImagePath", the key that readIntentExtras copies into outputPath.
       */
      public CropCoverPhotoActivity_.CropCoverPhotoIntentBuilder outputPath(String outputImagePath) {
         return super.extra("outputImagePath", outputImagePath);
      }
   }
}
