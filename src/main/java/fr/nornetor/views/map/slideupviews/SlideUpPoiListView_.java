/*
 * Wires the point-of-interest list view to its layout and keeps its UI calls on the main thread.
 * Constructors register this view with its own notifier via init_. The first onFinishInflate
 * inflates the layout into this view and notifies, which triggers onViewChanged. That method looks
 * up lstPois and then calls init, which displays any list already bound. display and hideLoader
 * are forwarded directly on the main thread and posted there from other threads.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpPoiListView_ extends Hilt_SlideUpPoiListView_
    implements HasViews, OnViewChangedListener {

  /**
   * Guards against inflating the layout and notifying a second time if onFinishInflate runs again.
   */
  public boolean alreadyInflated_ = false;
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SlideUpPoiListView_(Context context) {
    super(context);
    init_();
  }

  public SlideUpPoiListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public SlideUpPoiListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Registration must happen in the constructor, before inflation, so that the notification sent
    // from onFinishInflate reaches this view.
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_slideup_poi_list, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Temporarily installs this view's notifier as the static current one so the registration
    // lands on it, then puts the previous one back.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Requires the inflated layout to contain a RecyclerView with id lstPois; a different view
    // type makes the cast fail.
    lstPois = ((RecyclerView) hasViews.internalFindViewById(R.id.lstPois));
    init();
  }

  @Override
  public void hideLoader() {
    // Background-thread callers get the call queued with zero delay, so the work happens
    // asynchronously after this method returns.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpPoiListView_.super.hideLoader();
        }
      }, 0);
    }
  }

  @Override
  public void display() {
    // Lets bind be called from any thread, since the list work in display always ends up on the
    // main thread.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SlideUpPoiListView_.super.display();
        }
      }, 0);
    }
  }
}
