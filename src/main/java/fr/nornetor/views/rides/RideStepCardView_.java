/*
 * Concrete card view that inflates view_ride_step_card into itself, binds the card's child views
 * and click handler, and then runs init on the main thread. Each constructor registers this view
 * as a listener on its own notifier. onFinishInflate inflates the layout once and fires that
 * notifier, which calls onViewChanged. Views made in code should come from build, which calls
 * onFinishInflate itself.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class RideStepCardView_ extends Hilt_RideStepCardView_ implements HasViews, OnViewChangedListener {

    /**
     * Makes sure the layout is inflated and bound only once, even if onFinishInflate is called
     * again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RideStepCardView_(Context context) {
        super(context);
        init_();
    }

    public RideStepCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RideStepCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static RideStepCardView build(Context context) {
        RideStepCardView_ instance = new RideStepCardView_(context);
        // A view created in code gets no onFinishInflate call from the framework, so it is called
        // here to inflate and bind the children.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_ride_step_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's notifier so the registration below lands there, then restores the
        // previous notifier so other listeners keep theirs.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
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
        {
            View view = hasViews.internalFindViewById(R.id.viewRideStep);
            // The click target is optional; without viewRideStep the card still binds but ignores
            // taps.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RideStepCardView_.this.onCardClick();
                    }

                });
            }
        }
        // Runs after the child fields are set, so displayInformations can find imgPhoto.
        init();
    }

    @Override
    public void init() {
        // A call from a background thread is posted to the UI thread with no delay, because the
        // parent init changes the view's visibility and content.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    RideStepCardView_.super.init();
                }
            }
            , 0);
        }
    }
}
