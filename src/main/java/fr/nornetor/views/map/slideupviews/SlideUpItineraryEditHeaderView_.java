/*
 * Subclass that connects SlideUpItineraryEditHeaderView to its layout. After a single inflation it
 * binds the three text views, attaches the validate button's click listener, then calls init.
 * display and hideLoader are overridden to run on the main thread, posting when they are called
 * from elsewhere. Every constructor registers the view on this instance's OnViewChangedNotifier,
 * and inflation in onFinishInflate fires it.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SlideUpItineraryEditHeaderView_ extends SlideUpItineraryEditHeaderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so a later call does not inflate the layout again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpItineraryEditHeaderView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpItineraryEditHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpItineraryEditHeaderView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the layout into this view; the notify after it triggers onViewChanged with
            // the children now present.
            ViewGroup.inflate(getContext(), R.layout.view_slideup_itinerary_edit_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier the static current one, registers this view, then restores
     * the previous notifier so other views keep their own.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null if no child has the id; the cast to T is unchecked.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtDistance = (TextView) hasViews.internalFindViewById(R.id.txtDistance);
        txtDuration = (TextView) hasViews.internalFindViewById(R.id.txtDuration);
        txtPercentFacilities = (TextView) hasViews.internalFindViewById(R.id.txtPercentFacilities);
        View _view = hasViews.internalFindViewById(R.id.btnValidate);
        // The listener is attached only if the button exists in the inflated layout; clicks then
        // call validate.
        if (_view != null) {
            _view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    SlideUpItineraryEditHeaderView_.this.validate();
                }
            });
        }
        // Runs last so display sees the bound text views.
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
                    SlideUpItineraryEditHeaderView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void display() {
        // Same dispatch as hideLoader: direct on the main thread, otherwise posted with zero delay
        // and run later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpItineraryEditHeaderView_.super.display();
                }
            }, 0);
        }
    }
}
