/*
 * A subclass of MapLiveTrackerStatsView that inflates its layout, binds the child views and click
 * listeners, and moves bus callbacks onto the main thread. Each constructor registers the view as
 * listener on its own notifier. onFinishInflate then inflates view_map_live_tracker_stats once and
 * notifies, which runs onViewChanged to fill the parent's view fields. Event handlers run the
 * parent logic directly on the main thread and otherwise post it through UiThreadExecutor. The
 * no-argument onLiveTrackerStatsUpdated posts the parent tick with a delay under a tag, turning
 * the parent's self-call into a periodic refresh.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import fr.nornetor.R;
import fr.nornetor.core.activitytracker.events.LiveTrackerStatsUpdatedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerPausedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerResumedEvent;
import fr.nornetor.core.activitytracker.events.OnLiveTrackerStartedEvent;
import fr.nornetor.views.stats.ValueAndUnitStatView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapLiveTrackerStatsView_
  extends MapLiveTrackerStatsView
  implements HasViews, OnViewChangedListener
{

  /**
   * Guards against inflating the layout a second time if onFinishInflate runs again.
   */
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public MapLiveTrackerStatsView_(Context context) {
    super(context);
    init_();
  }

  public MapLiveTrackerStatsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public MapLiveTrackerStatsView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Inflating into this makes the layout's views children of this view, so the lookups in
      // onViewChanged find them.
      inflate(getContext(), R.layout.view_map_live_tracker_stats, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Runs after binding, so the superclass call sees the view fields already set.
    super.onFinishInflate();
  }

  public final void init_() {
    // registerOnViewChangedListener adds to whichever notifier is current, so this view's notifier
    // is swapped in for the call and the previous one put back, keeping the registration out of
    // any other view's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings({
    "unchecked",
    "TypeParameterUnusedInFormals"
  })
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast; a mismatched type surfaces as a ClassCastException at the caller's explicit
    // cast.
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id absent from the layout leaves its field null; reset checks for that, while the other
    // methods use the fields directly.
    viewDistance = ((ValueAndUnitStatView) hasViews.internalFindViewById(R.id.viewDistance));
    viewDuration = ((ValueAndUnitStatView) hasViews.internalFindViewById(R.id.viewDuration));
    viewSpeed = ((ValueAndUnitStatView) hasViews.internalFindViewById(R.id.viewSpeed));
    viewCalories = ((ValueAndUnitStatView) hasViews.internalFindViewById(R.id.viewCalories));
    viewMainStat = ((ValueAndUnitStatView) hasViews.internalFindViewById(R.id.viewMainStat));
    layMainStat = ((ViewGroup) hasViews.internalFindViewById(R.id.layMainStat));
    txtMainStatTitle = ((TextView) hasViews.internalFindViewById(R.id.txtMainStatTitle));
    txtMainStatUnit = ((TextView) hasViews.internalFindViewById(R.id.txtMainStatUnit));
    txtLiveTrackerIsPaused = ((TextView) hasViews.internalFindViewById(R.id.txtLiveTrackerIsPaused));
    txtLowPowerIsEnabled = ((TextView) hasViews.internalFindViewById(R.id.txtLowPowerIsEnabled));
    imgMainStat = ((ImageView) hasViews.internalFindViewById(R.id.imgMainStat));
    View view_layDistance = hasViews.internalFindViewById(R.id.layDistance);
    View view_layDuration = hasViews.internalFindViewById(R.id.layDuration);
    View view_laySpeed = hasViews.internalFindViewById(R.id.laySpeed);
    View view_layCalories = hasViews.internalFindViewById(R.id.layCalories);
    // Each of the four stat tiles promotes its stat to the enlarged slot; the null checks skip
    // tiles the layout lacks.
    if (view_layDistance!= null) {
      view_layDistance.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          setDistanceAsMainStat();
        }

      }
      );
    }
    if (view_layDuration!= null) {
      view_layDuration.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          setDurationAsMainStat();
        }

      }
      );
    }
    if (view_laySpeed!= null) {
      view_laySpeed.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          setSpeedAsMainStat();
        }

      }
      );
    }
    if (view_layCalories!= null) {
      view_layCalories.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          setCaloriesAsMainStat();
        }

      }
      );
    }
    // Tapping the enlarged slot clears the selection, and the redraw in unsetMainStat hides it
    // again.
    if (layMainStat!= null) {
      layMainStat.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          unsetMainStat();
        }

      }
      );
    }
  }

  @Override
  public void hideLoader() {
    // Runs inline on the main thread; otherwise it is posted with no delay and an empty tag, so
    // the call returns before the work runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideLoader();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          MapLiveTrackerStatsView_.super.hideLoader();
        }

      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void initStats(final OnLiveTrackerStartedEvent event) {
    // The bus can call handlers on the posting thread, and views must only be touched on the main
    // thread, so off-main calls are posted. The three handlers below follow the same pattern.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.initStats(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          MapLiveTrackerStatsView_.super.initStats(event);
        }

      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void onLiveTrackerStatsUpdated(final LiveTrackerStatsUpdatedEvent event) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onLiveTrackerStatsUpdated(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          MapLiveTrackerStatsView_.super.onLiveTrackerStatsUpdated(event);
        }

      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void onLiveTrackerPaused(final OnLiveTrackerPausedEvent event) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onLiveTrackerPaused(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          MapLiveTrackerStatsView_.super.onLiveTrackerPaused(event);
        }

      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void onLiveTrackerResumed(final OnLiveTrackerResumedEvent event) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onLiveTrackerResumed(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          MapLiveTrackerStatsView_.super.onLiveTrackerResumed(event);
        }

      }, 0L);
    }
  }

  @Override
  public void onLiveTrackerStatsUpdated() {
    // Always posted, even from the main thread, with a 59000 ms delay. The parent calls this at
    // the end of each tick, so ticks repeat about once a minute while lastStats is set. cancelAll
    // with this tag in setVisibility or onDetachedFromWindow drops the pending one.
    UiThreadExecutor.runTask("updateLiveTrackerStatsDuration", new Runnable() {


      @Override
      public void run() {
        MapLiveTrackerStatsView_.super.onLiveTrackerStatsUpdated();
      }

    }, 59000L);
  }

}
