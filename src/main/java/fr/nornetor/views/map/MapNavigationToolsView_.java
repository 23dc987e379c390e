/*
 * Turns MapNavigationToolsView into a concrete view that inflates the navigation tools layout into
 * itself, binds its buttons and forwards clicks to the parent's methods. Each constructor
 * registers the view with its own OnViewChangedNotifier. onFinishInflate then inflates the layout
 * once and fires that notifier. The notifier calls onViewChanged, which looks up the children,
 * attaches click listeners and finally calls init(). The overridden loader, fake position and
 * navigation event methods make sure the parent's version runs on the Android main thread, posting
 * it there when called from another thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import fr.nornetor.core.navigation.events.OnNavigationContinuedUsingNextItineraryEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapNavigationToolsView_
        extends MapNavigationToolsView
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a second call to onFinishInflate from inflating the layout again, which would add
     * duplicate children and rebind every listener.
     */
    public boolean alreadyInflated_ = false;
    /**
     * Belongs to this instance only; init_ registers the view on it, and onFinishInflate fires it
     * once the children exist.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationToolsView_(Context context) {
        super(context);
        // Only registers the listener; no child view is bound until onFinishInflate fires the
        // notifier.
        init_();
    }

    public MapNavigationToolsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapNavigationToolsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag is set before inflating, so onViewChanged and init() run at most once per
        // instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this
            // FrameLayout, so findViewById in internalFindViewById can reach them.
            inflate(getContext(), fr.nornetor.R.layout.view_map_navigation_tools, this);
            // Must follow the inflate above; fired earlier, every lookup in onViewChanged would
            // return null and no listener would be set.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // replaceNotifier makes this view's notifier the static current one and returns the one
        // that was current before. The register call below therefore adds this view to its own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the earlier current notifier so other views under construction keep registering
        // with theirs.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The result type is inferred at the call site, so an id that names a view of an incompatible
     * type fails with a ClassCastException at the assignment.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Binds six views to inherited fields and five more only to locals, since those five need
     * nothing but a click listener. Any lookup returns null when its id is absent from the layout,
     * and listeners are attached only to views that were found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        fabNavigationToolsStart = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsStart);
        fabNavigationToolsResume = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsResume);
        fabNavigationToolsPause = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsPause);
        fabNavigationToolsStop = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsStop);
        fabNavigationToolsGoOffTrack = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsGoOffTrack);
        fabNavigationToolsRecalculate = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsRecalculate);
        View tmp_fabNavigationToolsSpeedFaster = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsSpeedFaster);
        View tmp_fabNavigationToolsSpeedSlower = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsSpeedSlower);
        View tmp_fabNavigationToolsAccuracyLower = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsAccuracyLower);
        View tmp_fabNavigationToolsAccuracyHigher = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsAccuracyHigher);
        View tmp_fabNavigationToolsHide = hasViews.internalFindViewById(fr.nornetor.R.id.fabNavigationToolsHide);
        if (fabNavigationToolsStart != null) {
            fabNavigationToolsStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.start();
                }
            });
        }
        if (fabNavigationToolsStop != null) {
            fabNavigationToolsStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.stop();
                }
            });
        }
        if (fabNavigationToolsPause != null) {
            fabNavigationToolsPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.pause();
                }
            });
        }
        if (fabNavigationToolsResume != null) {
            fabNavigationToolsResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.resume();
                }
            });
        }
        if (fabNavigationToolsRecalculate != null) {
            fabNavigationToolsRecalculate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.recalculate();
                }
            });
        }
        if (fabNavigationToolsGoOffTrack != null) {
            fabNavigationToolsGoOffTrack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.goOffTrack();
                }
            });
        }
        if (tmp_fabNavigationToolsSpeedFaster != null) {
            tmp_fabNavigationToolsSpeedFaster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.faster();
                }
            });
        }
        if (tmp_fabNavigationToolsSpeedSlower != null) {
            tmp_fabNavigationToolsSpeedSlower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.slower();
                }
            });
        }
        if (tmp_fabNavigationToolsAccuracyLower != null) {
            tmp_fabNavigationToolsAccuracyLower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.increaseAccuracy();
                }
            });
        }
        if (tmp_fabNavigationToolsAccuracyHigher != null) {
            tmp_fabNavigationToolsAccuracyHigher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.reduceAccuracy();
                }
            });
        }
        if (tmp_fabNavigationToolsHide != null) {
            tmp_fabNavigationToolsHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationToolsView_.this.hide();
                }
            });
        }
        // Runs after all fields are assigned and listeners set, so init() sees the bound views; a
        // field whose id was missing is null here.
        init();
    }

    /**
     * On the main thread the parent runs at once. Otherwise it is posted with no delay and this
     * call returns before the loader is hidden.
     */
    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationToolsView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    /**
     * Same thread rule as hideLoader; the final parameters let the posted Runnable capture both
     * coordinates.
     */
    @Override
    public void setFakePosition(final double aLatitude, final double aLongitude) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFakePosition(aLatitude, aLongitude);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationToolsView_.super.setFakePosition(aLatitude, aLongitude);
                }
            }, 0L);
        }
    }

    /**
     * Otto delivers events on the posting thread. When the event was posted elsewhere, this moves
     * the parent's handler onto the main thread, where it can touch views.
     */
    @Override
    @Subscribe
    public void onNavigationRecalculated(final OnNavigationRecalculSuccessEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationRecalculated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationToolsView_.super.onNavigationRecalculated(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationContinueOnNextItinerary(final OnNavigationContinuedUsingNextItineraryEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationContinueOnNextItinerary(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationToolsView_.super.onNavigationContinueOnNextItinerary(event);
                }
            }, 0L);
        }
    }

    /**
     * When posted from a background thread, the parent's stop handling runs only after the bus has
     * finished delivering to this subscriber.
     */
    @Override
    @Subscribe
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStopped(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationToolsView_.super.onNavigationStopped(event);
                }
            }, 0L);
        }
    }
}
