/*
 * Wraps the itinerary profile list view. It inflates view_map_itinerary_summary_profile_list once,
 * binds lstProfiles, then calls init, and it runs hideLoader and display on the main thread. Each
 * of the three constructors calls init_ to register this view with its own notifier, and
 * onFinishInflate fires that notifier. Because display is overridden here, the calls to display
 * from init and addProfiles also pass through the main thread check.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapItinerarySummaryProfileListView_ extends Hilt_MapItinerarySummaryProfileListView_
    implements HasViews, OnViewChangedListener {

  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapItinerarySummaryProfileListView_(Context context) {
    super(context);
    init_();
  }

  public MapItinerarySummaryProfileListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MapItinerarySummaryProfileListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    // The flag prevents a second inflation and a rebinding of lstProfiles.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_itinerary_summary_profile_list, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // This view's notifier is placed briefly in the static slot to register the listener, then the
    // previous notifier is restored.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // lstProfiles must be bound before init runs, because display returns early while it is null.
    lstProfiles = hasViews.internalFindViewById(R.id.lstProfiles);
    init();
  }

  @Override
  public void hideLoader() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapItinerarySummaryProfileListView_.super.hideLoader();
        }
      }, 0);
    }
  }

  @Override
  public void display() {
    // Off the main thread, the profile list is filled on the calling thread, but the RecyclerView
    // is only touched in the posted task, which has zero delay.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapItinerarySummaryProfileListView_.super.display();
        }
      }, 0);
    }
  }
}
