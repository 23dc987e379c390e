/*
 * Wraps the itinerary preview summary view. It inflates view_map_itinerary_preview_summary once,
 * routes clicks on btnBack to backToItinerary, and runs hideLoader on the main thread. The
 * constructor registers this view with its own notifier through init_. onFinishInflate then
 * inflates the layout and fires that notifier, which calls onViewChanged to wire the button.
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
public final class MapItineraryPreviewSummaryView_ extends Hilt_MapItineraryPreviewSummaryView_
    implements HasViews, OnViewChangedListener {

  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapItineraryPreviewSummaryView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  public void onFinishInflate() {
    // Guarding with the flag keeps a repeated onFinishInflate from inflating again and attaching
    // duplicate views.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_itinerary_preview_summary, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swaps this view's notifier into the static slot, registers, and then restores the previous
    // notifier, so the listener belongs to this instance only.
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
    View view_btnBack = hasViews.internalFindViewById(R.id.btnBack);
    // A layout without btnBack just leaves the back action unwired.
    if (view_btnBack != null) {
      view_btnBack.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          MapItineraryPreviewSummaryView_.this.backToItinerary();
        }
      });
    }
  }

  @Override
  public void hideLoader() {
    // Calls from a background thread are posted to the UI thread with no delay, so hideLoader
    // returns before the parent method runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapItineraryPreviewSummaryView_.super.hideLoader();
        }
      }, 0);
    }
  }
}
