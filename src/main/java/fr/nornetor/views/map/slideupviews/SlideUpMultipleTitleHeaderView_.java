/*
 * Wires the header view at runtime and sets its threading. The constructors register this object
 * as a listener on its own notifier. The first onFinishInflate inflates the layout and notifies
 * that listener, which binds the child views into the parent's fields, hooks the favorite click
 * and calls init. display and hideLoader are redirected to the main thread, and the three reverse
 * geocoding methods run on a background executor.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.pois.Poi;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SlideUpMultipleTitleHeaderView_
        extends Hilt_SlideUpMultipleTitleHeaderView_
        implements HasViews, OnViewChangedListener {

    /**
     * Guards the inflate, so the layout is added to this view only once even if onFinishInflate is
     * called again.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Holds this view as its single listener, and is notified after the layout is inflated.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpMultipleTitleHeaderView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpMultipleTitleHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpMultipleTitleHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_multiple_title_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier current only while registering, so the static registration lands
     * on it. Restoring the previous notifier keeps later registrations out of it.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Fields are assigned before init, so display finds the views bound.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        txtTitle = (TextView) hasViews.internalFindViewById(R.id.txtTitle);
        txtSubTitle = (TextView) hasViews.internalFindViewById(R.id.txtSubTitle);
        txtSubSubTitle = (TextView) hasViews.internalFindViewById(R.id.txtSubSubTitle);
        imgFavoriteAction = (ImageView) hasViews.internalFindViewById(R.id.imgFavoriteAction);
        iconTitle = (ImageView) hasViews.internalFindViewById(R.id.iconTitle);
        {
            // The click listener is attached only if the layout contains the favorite icon.
            View view = hasViews.internalFindViewById(R.id.imgFavoriteAction);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onFavoriteClicked();
                    }

                });
            }
        }
        init();
    }

    /**
     * Same main-thread check as display.
     */
    @Override
    public void hideLoader() {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SlideUpMultipleTitleHeaderView_.super.hideLoader();
                }
            }
                    , 0);

        }
    }

    /**
     * On the main thread display runs at once. Otherwise it is posted to the main thread with no
     * delay, so views are only touched on that thread.
     */
    @Override
    public void display() {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SlideUpMultipleTitleHeaderView_.super.display();
                }
            }
                    , 0);

        }
    }

    /**
     * Runs the parent's request on the background executor. Any Throwable is handed to the default
     * uncaught exception handler so it is not swallowed by the executor.
     */
    @Override
    public void reverseGeocodeBikeParking(final BikeParking bikeParking) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SlideUpMultipleTitleHeaderView_.super.reverseGeocodeBikeParking(bikeParking);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Same background execution and error forwarding as the bike parking request.
     */
    @Override
    public void reverseGeocodePoi(final Poi poi) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SlideUpMultipleTitleHeaderView_.super.reverseGeocodePoi(poi);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Same background execution and error forwarding as the bike parking request.
     */
    @Override
    public void reverseGeocodeGeoAddress(final GeoAddress geoAddress) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SlideUpMultipleTitleHeaderView_.super.reverseGeocodeGeoAddress(geoAddress);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
