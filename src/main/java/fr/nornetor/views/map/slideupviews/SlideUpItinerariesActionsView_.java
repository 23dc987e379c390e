/*
 * Binds SlideUpItinerariesActionsView to its actions layout and routes button taps to it. The
 * constructors register the view on its own notifier, and onFinishInflate inflates the layout once
 * and fires that notifier. onViewChanged then finds the from-here and itinerary buttons and sets
 * click listeners that call startFromHere and launchItinerary; it calls no init here. hideLoader
 * runs the parent's version directly on the main thread and posts it there from other threads.
 */
package fr.nornetor.views.map.slideupviews;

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
public final class SlideUpItinerariesActionsView_ extends Hilt_SlideUpItinerariesActionsView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Set once the layout is inflated, so repeated onFinishInflate calls only reach the parent's
     * version.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpItinerariesActionsView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpItinerariesActionsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpItinerariesActionsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_itineraries_actions, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registers this view as a listener on its own notifier only, by swapping it in as the
        // static current notifier and restoring the previous one afterwards.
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
        View view_btnFromHere = hasViews.internalFindViewById(R.id.btnFromHere);
        View view_BtnItinerary = hasViews.internalFindViewById(R.id.BtnItinerary);
        // A button missing from the layout is skipped without error, which leaves that action
        // unreachable by tap.
        if (view_btnFromHere != null) {
            view_btnFromHere.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SlideUpItinerariesActionsView_.this.startFromHere();
                }
            }
            );
        }
        if (view_BtnItinerary != null) {
            view_BtnItinerary.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SlideUpItinerariesActionsView_.this.launchItinerary();
                }
            }
            );
        }
    }

    @Override
    public void hideLoader() {
        // Thread identity decides the path. On the main thread the parent runs at once; elsewhere
        // it is queued with no delay and this call returns first.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpItinerariesActionsView_.super.hideLoader();
                }
            }, 0L);
        }
    }
}
