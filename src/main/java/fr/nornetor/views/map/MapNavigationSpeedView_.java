/*
 * Adds view binding and main-thread dispatch to the speed view. Each constructor calls init_,
 * which registers the instance with its own OnViewChangedNotifier. When onFinishInflate inflates
 * view_map_navigation_speed into the view, that notifier calls onViewChanged, which looks up the
 * three child views and then runs init. Each dispatch override runs the parent's body directly
 * when already on the main looper; otherwise it posts the body through UiThreadExecutor.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.views.map.events.OnNavigationMapBackToCenteringEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationSpeedView_ extends Hilt_MapNavigationSpeedView_
    implements HasViews, OnViewChangedListener {

  /**
   * Stops the layout from being inflated a second time if onFinishInflate runs again.
   */
  public boolean alreadyInflated_ = false;

  /**
   * Per-instance notifier, so this view's inflation triggers only its own onViewChanged.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapNavigationSpeedView_(Context context) {
    super(context);
    init_();
  }

  public MapNavigationSpeedView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MapNavigationSpeedView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Attaches the layout's children to this view; the child fields stay null until the
      // notification on the next line binds them.
      inflate(getContext(), R.layout.view_map_navigation_speed, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // The parent's onFinishInflate runs after binding, so it already sees the child fields set.
    super.onFinishInflate();
  }

  public final void init_() {
    // replaceNotifier installs this instance's notifier as the current one and returns the
    // previous one, so the registration below goes to onViewChangedNotifier_. Restoring the
    // previous notifier afterwards leaves any enclosing notifier as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Lets the notifier find children without knowing the concrete view type; the return type is
    // inferred from the caller's cast.
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    txtSpeedValue = (TextView) hasViews.internalFindViewById(R.id.txtSpeedValue);
    txtSpeedUnit = (TextView) hasViews.internalFindViewById(R.id.txtSpeedUnit);
    layNavigationSpeed = (ViewGroup) hasViews.internalFindViewById(R.id.layNavigationSpeed);
    // init reads txtSpeedValue and txtSpeedUnit, so it must run after the lookups above.
    init();
  }

  @Override
  public void hideLoader() {
    // On the main thread the parent method runs at once and has finished when this returns. From
    // any other thread it is posted with no delay, and this returns before it runs.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationSpeedView_.super.hideLoader();
        }
      }, 0L);
    }
  }

  @Override
  public void onNavigationStarted() {
    // When called from a background thread, the location listener is registered only once the main
    // thread runs the posted task.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.onNavigationStarted();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationSpeedView_.super.onNavigationStarted();
        }
      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void onNavigationResumed(final OnNavigationResumedEvent event) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.onNavigationResumed(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationSpeedView_.super.onNavigationResumed(event);
        }
      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void onNavigationPaused(final OnNavigationPausedEvent event) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.onNavigationPaused(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationSpeedView_.super.onNavigationPaused(event);
        }
      }, 0L);
    }
  }

  @Override
  public void onNavigationStopped() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.onNavigationStopped();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationSpeedView_.super.onNavigationStopped();
        }
      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void onNavigationMapReCentered(final OnNavigationMapBackToCenteringEvent event) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.onNavigationMapReCentered(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationSpeedView_.super.onNavigationMapReCentered(event);
        }
      }, 0L);
    }
  }

  @Override
  public void updateSpeed() {
    // Location callbacks reach the parent's updateSpeed through this override, so the text views
    // are written only on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      super.updateSpeed();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MapNavigationSpeedView_.super.updateSpeed();
        }
      }, 0L);
    }
  }
}
