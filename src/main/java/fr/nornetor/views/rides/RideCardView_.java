/*
 * Binds RideCardView to its layout and its threads. Construction registers this view as a listener
 * on its own notifier. onFinishInflate then inflates view_ride_card once and notifies that
 * listener, which binds the child views, attaches the click handler and calls init.
 * displayInformations is moved onto the main thread, and onCardClick onto a background executor.
 * build creates and inflates a card from code.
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class RideCardView_
    extends Hilt_RideCardView_
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance, so only this view's listener is told when its layout is inflated.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps inflation to a single run, whether build or the layout inflater calls onFinishInflate.
     */
    public boolean alreadyInflated_ = false;

    public RideCardView_(Context context) {
        super(context);
        init_();
    }

    public RideCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RideCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static RideCardView build(Context context) {
        RideCardView_ instance = new RideCardView_(context);
        // Called by hand because a view created with new is never inflated from XML, so otherwise
        // its children would stay null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_ride_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registration goes to whichever notifier is current. Swapping in this view's notifier and
        // then restoring the previous one keeps the registration local without disturbing an outer
        // inflation that is in progress.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgRide = ((ImageView) hasViews.internalFindViewById(R.id.imgRide));
        txtRideTheme = ((TextView) hasViews.internalFindViewById(R.id.txtRideTheme));
        txtRideTitle = ((TextView) hasViews.internalFindViewById(R.id.txtRideTitle));
        txtRideDistanceFromLocation = ((TextView) hasViews.internalFindViewById(R.id.txtRideDistanceFromLocation));
        txtRideDuration = ((TextView) hasViews.internalFindViewById(R.id.txtRideDuration));
        txtRideDistance = ((TextView) hasViews.internalFindViewById(R.id.txtRideDistance));
        imgRidePOI = ((ImageView) hasViews.internalFindViewById(R.id.imgRidePOI));
        txtRidePOI = ((TextView) hasViews.internalFindViewById(R.id.txtRidePOI));
        // The click target is optional: without viewRideCard in the layout, the card has no click
        // handling.
        View view_ = hasViews.internalFindViewById(R.id.viewRideCard);
        if (view_!= null) {
            view_.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RideCardView_.this.onCardClick();
                }
            }
            );
        }
        // init runs only after every field is bound, so a ride that was already set can be drawn
        // straight away.
        init();
    }

    @Override
    public void displayInformations() {
        // Compares the current thread with the main looper's thread. Off the main thread, the draw
        // is queued for the UI thread with an empty id and no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayInformations();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    RideCardView_.super.displayInformations();
                }
            }, 0);
        }
    }

    @Override
    public void onCardClick() {
        // The click work runs on a background task with an empty id and serial and no delay, so
        // the bus posts happen off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    RideCardView_.super.onCardClick();
                } catch (Throwable e) {
                    // Any error from the task is handed to the process's default uncaught
                    // exception handler on the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
