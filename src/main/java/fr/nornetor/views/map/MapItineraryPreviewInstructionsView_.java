/*
 * Wraps the itinerary instructions view so that its layout is inflated once, its lstinstructions
 * view is bound after inflation, and its hideLoader and display calls always run on the main
 * thread. The constructor runs init_, which registers this view with its own notifier.
 * onFinishInflate later inflates the layout and fires that notifier, which calls back
 * onViewChanged.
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
public final class MapItineraryPreviewInstructionsView_ extends Hilt_MapItineraryPreviewInstructionsView_
    implements HasViews, OnViewChangedListener {

  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapItineraryPreviewInstructionsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  public void onFinishInflate() {
    // The flag stops the layout from being inflated and bound a second time if onFinishInflate
    // runs again.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_itinerary_preview_instructions, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // The current notifier is a static slot: swapping in this view's notifier, registering, then
    // restoring the previous one ties the listener to this view only.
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
    lstinstructions = hasViews.internalFindViewById(R.id.lstinstructions);
  }

  @Override
  public void hideLoader() {
    // On the main thread the parent method runs at once; from any other thread it is posted to the
    // UI thread with zero delay, and the caller returns before it runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapItineraryPreviewInstructionsView_.super.hideLoader();
        }
      }, 0);
    }
  }

  @Override
  public void display() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapItineraryPreviewInstructionsView_.super.display();
        }
      }, 0);
    }
  }
}
