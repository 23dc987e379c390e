/*
 * Binds the card's layout to the fields of ItineraryInstructionCardView and keeps its entry points
 * on the main thread. Each constructor registers the view as a listener on its own notifier.
 * onFinishInflate inflates view_itinerary_instruction_card into the view once and fires that
 * notifier. Its callback, onViewChanged, looks up every child view and then calls init, which
 * reaches display. init and hideLoader run the parent method directly on the main thread and post
 * it to the UI thread otherwise.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class ItineraryInstructionCardView_
    extends Hilt_ItineraryInstructionCardView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when both build and the framework call
     * onFinishInflate.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItineraryInstructionCardView_(Context context) {
        super(context);
        init_();
    }

    /**
     * For creation in code: no XML inflation takes place, so onFinishInflate is called by hand to
     * inflate and bind; the result is typed as the parent view.
     */
    public static ItineraryInstructionCardView build(Context context) {
        ItineraryInstructionCardView_ instance = new ItineraryInstructionCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ItineraryInstructionCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ItineraryInstructionCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_itinerary_instruction_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this view's
        // notifier is swapped in for the call and the previous one restored, leaving other views'
        // registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a child whose class does not match the field's type fails with
        // ClassCastException at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgCardinalDirection = hasViews.internalFindViewById(R.id.imgCardinalDirection);
        txtCardinalDirection = hasViews.internalFindViewById(R.id.txtCardinalDirection);
        imgCardinalDirectionRoadType = hasViews.internalFindViewById(R.id.imgCardinalDirectionRoadType);
        imgFrom = hasViews.internalFindViewById(R.id.imgFrom);
        imgTo = hasViews.internalFindViewById(R.id.imgTo);
        imgFromTo = hasViews.internalFindViewById(R.id.imgFromTo);
        txtStreetFrom = hasViews.internalFindViewById(R.id.txtStreetFrom);
        txtStreetTo = hasViews.internalFindViewById(R.id.txtStreetTo);
        txtDistanceDuration = hasViews.internalFindViewById(R.id.txtDistanceDuration);
        imgFacilityFrom = hasViews.internalFindViewById(R.id.imgFacilityFrom);
        imgFacilityTo = hasViews.internalFindViewById(R.id.imgFacilityTo);
        grpCardinalDirection = hasViews.internalFindViewById(R.id.grpCardinalDirection);
        grpFromTo = hasViews.internalFindViewById(R.id.grpFromTo);
        // Called last because display reads the fields bound above; before they are set, its null
        // check on txtStreetFrom would skip drawing.
        init();
    }

    /**
     * Note: do not use this method to perform long running job or blocking operation.<br/>
     *
     * Hides the loader on the UI thread.
     */
    @Override
    public void hideLoader() {
        // On the main thread the call runs at once; from any other thread it is queued on the UI
        // thread with no delay, so the caller returns before it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ItineraryInstructionCardView_.super.hideLoader();
                }

            }
            , 0L);
        }
    }

    /**
     * Note: do not use this method to perform long running job or blocking operation.<br/>
     *
     * May be called automatically at creation.
     */
    @Override
    public void init() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ItineraryInstructionCardView_.super.init();
                }

            }
            , 0L);
        }
    }

}
