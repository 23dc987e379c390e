/*
 * Wraps the map debug-tools frame layout so that its inflation, button wiring and main-thread
 * handling happen outside the base view. Construction registers the view as a listener on its own
 * notifier. When inflation finishes, the layout is inflated once and the notifier calls
 * onViewChanged, which finds each floating button by id, hooks its click to a base-class action
 * and then calls init(). The overridden loader, refresh, fake-position and navigation-event
 * methods forward to the superclass but make sure that work runs on the main thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapDebugToolsView_ extends Hilt_MapDebugToolsView_
        implements HasViews, OnViewChangedListener
{
    /**
     * Guards onFinishInflate so the layout is inflated and the notifier fired at most once, even
     * if onFinishInflate is called again; without it the layout's children would be added a second
     * time.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that init_() registers this view into and that onFinishInflate fires,
     * so binding only ever targets this instance.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Each constructor runs super first and then init_(), so registration with the notifier
     * happens whether the view is built in code or inflated from XML with attributes or a style.
     */
    public MapDebugToolsView_(Context context)
    {
        super(context);
        init_();
    }

    public MapDebugToolsView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    public MapDebugToolsView_(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // Inflates the debug tools layout with this view as the root, so the buttons become
            // children that findViewById can reach.
            inflate(getContext(), R.layout.view_map_debug_tools, this);
            // Must follow inflate: onViewChanged looks the buttons up by id, and before inflation
            // every lookup would return null and no click listener would be attached.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call comes after binding, so when it runs the button fields are already
        // assigned and init() has already run.
        super.onFinishInflate();
    }

    public final void init_()
    {
        // replaceNotifier installs this view's notifier and returns the one in place, so the
        // registration below goes into onViewChangedNotifier_ and not into whatever notifier an
        // enclosing view has installed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the previous notifier; without this, views constructed later elsewhere would
        // register into this view's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookup hook that onViewChanged uses through HasViews; it delegates to the normal view-tree
     * search, so ids missing from the inflated layout come back as null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    /**
     * Runs once, from onFinishInflate after inflation: it first assigns every button field, then
     * attaches the click listeners, then calls init(), so init() can rely on the fields already
     * being set.
     */
    @Override
    public void onViewChanged(HasViews hasViews)
    {
        fabDebugToolsHide = hasViews.internalFindViewById(R.id.fabDebugToolsHide);
        fabDebugToolsMetrics = hasViews.internalFindViewById(R.id.fabDebugToolsMetrics);
        fabToolsActivityDetectionStart = hasViews.internalFindViewById(R.id.fabToolsActivityDetectionStart);
        fabToolsActivityDetectionStop = hasViews.internalFindViewById(R.id.fabToolsActivityDetectionStop);
        fabDebugToolsStart = hasViews.internalFindViewById(R.id.fabDebugToolsStart);
        fabDebugToolsStartItinerary = hasViews.internalFindViewById(R.id.fabDebugToolsStartItinerary);
        fabDebugToolsResume = hasViews.internalFindViewById(R.id.fabDebugToolsResume);
        fabDebugToolsPause = hasViews.internalFindViewById(R.id.fabDebugToolsPause);
        fabDebugToolsStop = hasViews.internalFindViewById(R.id.fabDebugToolsStop);
        fabDebugToolsGoOffTrack = hasViews.internalFindViewById(R.id.fabDebugToolsGoOffTrack);
        fabDebugToolsRecalculate = hasViews.internalFindViewById(R.id.fabDebugToolsRecalculate);
        fabDebugToolsChangeOrientationLeft = hasViews.internalFindViewById(R.id.fabDebugToolsChangeOrientationLeft);
        fabDebugToolsChangeOrientationRight = hasViews.internalFindViewById(R.id.fabDebugToolsChangeOrientationRight);
        fabDebugToolsSpeedSlower = hasViews.internalFindViewById(R.id.fabDebugToolsSpeedSlower);
        fabDebugToolsSpeedFaster = hasViews.internalFindViewById(R.id.fabDebugToolsSpeedFaster);
        fabDebugToolsAccuracyLower = hasViews.internalFindViewById(R.id.fabDebugToolsAccuracyLower);
        fabDebugToolsAccuracyHigher = hasViews.internalFindViewById(R.id.fabDebugToolsAccuracyHigher);
        fabToolsFakeCurrentLocation = hasViews.internalFindViewById(R.id.fabToolsFakeCurrentLocation);
        fabDebugUseOnlyKalmanAsLocationProvider = hasViews.internalFindViewById(R.id.fabDebugUseOnlyKalmanAsLocationProvider);
        // Each listener block is guarded by a null check, so a layout that lacks one of these ids
        // leaves that field null and that button gets no handler instead of throwing.
        if (fabDebugToolsStart!= null)
        {
            fabDebugToolsStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.startGoingSomewhere();
                }
            });
        }
        if (fabDebugToolsStartItinerary!= null)
        {
            fabDebugToolsStartItinerary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.startFollowingItinerary();
                }
            });
        }
        if (fabDebugToolsStop!= null)
        {
            fabDebugToolsStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.stop();
                }
            });
        }
        if (fabDebugToolsPause!= null)
        {
            fabDebugToolsPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.pause();
                }
            });
        }
        if (fabDebugToolsResume!= null)
        {
            fabDebugToolsResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.resume();
                }
            });
        }
        if (fabDebugToolsRecalculate!= null)
        {
            fabDebugToolsRecalculate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.recalculate();
                }
            });
        }
        if (fabDebugToolsGoOffTrack!= null)
        {
            fabDebugToolsGoOffTrack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.goOffTrack();
                }
            });
        }
        if (fabDebugToolsSpeedFaster!= null)
        {
            fabDebugToolsSpeedFaster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.faster();
                }
            });
        }
        if (fabDebugToolsSpeedSlower!= null)
        {
            fabDebugToolsSpeedSlower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.slower();
                }
            });
        }
        if (fabDebugToolsChangeOrientationRight!= null)
        {
            fabDebugToolsChangeOrientationRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.changeOrientationRight();
                }
            });
        }
        if (fabDebugToolsChangeOrientationLeft!= null)
        {
            fabDebugToolsChangeOrientationLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.changeOrientationLeft();
                }
            });
        }
        if (fabDebugToolsAccuracyLower!= null)
        {
            fabDebugToolsAccuracyLower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.increaseAccuracy();
                }
            });
        }
        if (fabDebugToolsAccuracyHigher!= null)
        {
            fabDebugToolsAccuracyHigher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.reduceAccuracy();
                }
            });
        }
        if (fabToolsActivityDetectionStart!= null)
        {
            fabToolsActivityDetectionStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.activityDetectionStart();
                }
            });
        }
        if (fabToolsActivityDetectionStop!= null)
        {
            fabToolsActivityDetectionStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.activityDetectionStop();
                }
            });
        }
        if (fabDebugToolsHide!= null)
        {
            fabDebugToolsHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.hide();
                }
            });
        }
        if (fabDebugToolsMetrics!= null)
        {
            fabDebugToolsMetrics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.showMetricsView();
                }
            });
        }
        if (fabToolsFakeCurrentLocation!= null)
        {
            fabToolsFakeCurrentLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.fakeCurrentLocation();
                }
            });
        }
        if (fabDebugUseOnlyKalmanAsLocationProvider!= null)
        {
            fabDebugUseOnlyKalmanAsLocationProvider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapDebugToolsView_.this.useOnlyKalmanLocationProvider();
                }
            });
        }
        // Runs last, after every lookup and listener, so the base view's setup sees a fully bound
        // set of buttons.
        init();
    }

    /**
     * Compares the current thread with the main looper's thread: on the main thread the superclass
     * runs inline, otherwise the call is posted to the UI thread with no delay and this method
     * returns before the loader is hidden.
     */
    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapDebugToolsView_.super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapDebugToolsView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    /**
     * Unlike the other overrides, this always posts, even from the main thread, so the refresh
     * runs on a later pass of the main loop and never inside the caller's current stack.
     */
    @Override
    public void updateViews() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapDebugToolsView_.super.updateViews();
            }
        }, 0L);
    }

    /**
     * lat and lon are final so the posted Runnable can capture them; for example,
     * setFakePosition(10.0, 20.0) called from a worker thread later runs
     * super.setFakePosition(10.0, 20.0) on the main thread with the values from the time of the
     * call.
     */
    @Override
    public void setFakePosition(final double lat, final double lon) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapDebugToolsView_.super.setFakePosition(lat, lon);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapDebugToolsView_.super.setFakePosition(lat, lon);
                }
            }, 0L);
        }
    }

    @Subscribe
    @Override
    public void onNavigationRecalculated(final OnNavigationRecalculSuccessEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapDebugToolsView_.super.onNavigationRecalculated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapDebugToolsView_.super.onNavigationRecalculated(event);
                }
            }, 0L);
        }
    }

    /**
     * Same dispatch as above: when the event arrives on the main thread the handler runs inline;
     * from any other thread it is queued with the captured event.
     */
    @Subscribe
    @Override
    public void onNavigationContinueOnNextItinerary(final OnNavigationContinuedUsingNextItineraryEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapDebugToolsView_.super.onNavigationContinueOnNextItinerary(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapDebugToolsView_.super.onNavigationContinueOnNextItinerary(event);
                }
            }, 0L);
        }
    }

    /**
     * When queued, the superclass handler runs after this method has returned, so whoever posted
     * the stop event cannot assume the view has already reacted.
     */
    @Subscribe
    @Override
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MapDebugToolsView_.super.onNavigationStopped(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapDebugToolsView_.super.onNavigationStopped(event);
                }
            }, 0L);
        }
    }

}
