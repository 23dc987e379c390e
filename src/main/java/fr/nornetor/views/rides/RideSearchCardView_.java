/*
 * Inflates the search-card layout into itself, binds the child views and the card click into the
 * parent's fields, and forces displayInformations onto the main thread. Each constructor registers
 * this view with its own notifier. The first onFinishInflate inflates the layout and notifies,
 * which runs onViewChanged; that binds the fields and calls init. build runs the same chain for
 * cards created in code.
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
public final class RideSearchCardView_
    extends Hilt_RideSearchCardView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to once when onFinishInflate is called both by build and by the framework.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RideSearchCardView_(Context context) {
        super(context);
        init_();
    }

    public RideSearchCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RideSearchCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Cards created in code never receive onFinishInflate from a layout inflater, so build calls
     * it to inflate and bind.
     */
    public static RideSearchCardView build(Context context) {
        RideSearchCardView_ instance = new RideSearchCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_search_ride_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's notifier only while registering, then restores the previous one so
        // other views keep their own.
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
        imgRide = ((ImageView) hasViews.internalFindViewById(R.id.imgRide));
        txtRideTheme = ((TextView) hasViews.internalFindViewById(R.id.txtRideTheme));
        txtRideTitle = ((TextView) hasViews.internalFindViewById(R.id.txtRideTitle));
        txtRideDistanceFromLocation = ((TextView) hasViews.internalFindViewById(R.id.txtRideDistanceFromLocation));
        txtRideDuration = ((TextView) hasViews.internalFindViewById(R.id.txtRideDuration));
        txtRideDistance = ((TextView) hasViews.internalFindViewById(R.id.txtRideDistance));
        imgRidePOI = ((ImageView) hasViews.internalFindViewById(R.id.imgRidePOI));
        txtRidePOI = ((TextView) hasViews.internalFindViewById(R.id.txtRidePOI));
        View view_viewRideCard = hasViews.internalFindViewById(R.id.viewRideCard);
        if (view_viewRideCard!= null) {
            view_viewRideCard.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    RideSearchCardView_.this.onCardClick();
                }

            }
            );
        }
        init();
    }

    @Override
    public void displayInformations() {
        Runnable r = new Runnable() {


            public void run() {
                RideSearchCardView_.super.displayInformations();
            }

        }
        ;
        // Views must be touched on the main thread. On that thread the redraw runs at once; from
        // any other thread it is posted to the UI thread with zero delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            UiThreadExecutor.runTask("", r, 0L);
        }
    }

}
