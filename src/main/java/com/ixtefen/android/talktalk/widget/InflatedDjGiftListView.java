/*
 * Extends DjGiftListView by inflating dj_gift_layout into itself and wiring its views. Each
 * constructor registers this view with its own OnViewChangedNotifier. onFinishInflate inflates the
 * layout once and then notifies, which runs onViewChanged to assign emptyText and list and call
 * setupList. create builds an instance from code and calls onFinishInflate itself.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatedDjGiftListView extends DjGiftListView implements OnViewChangedListener {
  private boolean initialized = false;

  private final OnViewChangedNotifier eventBinder = new OnViewChangedNotifier();

  public InflatedDjGiftListView(android.content.Context context) {
    super(context);
    bindEvents();
  }

  public InflatedDjGiftListView(android.content.Context context, android.util.AttributeSet attrs) {
    super(context, attrs);
    bindEvents();
  }

  public InflatedDjGiftListView(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    bindEvents();
  }

  public static DjGiftListView create(android.content.Context context) {
    InflatedDjGiftListView layout = new InflatedDjGiftListView(context);
    layout.onFinishInflate();
    return layout;
  }

  @Override public void onFinishInflate() {
    // Stops a second inflation when onFinishInflate runs more than once.
    if (!initialized) {
      initialized = true;
      inflate(getContext(), R.layout.dj_gift_layout, this);
      eventBinder.notifyViewChanged(this::findViewById);
    }
    super.onFinishInflate();
  }

  private void bindEvents() {

    {
      // Swaps in eventBinder so the registration lands on it, then restores the previous notifier.
      OnViewChangedNotifier binder = OnViewChangedNotifier.replaceNotifier(eventBinder);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      OnViewChangedNotifier.replaceNotifier(binder);
    }

  }

  @Override
  public void onViewChanged(HasViews f) {
    emptyText = (android.widget.TextView) f.findViewById(R.id.ttDjNoGift);
    list = (android.support.v7.widget.RecyclerView) f.findViewById(R.id.ttDjGiftListView);
    setupList();
  }
}
