/*
 * Binds the header view. It registers itself for view-change callbacks at construction, inflates
 * the layout once on finish-inflate, then finds the text views, wires the navigation button and
 * calls init. hideLoader and display are rerouted so the parent code always runs on the main
 * thread, and calls from other threads are posted there.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpItineraryHeaderView_
  extends Hilt_SlideUpItineraryHeaderView_
  implements HasViews, OnViewChangedListener
{

  /**
   * Keeps the layout from being inflated twice if onFinishInflate is called again.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SlideUpItineraryHeaderView_(Context context) {
    super(context);
    init_();
  }

  public SlideUpItineraryHeaderView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public SlideUpItineraryHeaderView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_slideup_itinerary_header, this);
      // Notifying after inflating triggers onViewChanged, which fills the view fields and calls
      // init.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swapping the static notifier in, registering, then restoring the previous one attaches this
    // listener to this instance's own notifier and leaves whatever notifier was current in place.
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
    txtDuration = ((TextView) hasViews.internalFindViewById(R.id.txtDuration));
    txtDistance = ((TextView) hasViews.internalFindViewById(R.id.txtDistance));
    txtPercentFacilities = ((TextView) hasViews.internalFindViewById(R.id.txtPercentFacilities));
    txtDistanceUpElevation = ((TextView) hasViews.internalFindViewById(R.id.txtDistanceUpElevation));
    {
      View view = hasViews.internalFindViewById(R.id.btnNavigation);
      // The click listener is set only when the layout actually contains the button.
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            SlideUpItineraryHeaderView_.this.launchNavigation();
          }

        }
        );
      }
    }
    // init runs last, after every field is bound, so its display call finds txtDistance set.
    init();
  }

  @Override
  public void hideLoader() {
    // A call from the main thread runs inline; any other call is posted to the main thread with no
    // delay and returns before the parent method has run.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
          public void run() {
        SlideUpItineraryHeaderView_.super.hideLoader();
      }

      }
      , 0);
    }
  }

  @Override
  public void display() {
    // Same routing as hideLoader: off the main thread this returns at once, and the text views
    // change later when the posted task runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
          public void run() {
        SlideUpItineraryHeaderView_.super.display();
      }

      }
      , 0);
    }
  }

}
