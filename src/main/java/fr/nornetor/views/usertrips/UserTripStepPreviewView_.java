/*
 * Concrete preview class that inflates view_user_trip_step_preview, binds its views, wires the
 * viewStepCard click and then calls init. display and hideLoader are overridden to run on the main
 * thread. setUserTripStep is moved to a background executor, so the saved-itinerary lookup never
 * runs on the caller's thread. The display call at the end of that method goes through the
 * override here and so hops back to the main thread. As a result, setUserTripStep returns before
 * any field changes and the screen updates later.
 */
package fr.nornetor.views.usertrips;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.usertrips.UserTripStep;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class UserTripStepPreviewView_
        extends Hilt_UserTripStepPreviewView_
        implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Ensures the layout is inflated and bound only once per instance.
     */
    public boolean alreadyInflated_ = false;


    public UserTripStepPreviewView_(Context context) {
        super(context);
        init_();
    }

    public UserTripStepPreviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UserTripStepPreviewView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Code-created instances skip XML inflation, so build triggers onFinishInflate itself to
     * inflate and bind the views.
     */
    public static UserTripStepPreviewView build(Context context) {
        UserTripStepPreviewView_ instance = new UserTripStepPreviewView_(context);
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

    /**
     * Swaps in this view's notifier only while registering, then puts back the previous one.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast means a type mismatch fails at the caller's assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtFrom = (TextView) hasViews.internalFindViewById(R.id.txtFrom);
        txtTo = (TextView) hasViews.internalFindViewById(R.id.txtTo);
        txtStepNumber = (TextView) hasViews.internalFindViewById(R.id.txtStepNumber);
        grpFromTo = (Group) hasViews.internalFindViewById(R.id.grpFromTo);
        layUserTripStepPreview = hasViews.internalFindViewById(R.id.layUserTripStepPreview);
        View viewStepCard = hasViews.internalFindViewById(R.id.viewStepCard);
        // Clicks are wired only when the layout contains viewStepCard.
        if (viewStepCard != null) {
            viewStepCard.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onUserTripStepClicked();
                    }
                }
            );
        }
        // Called after every view field is assigned, so display can rely on them.
        init();
    }

    @Override
    public void hideLoader() {
        // hideLoader comes from a superclass. When called off the main thread, it is posted there
        // with no delay and runs after this method returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    UserTripStepPreviewView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void display() {
        // Needed because setUserTripStep runs its body on a background thread and ends with
        // display, which touches views.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    UserTripStepPreviewView_.super.display();
                }
            }, 0L);
        }
    }

    @Override
    public void setUserTripStep(final UserTripStep userTripStep, final int stepNumber,
        final int totalSteps, final boolean isSelected) {
        // The task has an empty id and serial and no delay. The caller is not blocked and gets no
        // result back.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    UserTripStepPreviewView_.super.setUserTripStep(userTripStep, stepNumber, totalSteps, isSelected);
                } catch (Throwable e) {
                    // Any failure inside the background task is handed to the default uncaught
                    // exception handler rather than lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
