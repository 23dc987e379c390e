/*
 * Concrete step card that inflates view_rideset_step_card into itself, binds the inherited
 * child-view fields and wires the card tap. Each constructor registers this object as a listener
 * on its own notifier. The first onFinishInflate inflates the layout and fires that notifier,
 * whose callback onViewChanged looks up the views, attaches the click handler and runs init. init
 * and hideLoader are moved to the main thread when called from any other thread.
 */
package fr.nornetor.views.rides;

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
public final class RideSetStepCardView_
    extends Hilt_RideSetStepCardView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards inflation so repeated onFinishInflate calls add the layout only once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RideSetStepCardView_(Context context) {
        super(context);
        init_();
    }

    public RideSetStepCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RideSetStepCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * For creation in code, where no framework inflation calls onFinishInflate; calling it here
     * binds the views before the card is returned.
     */
    public static RideSetStepCardView build(Context context) {
        RideSetStepCardView_ instance = new RideSetStepCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_rideset_step_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's notifier just long enough to register the listener on it, then
        // restores the previous one so registrations made by other views are unaffected.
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
        imgPhoto = hasViews.internalFindViewById(R.id.imgPhoto);
        txtTitle = hasViews.internalFindViewById(R.id.txtTitle);
        txtStepNumber = hasViews.internalFindViewById(R.id.txtStepNumber);
        txtFrom = hasViews.internalFindViewById(R.id.txtFrom);
        txtTo = hasViews.internalFindViewById(R.id.txtTo);
        txtDistanceFromLocation = hasViews.internalFindViewById(R.id.txtDistanceFromLocation);
        txtDuration = hasViews.internalFindViewById(R.id.txtDuration);
        txtDistance = hasViews.internalFindViewById(R.id.txtDistance);
        {
            View view = hasViews.internalFindViewById(R.id.viewRideSetStep);
            // Click wiring is skipped when the layout has no viewRideSetStep.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RideSetStepCardView_ .this.onCardClick();
                    }

                }
                );
            }
        }
        // Runs after all the lookups, so display in the parent sees the bound views.
        init();
    }

    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    RideSetStepCardView_.super.hideLoader();
                }

            }
            , 0);
        }
    }

    @Override
    public void init() {
        // Off the main thread, the parent's init is posted to the UI thread with zero delay, so it
        // runs after this call has returned rather than before.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    RideSetStepCardView_.super.init();
                }

            }
            , 0);
        }
    }

}
