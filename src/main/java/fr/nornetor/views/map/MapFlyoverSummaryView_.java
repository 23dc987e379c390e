/*
 * Wires the summary panel to its layout and to threads. Inflation happens once, in
 * onFinishInflate. The notifier registered in the constructor then calls onViewChanged to bind the
 * waypoint summary and the cancel button and run init. setItineraryRequest is moved onto a
 * background task while display is forced back onto the main thread, so a request set from any
 * thread is stored off the UI thread and drawn on it.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.ItineraryRequest;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapFlyoverSummaryView_
    extends Hilt_MapFlyoverSummaryView_
    implements HasViews, OnViewChangedListener {

  /**
   * Keeps repeated onFinishInflate calls from inflating the layout twice.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapFlyoverSummaryView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_flyover_summary, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Registers this view as the listener on its own notifier by swapping that notifier in around
    // the static call and then restoring the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    viewWaypointsSummary = (MapItineraryWaypointsSummaryView) hasViews.internalFindViewById(R.id.viewWaypointsSummary);
    // The cancel button is only looked up here and is never stored; if it is absent, no click
    // handler is set.
    View view_btnCancelItinerary = hasViews.internalFindViewById(R.id.btnCancelItinerary);
    if (view_btnCancelItinerary != null) {
      view_btnCancelItinerary.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MapFlyoverSummaryView_.this.cancelItinerary();
        }
      });
    }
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
          MapFlyoverSummaryView_.super.hideLoader();
        }
      }, 0L);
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
          MapFlyoverSummaryView_.super.display();
        }
      }, 0L);
    }
  }

  @Override
  public void setItineraryRequest(final ItineraryRequest.Builder itineraryRequest) {
    // Returns at once; the inherited setter runs later on a background thread with an empty id, no
    // delay and an empty serial, and its display call then hops back to the main thread through
    // the override above.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          MapFlyoverSummaryView_.super.setItineraryRequest(itineraryRequest);
        } catch (Throwable e) {
          // Anything thrown in the task goes to the default uncaught exception handler instead of
          // vanishing with it.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),  e);
        }
      }
    });
  }
}
