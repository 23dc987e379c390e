/*
 * Concrete preview view that inflates view_user_trip_step_preview into itself, binds the inherited
 * child-view fields and wires two tap targets. Each constructor registers this object on its own
 * notifier. The first onFinishInflate inflates the layout and fires that notifier, whose callback
 * onViewChanged fills the fields, attaches the handlers and calls init. init and hideLoader move
 * to the main thread when called from any other thread.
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
public final class RideSetStepPreviewView_
    extends Hilt_RideSetStepPreviewView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on first inflation, so repeated onFinishInflate calls never inflate the layout twice.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RideSetStepPreviewView_(Context context) {
        super(context);
        init_();
    }

    public RideSetStepPreviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RideSetStepPreviewView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * For creation in code, where no framework inflation triggers onFinishInflate; calling it here
     * binds the views before the instance is returned.
     */
    public static RideSetStepPreviewView build(Context context) {
        RideSetStepPreviewView_ instance = new RideSetStepPreviewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_user_trip_step_preview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registers this listener on the view's own notifier by making it current for a moment,
        // then restores the previous notifier so other registrations are unaffected.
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
        txtFrom = hasViews.internalFindViewById(R.id.txtFrom);
        txtTo = hasViews.internalFindViewById(R.id.txtTo);
        txtStepNumber = hasViews.internalFindViewById(R.id.txtStepNumber);
        layUserTripStepPreview = hasViews.internalFindViewById(R.id.layUserTripStepPreview);
        // Either lookup is null when the layout lacks that id, and each handler is attached only
        // when its view exists.
        View viewRideSetStep_view = hasViews.internalFindViewById(R.id.viewRideSetStep);
        View viewStepCard_view = hasViews.internalFindViewById(R.id.viewStepCard);
        if (viewRideSetStep_view!= null) {
            viewRideSetStep_view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RideSetStepPreviewView_ .this.onCardClick();
                }

            }
            );
        }
        // viewRideSetStep leads to onCardClick and viewStepCard to onRideClicked, so the two areas
        // post different events.
        if (viewStepCard_view!= null) {
            viewStepCard_view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RideSetStepPreviewView_ .this.onRideClicked();
                }

            }
            );
        }
        // Called last, so display finds the bound views.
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
                    RideSetStepPreviewView_.super.hideLoader();
                }

            }
            , 0);
        }
    }

    @Override
    public void init() {
        // From a background thread, the parent's init is posted to the UI thread with zero delay,
        // so it runs after this method has returned.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    RideSetStepPreviewView_.super.init();
                }

            }
            , 0);
        }
    }

}
