/*
 * Subclass that inflates the button layout, binds the floating button and routes UI methods onto
 * the main thread. The constructors register this view with its own change notifier. The first
 * onFinishInflate inflates the layout and fires that notifier, which calls onViewChanged to find
 * the button, wire its tap to centerToPosition and run init. hideLoader, refreshUi and the two bus
 * handlers run directly on the main thread and are posted to it from any other thread.
 * setVisibility is posted from every thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.events.LocationManagerProviderUpdateEvent;
import fr.nornetor.views.map.events.OnScrollEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapCenterToLocationView_ extends Hilt_MapCenterToLocationView_
    implements HasViews, OnViewChangedListener {

  /**
   * Keeps the layout from being inflated a second time if onFinishInflate runs again.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapCenterToLocationView_(Context context) {
    super(context);
    init_();
  }

  public MapCenterToLocationView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflation comes before the notify call so onViewChanged can find the button.
      inflate(getContext(), R.layout.view_center_to_position, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // Swaps in this view's notifier only while registering, then restores the previous global
    // notifier so registrations for other views are unaffected.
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
    imgCenterToLocation = hasViews.internalFindViewById(R.id.imgCenterToLocation);
    if (imgCenterToLocation!= null) {
      imgCenterToLocation.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MapCenterToLocationView_.this.centerToPosition();
        }
      });
    }
    // init runs only after the button lookup, since refreshUi writes to the button.
    init();
  }

  @Override
  public void hideLoader() {
    // On the main thread the call runs at once. From any other thread it is posted with zero delay
    // under an empty id.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
      return;
    }
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MapCenterToLocationView_.super.hideLoader();
      }
    }, 0L);
  }

  @Override
  @Subscribe
  public void onLocationManagerUpdate(final LocationManagerProviderUpdateEvent event) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onLocationManagerUpdate(event);
      return;
    }
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MapCenterToLocationView_.super.onLocationManagerUpdate(event);
      }
    }, 0L);
  }

  @Override
  public void refreshUi() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.refreshUi();
      return;
    }
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MapCenterToLocationView_.super.refreshUi();
      }
    }, 0L);
  }

  @Override
  @Subscribe
  public void onMapScrolled(final OnScrollEvent event) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onMapScrolled(event);
      return;
    }
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MapCenterToLocationView_.super.onMapScrolled(event);
      }
    }, 0L);
  }

  @Override
  public void setVisibility(final int visibility) {
    // Unlike the other wrappers, this one posts even from the main thread, so the visibility
    // change lands on a later loop pass, not immediately.
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MapCenterToLocationView_.super.setVisibility(visibility);
      }
    }, 0L);
  }
}
