/*
 * Subclass of the itinerary edit view that inflates its layout once, binds the draggable waypoint
 * list and the validate button, and keeps display() on the main thread. Construction registers
 * this view with its own notifier. Inflation then notifies it, which binds the views and calls
 * init(), so an itinerary that is already set gets shown.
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
public final class MapMainSlidingItineraryEditView_ extends Hilt_MapMainSlidingItineraryEditView_ implements HasViews, OnViewChangedListener {
  /**
   * Set before the first inflation so that a repeated onFinishInflate call does not inflate the
   * layout a second time.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapMainSlidingItineraryEditView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_map_sliding_itinerary_edit, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Makes this view's notifier the current one just long enough for the registration to land on
    // it, then restores the previous notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T)findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Bound before init() runs, so display() finds the list when an itinerary was set earlier.
    lstDraggableWaypoints = (MapItineraryWaypointDraggableListView) hasViews.internalFindViewById(R.id.lstDraggableWaypoints);
    View view_btnValidate = hasViews.internalFindViewById(R.id.btnValidate);
    // A layout without the validate button simply gets no click handler.
    if (view_btnValidate != null) {
      view_btnValidate.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          MapMainSlidingItineraryEditView_.this.onValidate();
        }
      });
    }
    this.init();
  }

  @Override
  public void hideLoader() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                  MapMainSlidingItineraryEditView_.super.hideLoader();
                }
              }, 0);
    }
  }

  @Override
  public void display() {
    // Off the main thread, the refresh is handed to UiThreadExecutor with no delay, because
    // display() updates the waypoint list view. On the main thread it runs directly.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                  MapMainSlidingItineraryEditView_.super.display();
                }
              }, 0);
    }
  }
}
