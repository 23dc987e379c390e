/*
 * Inflates the ride-set card layout into itself, binds the child views and the card click into the
 * parent's fields, and routes two calls by thread. init is forced onto the main thread, while
 * onCardClick runs on a background executor, so the local lookup of the set happens off the UI
 * thread. Each constructor registers this view with its own notifier. The first onFinishInflate
 * inflates the layout and notifies, which runs onViewChanged and then init.
 */
package fr.nornetor.views.rides;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class RideSetCardView_
    extends Hilt_RideSetCardView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to once if onFinishInflate runs from both build and the framework.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RideSetCardView_(Context context) {
        super(context);
        init_();
    }

    public RideSetCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RideSetCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * For cards created in code, onFinishInflate is called by hand so the layout is inflated and
     * the fields are bound.
     */
    public static RideSetCardView build(Context context) {
        RideSetCardView_ instance = new RideSetCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_ride_set_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Installs this view's notifier only for the registration, then restores the previous one
        // for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Ids missing from the layout leave null fields, and a missing card root only skips the click
     * listener. init runs after binding, so its first redraw sees the views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        imgRideSetPhoto = ((ImageView) hasViews.internalFindViewById(R.id.imgRideSetPhoto));
        imgRideSetIcon = ((ShapeableImageView) hasViews.internalFindViewById(R.id.imgRideSetIcon));
        txtRideSetTitle = ((TextView) hasViews.internalFindViewById(R.id.txtRideSetTitle));
        txtRideSetDuration = ((TextView) hasViews.internalFindViewById(R.id.txtRideSetDuration));
        txtRideSetDistance = ((TextView) hasViews.internalFindViewById(R.id.txtRideSetDistance));
        imgRideSetNbSteps = ((ImageView) hasViews.internalFindViewById(R.id.imgRideSetNbSteps));
        txtRideSetNbSteps = ((TextView) hasViews.internalFindViewById(R.id.txtRideSetNbSteps));
        View view_viewRideSetCard = hasViews.internalFindViewById(R.id.viewRideSetCard);
        if (view_viewRideSetCard!= null) {
            view_viewRideSetCard.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    RideSetCardView_.this.onCardClick();
                }

            }
            );
        }
        init();
    }

    @Override
    public void init() {
        Runnable r = new Runnable() {


            public void run() {
                RideSetCardView_.super.init();
            }

        }
        ;
        // On the main thread init runs at once; from any other thread it is posted to the UI
        // thread with zero delay, because it touches views.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            UiThreadExecutor.runTask("", r, 0L);
        }
    }

    @Override
    public void onCardClick() {
        // The click handling, including the local lookup and both bus posts, runs off the main
        // thread.
        Runnable r = new Runnable() {


            public void run() {
                try {
                    RideSetCardView_.super.onCardClick();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        // Queued on the background executor with zero delay, so the click returns to the UI at
        // once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                r.run();
            }

        }
        );
    }

}
