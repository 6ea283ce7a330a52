/*
 * Generated AndroidAnnotations subclass of IncomeActivity that takes an income amount from its
 * intent and binds the income screen. onCreate registers this activity on its own view-change
 * notifier and reads the "mGold" extra before the parent onCreate, then sets activity_income. That
 * call reaches onViewChanged, which binds the title and amount text views, attaches the back
 * handler and calls refreshIncome.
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
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;

public final class IncomeActivity_ extends com.ixtefen.android.talktalk.ui.IncomeActivity implements HasViews, OnViewChangedListener {
   private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

   @Override
   public View findViewById(int id) {
      return super.findViewById(id);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
      this.injectDependencies(savedInstanceState);
      super.onCreate(savedInstanceState);
      // The previous notifier is restored before setContentView; the layout still reaches
      // onViewChanged because the setContentView overrides notify this.injector themselves.
      OnViewChangedNotifier.replaceNotifier(previousInjector);
      this.setContentView(R.layout.activity_income);
   }

   private void injectDependencies(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Reading the extra here means income is set before super.onCreate and before refreshIncome
      // runs.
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

   public static IncomeActivity_.IncomeIntentBuilder createIntentBuilder(Context context) {
      return new IncomeActivity_.IncomeIntentBuilder(context);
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
      this.incomeTitleView = (TextView)finder.findViewById(R.id.tt_action_bar_title);
      this.incomeAmountView = (TextView)finder.findViewById(R.id.tt_income_gold);
      // The back view gets its handler only if the layout contains it.
      View view = finder.findViewById(R.id.tt_action_bar_back);
      if(view != null) {
         view.setOnClickListener(new IncomeClickListener(this));
      }

      // refreshIncome runs after both text views are bound, so it sees them, or sees null for an
      // id missing from the layout.
      this.refreshIncome();
   }

   private void readIntentExtras() {
      Bundle mIntent_ = this.getIntent().getExtras();
      // Both conditions must hold: with no extras or no "mGold" key, income keeps its current
      // value. getLong returns 0 for a value stored under another type, such as an int.
      if(mIntent_ != null && mIntent_.containsKey("mGold")) {
         this.income = mIntent_.getLong("mGold");
      }

   }

   @Override
   public void setIntent(Intent newIntent) {
      super.setIntent(newIntent);
      // Reads "mGold" again so income follows a replacement intent.
      this.readIntentExtras();
   }

   public static class IncomeIntentBuilder extends ActivityIntentBuilder<IncomeActivity_.IncomeIntentBuilder> {
      private android.support.v4.app.Fragment supportFragment;
      private Fragment fragment;

      public IncomeIntentBuilder(Context context) {
         super(context, IncomeActivity_.class);
      }

      /**
       * The first available launcher is used: support fragment (without lastOptions), then
       * framework fragment, then an Activity context, and otherwise a plain startActivity that
       * ignores requestCode.
       */
      @Override
      public void startForResult(int requestCode) {
         if(this.supportFragment != null) {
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
       * Stores the amount as a long under "mGold"; for example, gold(150) gives income 150 once
       * the activity reads its extras.
       */
      public IncomeActivity_.IncomeIntentBuilder gold(long mGold) {
         return super.extra("mGold", mGold);
      }
   }
}
