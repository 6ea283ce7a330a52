/*
 * Generated AndroidAnnotations subclass of PhotoChooserActivity that wires up the layout's views
 * after setContentView. onCreate registers this activity as a view-change listener on its own
 * notifier, runs the parent onCreate, then sets the layout. Each setContentView overload notifies
 * the listener, and its onViewChanged binds the cover image, attaches three button handlers and
 * calls setupCoverLayout.
 */
package com.ixtefen.android.talktalk.ui;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.R;

public final class ChooseCoverPhotoActivity_ extends PhotoChooserActivity implements HasViews, OnViewChangedListener {
   private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

   @Override
   public View findViewById(int id) {
      return super.findViewById(id);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // This activity's own notifier is current only around the registration and the parent
      // onCreate, so the listener lands on this.injector, and the previous notifier is restored
      // afterwards.
      OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
      this.injectDependencies(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousInjector);
      // This call comes after the notifier is restored, yet it still reaches onViewChanged,
      // because the overridden setContentView notifies this.injector directly.
      this.setContentView(R.layout.activity_choose_cover_photo);
   }

   private void injectDependencies(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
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

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Platforms before API 5 do not call onBackPressed() themselves
      if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
         // A repeat count of 0 limits this to the first press
         // of a held key.
         this.onBackPressed();
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onViewChanged(HasViews finder) {
      this.coverView = (ImageView)finder.findViewById(R.id.ttCoverPhoto);
      View view = finder.findViewById(R.id.ttCancelButton);
      // A button missing from the layout is skipped, and no handler is attached for it.
      if(view != null) {
         view.setOnClickListener(new CancelClickListener2(this));
      }

      view = finder.findViewById(R.id.ttTakePhotoButton);
      if(view != null) {
         view.setOnClickListener(new CameraClickListener(this));
      }

      view = finder.findViewById(R.id.ttChooseGalleryButton);
      if(view != null) {
         view.setOnClickListener(new GalleryClickListener(this));
      }

      // setupCoverLayout runs after coverView and the handlers are set, even when some of those
      // views were absent, in which case coverView may be null.
      this.setupCoverLayout();
   }
}
