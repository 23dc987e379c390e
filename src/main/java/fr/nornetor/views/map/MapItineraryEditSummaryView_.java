/*
 * Inflates the itinerary edit summary layout into this view once and wires its back and help
 * buttons to backToItinerary and displayHelp. The constructor calls init_, which registers this
 * view as a listener on its own notifier. onFinishInflate then inflates the layout and fires that
 * notifier, so onViewChanged looks up the buttons only after they exist. hideLoader is moved onto
 * the main thread when it is called from any other thread.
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
public final class MapItineraryEditSummaryView_ extends fr.nornetor.views.map.Hilt_MapItineraryEditSummaryView_ implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so a repeated call does not add the layout's children a
     * second time.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public MapItineraryEditSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view.
            inflate(getContext(), R.layout.view_map_itinerary_edit_summary, this);
            // Must run after inflate, because onViewChanged finds the buttons by id and would get
            // null before they are added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // replaceNotifier makes this instance's notifier the current one just long enough for
        // registerOnViewChangedListener to land on it. It then puts back the notifier that was
        // current before, so no other view's registration is disturbed.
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
        View view_btnBack = hasViews.internalFindViewById(R.id.btnBack);
        View view_btnItineraryEditHelp = hasViews.internalFindViewById(R.id.btnItineraryEditHelp);
        // A layout without one of the buttons just leaves that button unwired instead of throwing.
        if (view_btnBack != null) {
            view_btnBack.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backToItinerary();
                        }
                    }
            );
        }
        if (view_btnItineraryEditHelp != null) {
            view_btnItineraryEditHelp.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            displayHelp();
                        }
                    }
            );
        }
    }

    @Override
    public void hideLoader() {
        // On the main thread the call runs at once. Otherwise it is posted through
        // UiThreadExecutor with an empty id and zero delay, and this method returns before the
        // loader is hidden.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapItineraryEditSummaryView_.super.hideLoader();
                }
            }, 0L);
        }
    }

}
