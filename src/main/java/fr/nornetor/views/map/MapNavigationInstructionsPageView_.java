/*
 * Builds and wires a MapNavigationInstructionsPageView with AndroidAnnotations' view-binding
 * helpers. The constructor registers the view as listener of its own OnViewChangedNotifier.
 * build() then calls onFinishInflate, which inflates the layout once and fires that notifier, and
 * onViewChanged binds the four view fields, attaches click handlers and runs init(). The bus
 * subscribers, hideLoader and refreshVoiceGuideIcon are overridden so that calls from another
 * thread are re-posted to the main thread before reaching the parent implementation.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.views.map.events.NavigationSettingsUpdatedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationInstructionsPageView_
        extends Hilt_MapNavigationInstructionsPageView_
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and listeners notified at most once, even
     * if onFinishInflate is invoked more than once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationInstructionsPageView_(Context context) {
        super(context);
        init_();
    }

    /**
     * After build() returns, the views are bound and init() has run. At that moment departure,
     * arrival and instruction are still null, so that first init() only refreshes the voice-guide
     * icon, outside edit mode.
     */
    public static MapNavigationInstructionsPageView build(Context context) {
        MapNavigationInstructionsPageView_ instance = new MapNavigationInstructionsPageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_navigation_steps_page, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier the current one only long enough for
     * registerOnViewChangedListener to attach this view to it. The previous notifier is then
     * restored, so listeners registered elsewhere keep their own notifier.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type must match the actual view class, or a
        // ClassCastException surfaces where the result is used.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtDistance = (TextView) hasViews.internalFindViewById(R.id.txtDistance);
        txtDirection = (TextView) hasViews.internalFindViewById(R.id.txtDirection);
        imgDirection = (ImageView) hasViews.internalFindViewById(R.id.imgDirection);
        icVoiceGuide = (ImageView) hasViews.internalFindViewById(R.id.icVoiceGuide);
        // These two views are looked up only to attach click handlers. Each handler is attached
        // only if its view exists in the layout, while the four fields above may be assigned null.
        View facilityView = hasViews.internalFindViewById(R.id.imgFacility);
        View stepsPageView = hasViews.internalFindViewById(R.id.layNavigationStepsPage);
        if (facilityView != null) {
            facilityView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationInstructionsPageView_.this.showFacilityExplanations();
                }
            }
            );
        }
        if (icVoiceGuide != null) {
            icVoiceGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationInstructionsPageView_.this.updateVoiceGuideSettings();
                }
            }
            );
        }
        if (stepsPageView != null) {
            stepsPageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapNavigationInstructionsPageView_.this.showFullscreen();
                }
            }
            );
        }
        // Runs last so that init() sees the fields bound above.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the parent is called directly. Otherwise the call is queued through
        // UiThreadExecutor with an empty id and zero delay, so the parent's view work runs on the
        // main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationInstructionsPageView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationStateUpdated(final OnNavigationProgressUpdatedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationStateUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationInstructionsPageView_.super.onNavigationStateUpdated(event);
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onNavigationSettingsUpdated(final NavigationSettingsUpdatedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onNavigationSettingsUpdated(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationInstructionsPageView_.super.onNavigationSettingsUpdated(event);
                }
            }, 0L);
        }
    }

    @Override
    public void refreshVoiceGuideIcon() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.refreshVoiceGuideIcon();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationInstructionsPageView_.super.refreshVoiceGuideIcon();
                }
            }, 0L);
        }
    }
}
