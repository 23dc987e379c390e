/*
 * Turns a UserTraceCardView into a card whose layout is inflated into itself and whose child views
 * are bound by id. Each constructor registers the view as a listener on its own notifier. The
 * first onFinishInflate inflates view_user_trace_card, and the notification then runs
 * onViewChanged. That method fills the title, duration, distance and preview fields, sends clicks
 * on the card container to onCardClick, and only then calls init(). hideLoader and
 * displayInformations are moved onto the main thread when they are called from any other thread.
 */
package fr.nornetor.views.stats;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserTraceCardView_
    extends UserTraceCardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated and bound once. build calls
     * onFinishInflate itself, and a view built from XML gets it from the framework.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserTraceCardView_(Context context) {
        super(context);
        init_();
    }

    public UserTraceCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UserTraceCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view created in code never gets the framework's onFinishInflate call, so it is made here.
     * That way the layout is inflated and the fields bound before the caller gets the instance.
     */
    public static UserTraceCardView build(Context context) {
        UserTraceCardView_ instance = new UserTraceCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the inflated children under this FrameLayout.
            FrameLayout.inflate(getContext(), R.layout.view_user_trace_card, this);
            // Runs onViewChanged, so the fields are set before the parent's onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's own notifier so that registerOnViewChangedListener attaches to it.
        // The previous notifier is then restored, so other registrations keep going to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtTitle = ((TextView) hasViews.internalFindViewById(R.id.txtTitle));
        txtDuration = ((TextView) hasViews.internalFindViewById(R.id.txtDuration));
        txtDistance = ((TextView) hasViews.internalFindViewById(R.id.txtDistance));
        imgPreview = ((ImageView) hasViews.internalFindViewById(R.id.imgPreview));
        {
            View view = hasViews.internalFindViewById(R.id.viewUserTraceCard);
            // If the layout has no viewUserTraceCard view, no click handler is set and onCardClick
            // is never triggered.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        UserTraceCardView_.this.onCardClick();
                    }

                }
                );
            }
        }
        // Called last, so init() can rely on every bound field being set.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the parent's method runs at once. From any other thread it is posted
        // with no delay, so the call returns before the loader is hidden.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    UserTraceCardView_.super.hideLoader();
                }

            }
            , 0L);
        }
    }

    @Override
    public void displayInformations() {
        // Same thread handling as hideLoader: it runs directly on the main thread and is posted
        // otherwise.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayInformations();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    UserTraceCardView_.super.displayInformations();
                }

            }
            , 0L);
        }
    }

}
