/*
 * Subclass that wires the annotated view at run time. Each constructor registers the view as a
 * view-change listener. onFinishInflate inflates view_map_livetracker_tools once into this
 * FrameLayout and fires the notifier. onViewChanged then looks up the buttons, attaches click
 * listeners that call the parent's handlers, and finally runs init(). setFakePosition and
 * hideLoader are overridden so that calls from other threads are posted to the main thread before
 * reaching the parent's code.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapLiveTrackerToolsView_ extends MapLiveTrackerToolsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time if onFinishInflate runs again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapLiveTrackerToolsView_(Context context) {
        super(context);
        init_();
    }

    public MapLiveTrackerToolsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapLiveTrackerToolsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            FrameLayout.inflate(getContext(), R.layout.view_map_livetracker_tools, this);
            // Notifying triggers onViewChanged, so the fields are bound only after the inflated
            // children exist.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The view's own notifier is swapped in, this object is registered on it, and the previous
        // notifier is restored. Registration therefore lands on this view's notifier, and the
        // global current notifier is unchanged afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Five buttons go into the parent's public fields. The five that have no field are held in
        // locals just long enough to attach their listeners.
        fabLiveTrackerToolsStart = hasViews.internalFindViewById(R.id.fabLiveTrackerToolsStart);
        fabLiveTrackerToolsResume = hasViews.internalFindViewById(R.id.fabLiveTrackerToolsResume);
        fabLiveTrackerToolsPause = hasViews.internalFindViewById(R.id.fabLiveTrackerToolsPause);
        fabLiveTrackerToolsStop = hasViews.internalFindViewById(R.id.fabLiveTrackerToolsStop);
        fabToolsActivityDetectionStop = hasViews.internalFindViewById(R.id.fabToolsActivityDetectionStop);
        View view_fabLiveTrackerToolsSpeedFaster = hasViews.internalFindViewById(R.id.fabLiveTrackerToolsSpeedFaster);
        View view_fabLiveTrackerToolsSpeedSlower = hasViews.internalFindViewById(R.id.fabLiveTrackerToolsSpeedSlower);
        View view_fabLiveTrackerToolsChangeOrientation = hasViews.internalFindViewById(R.id.fabLiveTrackerToolsChangeOrientation);
        View view_fabToolsActivityDetectionStart = hasViews.internalFindViewById(R.id.fabToolsActivityDetectionStart);
        View view_fabLiveTrackerToolsHide = hasViews.internalFindViewById(R.id.fabLiveTrackerToolsHide);
        // Each lookup is null-checked, so a layout without an id leaves that action without a
        // listener instead of throwing.
        if (fabLiveTrackerToolsStart!= null) {
            fabLiveTrackerToolsStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    start();
                }
            });
        }
        if (fabLiveTrackerToolsStop!= null) {
            fabLiveTrackerToolsStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stop();
                }
            });
        }
        if (fabLiveTrackerToolsPause!= null) {
            fabLiveTrackerToolsPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pause();
                }
            });
        }
        if (fabLiveTrackerToolsResume!= null) {
            fabLiveTrackerToolsResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resume();
                }
            });
        }
        if (view_fabLiveTrackerToolsSpeedFaster!= null) {
            view_fabLiveTrackerToolsSpeedFaster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    faster();
                }
            });
        }
        if (view_fabLiveTrackerToolsSpeedSlower!= null) {
            view_fabLiveTrackerToolsSpeedSlower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    slower();
                }
            });
        }
        if (view_fabLiveTrackerToolsChangeOrientation!= null) {
            view_fabLiveTrackerToolsChangeOrientation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeOrientation();
                }
            });
        }
        if (view_fabToolsActivityDetectionStart!= null) {
            view_fabToolsActivityDetectionStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activityDetectionStart();
                }
            });
        }
        if (fabToolsActivityDetectionStop!= null) {
            fabToolsActivityDetectionStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activityDetectionStop();
                }
            });
        }
        if (view_fabLiveTrackerToolsHide!= null) {
            view_fabLiveTrackerToolsHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hide();
                }
            });
        }
        // init() runs last, after every field is bound, because it sets the visibility of the four
        // live-tracker buttons.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the call runs directly. Otherwise it is queued through
        // UiThreadExecutor with no delay, so the method returns before the work is done.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapLiveTrackerToolsView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void setFakePosition(final double lat, final double lng) {
        // The simulation worker calls this from its background thread. In that case the fake fix
        // is applied later on the main thread, while doInBackground has already moved on to its
        // sleep.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFakePosition(lat, lng);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapLiveTrackerToolsView_.super.setFakePosition(lat, lng);
                }
            }, 0L);
        }
    }

}
