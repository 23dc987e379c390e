/*
 * Extends the fullscreen navigation view so that it inflates its own layout, binds its child views
 * and click handlers, and runs every event handler on the main thread. The constructor calls
 * init_(), which registers this view on its own notifier. onFinishInflate() inflates the layout
 * once and fires that notifier, which calls onViewChanged(). onViewChanged() looks up the
 * children, wires the two icons and then calls init(). Each bus handler, and hideLoader() and
 * refreshVoiceGuideIcon(), call the superclass directly when already on the main looper; otherwise
 * they post that call to it with no delay.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationOrientationChangedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationReachedArrivalEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculFailedEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculatingEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.views.map.events.NavigationSettingsUpdatedEvent;
import fr.nornetor.views.map.events.SwitchNavigationDisplayModeEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationFullscreenView_
    extends Hilt_MapNavigationFullscreenView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards inflation: set before inflating, so a second onFinishInflate() call skips the layout
     * and the notifier and only reaches super.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Holds this view as its listener after init_(); firing it in onFinishInflate() is what
     * triggers onViewChanged().
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationFullscreenView_(Context context) {
        super(context);
        // Registration has to happen here, before any inflation, or notifyViewChanged() would find
        // no listener and no field would ever be bound.
        init_();
    }

    public MapNavigationFullscreenView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children directly under this
            // ConstraintLayout.
            inflate(getContext(), R.layout.view_map_navigation_fullscreen, this);
            // Must follow the inflate, because onViewChanged() looks up children that exist only
            // once it has run.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // replaceNotifier() swaps the static current notifier and returns the old one, so
        // registration lands on this view's notifier and the previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookup hook through which onViewChanged() reads children; it returns whatever findViewById()
     * finds, including null.
     */
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Every field is left null if its id is missing from the layout; only the two clickable views
     * are null-checked before use.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        viewReachedDestination = hasViews.internalFindViewById(R.id.viewReachedDestination);
        viewFullscreenTextual = hasViews.internalFindViewById(R.id.viewFullscreenTextual);
        viewFullscreenCompass = hasViews.internalFindViewById(R.id.viewFullscreenCompass);
        joinLayout = hasViews.internalFindViewById(R.id.joinLayout);
        imgRejoinItinerary = hasViews.internalFindViewById(R.id.imgRejoinItinerary);
        icVoiceGuide = hasViews.internalFindViewById(R.id.icVoiceGuide);
        // The switch icon is kept only as a local; it needs a click listener but no field.
        View _viewById = hasViews.internalFindViewById(R.id.icNavigationFullscreenSwitch);
        if (icVoiceGuide!= null) {
            icVoiceGuide.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    updateVoiceGuideSettings();
                }

            }
            );
        }
        if (_viewById!= null) {
            _viewById.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    backToMap();
                }

            }
            );
        }
        // Runs after every field above is assigned; onViewChanged() is only reached through the
        // inflation guard, so init() runs once per view.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the call is synchronous; from any other thread the caller returns
        // before the superclass method has run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.hideLoader();
        } else {
            // Posts the superclass call to the main thread with zero delay, so it runs on a later
            // pass of the main looper.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.hideLoader();
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationStarted(final OnNavigationStartedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onNavigationStarted(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.onNavigationStarted(event);
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onNavigationStateUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.onNavigationStateUpdated(event);
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationReachedDestination(final OnNavigationReachedArrivalEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onNavigationReachedDestination(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.onNavigationReachedDestination(event);
                }
            }
            , 0L);
        }
    }

    @Subscribe
    @Override
    public void onNavigationStartRecalculating(final OnNavigationRecalculatingEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onNavigationStartRecalculating(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.onNavigationStartRecalculating(event);
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void OnNavigationRecalculFail(final OnNavigationRecalculFailedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.OnNavigationRecalculFail(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.OnNavigationRecalculFail(event);
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void OnNavigationRecalculSuccess(final OnNavigationRecalculSuccessEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.OnNavigationRecalculSuccess(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.OnNavigationRecalculSuccess(event);
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationSettingsUpdated(final NavigationSettingsUpdatedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onNavigationSettingsUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.onNavigationSettingsUpdated(event);
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void switchNavigationDisplayMode(final SwitchNavigationDisplayModeEvent event) {
        // Same main-looper test as the other handlers, only held in a local first.
        boolean _isUiThread = (Looper.myLooper() == Looper.getMainLooper());
        if (_isUiThread) {
            super.switchNavigationDisplayMode(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.switchNavigationDisplayMode(event);
                }
            }
            , 0L);
        }
    }

    @Override
    @Subscribe
    public void OnNavigationOrientationChanged(final OnNavigationOrientationChangedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.OnNavigationOrientationChanged(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.OnNavigationOrientationChanged(event);
                }
            }
            , 0L);
        }
    }

    @Override
    public void refreshVoiceGuideIcon() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.refreshVoiceGuideIcon();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenView_ .super.refreshVoiceGuideIcon();
                }
            }
            , 0L);
        }
    }

}
