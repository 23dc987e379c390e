/*
 * Turns MapMainSlidingParkingView into a live view the same way as the other sliding panels:
 * constructors register the view with its own notifier, and the first onFinishInflate inflates
 * view_map_sliding_parkings and fires it. onViewChanged binds the header, station type text,
 * network logo, know-more button and action row, then calls init, which displays any parking
 * already set. hideLoader and display are overridden so their superclass bodies always run on the
 * Android main thread.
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
public final class MapMainSlidingParkingView_ extends Hilt_MapMainSlidingParkingView_
    implements HasViews, OnViewChangedListener {

  /**
   * Keeps inflation and notification to the first onFinishInflate only.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapMainSlidingParkingView_(Context context) {
    super(context);
    init_();
  }

  public MapMainSlidingParkingView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MapMainSlidingParkingView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Children are attached to this view so the later lookups find them.
      View.inflate(getContext(), R.layout.view_map_sliding_parkings, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swaps the static notifier so the registration lands on this view's notifier, then restores
    // the previous one.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    viewHeader = hasViews.internalFindViewById(R.id.viewHeader);
    txtStationType = hasViews.internalFindViewById(R.id.txtStationType);
    imgStationNetwork = hasViews.internalFindViewById(R.id.imgStationNetwork);
    btnKnowMore = hasViews.internalFindViewById(R.id.btnKnowMore);
    viewActions = hasViews.internalFindViewById(R.id.viewActions);
    // Bindings come first because init calls display, which uses all five fields.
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
          MapMainSlidingParkingView_.super.hideLoader();
        }
      }, 0);
    }
  }

  @Override
  public void display() {
    // Lets setParking be called from any thread: off the main thread the redraw is posted with
    // zero delay, so the view updates later, not at return.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapMainSlidingParkingView_.super.display();
        }
      }, 0);
    }
  }
}
