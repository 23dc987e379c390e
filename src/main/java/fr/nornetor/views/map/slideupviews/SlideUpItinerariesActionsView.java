/*
 * Holds the two callbacks behind the itinerary action buttons, start from here and launch
 * itinerary, and runs the matching one when a button is tapped. SlideUpItinerariesActionsView_
 * wires the buttons to startFromHere and launchItinerary, and setActions and reset swap or clear
 * the callbacks at any time.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.views.map.slideupviews.models.SlideUpAction;

@AndroidEntryPoint
public class SlideUpItinerariesActionsView extends Hilt_SlideUpItinerariesActionsView {

    public SlideUpAction.Callback startFromHereCallback;
    public SlideUpAction.Callback itineraryCallback;

    public SlideUpItinerariesActionsView(Context context) {
        super(context);
    }

    public SlideUpItinerariesActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpItinerariesActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Either callback may be null, which turns its button into a no-op.
     */
    public void setActions(SlideUpAction.Callback startFromHereCallback, SlideUpAction.Callback itineraryCallback) {
        this.startFromHereCallback = startFromHereCallback;
        this.itineraryCallback = itineraryCallback;
    }

    /**
     * Does nothing unless setActions has supplied a callback since the last reset().
     */
    public void startFromHere() {
        // The field is read once into a local, so the null check and the call see the same
        // callback.
        SlideUpAction.Callback callback = startFromHereCallback;
        if (callback != null) {
            callback.onActionClicked();
        }
    }

    public void launchItinerary() {
        SlideUpAction.Callback callback = itineraryCallback;
        if (callback != null) {
            callback.onActionClicked();
        }
    }

    public void reset() {
        startFromHereCallback = null;
        itineraryCallback = null;
    }
}
