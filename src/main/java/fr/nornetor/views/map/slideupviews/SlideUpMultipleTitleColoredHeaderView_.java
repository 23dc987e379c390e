/*
 * Connects the coloured multiple-title header to its layout and to the right threads. The
 * constructors register the view on its own notifier. onFinishInflate inflates
 * view_slideup_multiple_title_header once and fires that notifier, so onViewChanged binds the five
 * child views and then runs init and display. display and hideLoader are moved to the main thread
 * when called from elsewhere. Both reverse geocode methods run their superclass work on a
 * background executor, so setFlyover returns before any geocoded title is known.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.parkings.BikeParking;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SlideUpMultipleTitleColoredHeaderView_
    extends SlideUpMultipleTitleColoredHeaderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated and the child views bound only
     * once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous one so other views don't register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public SlideUpMultipleTitleColoredHeaderView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpMultipleTitleColoredHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpMultipleTitleColoredHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding waits for this callback because the child views exist only after the inflate in
        // onFinishInflate.
        txtTitle = ((TextView) hasViews.internalFindViewById(R.id.txtTitle));
        txtSubTitle = ((TextView) hasViews.internalFindViewById(R.id.txtSubTitle));
        txtSubSubTitle = ((TextView) hasViews.internalFindViewById(R.id.txtSubSubTitle));
        txtDistanceFromLocation = ((TextView) hasViews.internalFindViewById(R.id.txtDistanceFromLocation));
        imgLocation = ((ImageView) hasViews.internalFindViewById(R.id.imgLocation));
        // init runs on the calling thread. display then draws the state set so far, which is also
        // what applies the white title colours.
        init();
        display();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            ViewGroup.inflate(getContext(), R.layout.view_slideup_multiple_title_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpMultipleTitleColoredHeaderView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void display() {
        // On the main thread the redraw happens at once. From any other thread it is posted with
        // zero delay and runs later, so the caller returns before the views change.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpMultipleTitleColoredHeaderView_.super.display();
                }
            }, 0);
        }
    }

    @Override
    public void reverseGeocodeBikeParking(final BikeParking bikeParking) {
        // Runs the lookup off the main thread. If that work calls display, the override above
        // posts the redraw back to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SlideUpMultipleTitleColoredHeaderView_.super.reverseGeocodeBikeParking(bikeParking);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void reverseGeocodeGeoAddress(final GeoAddress geoAddressToReverseGeocode) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SlideUpMultipleTitleColoredHeaderView_.super.reverseGeocodeGeoAddress(geoAddressToReverseGeocode);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
