/*
 * Extends the trip steps view to inflate its layout, bind the list, toolbar and title views, and
 * run selected methods on the main thread. The constructor registers the instance on its own
 * OnViewChangedNotifier; onFinishInflate then inflates the layout once and notifies that notifier,
 * which calls onViewChanged to fill the view fields display needs. display, hideLoader and
 * onUserTripStepClicked call the parent method directly when already on the main thread and
 * otherwise queue it through UiThreadExecutor, so off-thread callers return before the work runs.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.map.events.UserTripStepSelectedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapUserTripStepsPreviewView_
  extends Hilt_MapUserTripStepsPreviewView_
  implements HasViews, OnViewChangedListener
{

  /**
   * Guards against inflating the layout twice if onFinishInflate runs again.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapUserTripStepsPreviewView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_user_trip_steps_preview, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swaps in this view's notifier only long enough to register, then restores the previous one
    // so later registrations elsewhere go to their own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Fills the fields read by display; until this runs they are null and display does nothing.
    lstSteps = (RecyclerView) hasViews.internalFindViewById(R.id.lstSteps);
    tlbUserTripPreview = (Toolbar) hasViews.internalFindViewById(R.id.tlbUserTripPreview);
    tlbUserTripPreviewTitle = (TextView) hasViews.internalFindViewById(R.id.tlbUserTripPreviewTitle);
  }

  @Override
  public void hideLoader() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          MapUserTripStepsPreviewView_.super.hideLoader();
        }

      }
      , 0);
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
          MapUserTripStepsPreviewView_.super.display();
        }

      }
      , 0);
    }

  }

  @Override
  @Subscribe
  public void onUserTripStepClicked(final UserTripStepSelectedEvent event) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onUserTripStepClicked(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          MapUserTripStepsPreviewView_.super.onUserTripStepClicked(event);
        }

      }
      , 0);
    }

  }

}
