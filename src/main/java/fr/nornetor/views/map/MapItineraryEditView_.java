/*
 * Inflates the itinerary edit layout into this view once and wires its edit image so a click calls
 * editItinerary. Both constructors call init_ to register this view on its own notifier.
 * onFinishInflate then inflates the layout and fires that notifier, which runs onViewChanged
 * against the new children. hideLoader is moved onto the main thread when it is called from any
 * other thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapItineraryEditView_ extends fr.nornetor.views.map.Hilt_MapItineraryEditView_ implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the layout is added only on the first onFinishInflate.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public MapItineraryEditView_(Context context) {
        super(context);
        init_();
    }

    public MapItineraryEditView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_itinerary_edit, this);
            // Fired after inflate so the id lookup in onViewChanged can find the image.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // This swaps in this instance's notifier only for the registration and then restores the
        // previous current notifier, leaving it as it was.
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
        View view_imgEditItinerary = hasViews.internalFindViewById(R.id.imgEditItinerary);
        // If the layout has no imgEditItinerary, nothing is wired and no exception is thrown.
        if (view_imgEditItinerary != null) {
            view_imgEditItinerary.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            editItinerary();
                        }
                    }
            );
        }
    }

    @Override
    public void hideLoader() {
        // Off the main thread the call is posted with zero delay and this method returns before
        // the loader is hidden.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapItineraryEditView_.super.hideLoader();
                }
            }, 0L);
        }
    }

}
