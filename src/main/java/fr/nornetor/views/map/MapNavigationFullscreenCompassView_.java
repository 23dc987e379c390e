/*
 * Concrete compass view used at run time. It inflates its layout once, binds the protected view
 * fields of MapNavigationFullscreenCompassView, and makes every bus handler and hideLoader run on
 * the main thread. Construction registers this view on its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout and fires that notifier, which calls onViewChanged, which
 * binds the views and then calls init. Each overridden handler calls the parent directly when
 * already on the main thread; otherwise it posts the same call there.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStartedEvent;
import fr.nornetor.core.navigation.events.OnNavigationStoppedEvent;
import fr.nornetor.views.compass.CompassView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationFullscreenCompassView_
    extends Hilt_MapNavigationFullscreenCompassView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationFullscreenCompassView_(Context context) {
        super(context);
        init_();
    }

    public MapNavigationFullscreenCompassView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated into this view before the notifier fires, so onViewChanged can
        // find the child views.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_navigation_fullscreen_compass, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swapping in this instance's notifier makes the static register call attach the listener
        // to it rather than to whatever notifier was current. The previous notifier is then put
        // back so other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong expected type only fails at the caller's own cast.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtDistance = ((TextView) hasViews.internalFindViewById(R.id.txtDistance));
        txtDistanceUnit = ((TextView) hasViews.internalFindViewById(R.id.txtDistanceUnit));
        txtInstruction = ((TextView) hasViews.internalFindViewById(R.id.txtInstruction));
        txtDestination = ((TextView) hasViews.internalFindViewById(R.id.txtDestination));
        viewCompass = ((CompassView) hasViews.internalFindViewById(R.id.viewCompass));
        imgInstructionType = ((ImageView) hasViews.internalFindViewById(R.id.imgInstructionType));
        // init runs after all fields are bound, so it may use them.
        init();
    }

    @Override
    public void hideLoader() {
        // Same thread check as the handlers below: run now on the main thread, otherwise post to
        // it with an empty id and no delay.
        if (Thread.currentThread()==Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenCompassView_.super.hideLoader();
                }

            }, 0);
        }
    }

    @Subscribe
    @Override
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        // Views may only be touched on the main thread. Events delivered on another thread are
        // rerun there through UiThreadExecutor, so the parent's update then happens later rather
        // than before this method returns.
        if (Thread.currentThread()==Looper.getMainLooper().getThread()) {
            super.onNavigationStateUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenCompassView_.super.onNavigationStateUpdated(event);
                }

            }, 0);
        }
    }

    @Subscribe
    @Override
    public void onNavigationStopped(final OnNavigationStoppedEvent event) {
        if (Thread.currentThread()==Looper.getMainLooper().getThread()) {
            super.onNavigationStopped(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenCompassView_.super.onNavigationStopped(event);
                }

            }, 0);
        }
    }

    @Subscribe
    @Override
    public void onNavigationStarted(final OnNavigationStartedEvent event) {
        if (Thread.currentThread()==Looper.getMainLooper().getThread()) {
            super.onNavigationStarted(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenCompassView_.super.onNavigationStarted(event);
                }

            }, 0);
        }
    }

}
