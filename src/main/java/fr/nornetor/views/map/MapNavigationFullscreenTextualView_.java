/*
 * Inflates the textual instruction layout into itself, binds the inherited view fields by id, and
 * makes its event handlers run on the main thread. Construction registers this object with its own
 * OnViewChangedNotifier; onFinishInflate then inflates the layout once and notifies, which leads
 * to onViewChanged filling the fields and calling init. hideLoader and onNavigationStateUpdated
 * run the parent's code directly when already on the main thread and post it there from any other
 * thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationFullscreenTextualView_
    extends Hilt_MapNavigationFullscreenTextualView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier whose listener, this view, is told when the layout has been inflated.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationFullscreenTextualView_(Context context) {
        super(context);
        init_();
    }

    public MapNavigationFullscreenTextualView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public final void init_() {
        // The notifier is swapped in only while registering and the previous one is then restored,
        // so registration lands on this instance's notifier and the current notifier seen by other
        // code is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again.
     */
    public boolean alreadyInflated_ = false;

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as root attaches the layout's children to this view; the
            // notification must come after it so the ids can be found.
            inflate(getContext(), R.layout.view_map_navigation_fullscreen_textual, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and only instructionsLayout is
        // null-checked by the parent's event handler.
        txtDistance = hasViews.internalFindViewById(R.id.txtDistance);
        txtDirection = hasViews.internalFindViewById(R.id.txtDirection);
        viewRecalcul = hasViews.internalFindViewById(R.id.viewRecalcul);
        imgDirection = hasViews.internalFindViewById(R.id.imgDirection);
        imgFacility = hasViews.internalFindViewById(R.id.imgFacility);
        txtFacility = hasViews.internalFindViewById(R.id.txtFacility);
        instructionsLayout = hasViews.internalFindViewById(R.id.instructionsLayout);
        // init runs only once every field has been assigned.
        init();
    }

    @Override
    public void hideLoader() {
        // Comparing with the main looper's thread decides whether to run now or post to the UI
        // thread executor with zero delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationFullscreenTextualView_.super.hideLoader();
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
            // From a background thread the update is posted and runs later, not before this method
            // returns; the event is final so the Runnable can capture it.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapNavigationFullscreenTextualView_.super.onNavigationStateUpdated(event);
                }
            }, 0L);
        }
    }

}
