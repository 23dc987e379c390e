/*
 * Concrete card class that inflates view_user_trip_card into itself, binds the child views into
 * the parent's fields and wires the card click. Each constructor registers this view with its own
 * OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier, which runs
 * onViewChanged. onViewChanged looks up the views, attaches the click listener and finally calls
 * init. display is overridden so that rendering happens on the main thread, posting itself there
 * when called from another thread.
 */
package fr.nornetor.views.usertrips;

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
public final class UserTripCardView_
        extends Hilt_UserTripCardView_
        implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against inflating the layout twice when onFinishInflate is called both by build and
     * by the framework.
     */
    public boolean alreadyInflated_ = false;


    public UserTripCardView_(Context context) {
        super(context);
        init_();
    }

    public UserTripCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UserTripCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view created with new is not inflated from XML, so the framework never calls
     * onFinishInflate. build calls it itself so the layout and bindings exist before returning.
     */
    public static UserTripCardView build(Context context) {
        UserTripCardView_ instance = new UserTripCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_user_trip_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate still runs on every call, even when inflation was skipped.
        super.onFinishInflate();
    }

    /**
     * Temporarily makes this view's notifier the current one so that registerOnViewChangedListener
     * attaches to it. It then restores whatever notifier was current before, so that notifier is
     * not lost.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A view of the wrong type surfaces as a ClassCastException at the
        // caller's assignment, not here.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtUserTripTitle = (TextView) hasViews.internalFindViewById(R.id.txtUserTripTitle);
        txtUserTripDuration = (TextView) hasViews.internalFindViewById(R.id.txtUserTripDuration);
        txtUserTripDistance = (TextView) hasViews.internalFindViewById(R.id.txtUserTripDistance);
        imgUserTripNbSteps = (ImageView) hasViews.internalFindViewById(R.id.imgUserTripNbSteps);
        txtUserTripNbSteps = (TextView) hasViews.internalFindViewById(R.id.txtUserTripNbSteps);
        View cardView = hasViews.internalFindViewById(R.id.viewUserTripCard);
        // A layout without viewUserTripCard simply gets no click handling.
        if (cardView != null) {
            cardView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCardClick();
                    }
                }
            );
        }
        // init runs only after all fields are bound, so its display call sees non-null views.
        init();
    }

    @Override
    public void display() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            // With no delay, the task is posted to the main thread. When called off that thread,
            // display returns before any text is updated.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    UserTripCardView_.super.display();
                }
            }, 0L);
        }
    }
}
