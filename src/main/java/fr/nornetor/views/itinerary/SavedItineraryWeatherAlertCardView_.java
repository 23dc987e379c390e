/*
 * Builds the card's view hierarchy and connects it to the editing logic of
 * SavedItineraryWeatherAlertCardView. Each constructor registers the instance with its own
 * OnViewChangedNotifier; onFinishInflate then inflates the card layout once and fires that
 * notifier, whose call to onViewChanged binds every widget field, attaches the click handlers and
 * finally calls init. The class also overrides init, hideLoader, displayInformation and
 * onWeatherAlertRemoved so that their parent versions run on the main thread. Code that creates
 * the card directly should use build, because a view made with new is not inflated from XML and
 * gets no onFinishInflate call from the framework.
 */
package fr.nornetor.views.itinerary;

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
public final class SavedItineraryWeatherAlertCardView_
        extends Hilt_SavedItineraryWeatherAlertCardView_
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so the layout is not inflated into this view a second time
     * if the method runs again.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier; init_ registers this view with it and onFinishInflate fires it.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public SavedItineraryWeatherAlertCardView_(Context context) {
        super(context);
        init_();
    }

    public SavedItineraryWeatherAlertCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SavedItineraryWeatherAlertCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate itself so the returned card already has its layout inflated and its
     * widgets bound.
     */
    public static SavedItineraryWeatherAlertCardView build(Context context) {
        SavedItineraryWeatherAlertCardView_ instance = new SavedItineraryWeatherAlertCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the card layout with this view as parent, then notifies so onViewChanged
            // binds the new children.
            inflate(getContext(), R.layout.view_weather_alert_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier the current one, registers this view on it, then restores the
     * previous notifier, so the registration lands on this view's own notifier and leaves any
     * other current notifier untouched.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Plain findViewById on this view; the cast is unchecked, so a widget of the wrong type fails
     * with a ClassCastException where the result is assigned.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        //noinspection unchecked
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fills the parent's protected widget fields; an id missing from the layout leaves its
        // field null.
        txtHour = hasViews.internalFindViewById(R.id.txtHour);
        txtFlexibility = hasViews.internalFindViewById(R.id.txtFlexibility);
        txtNotificationPriorDelay = hasViews.internalFindViewById(R.id.txtNotificationPriorDelay);
        txtDate = hasViews.internalFindViewById(R.id.txtDate);
        swcEnable = hasViews.internalFindViewById(R.id.swcEnable);
        tglMonday = hasViews.internalFindViewById(R.id.tglMonday);
        tglTuesday = hasViews.internalFindViewById(R.id.tglTuesday);
        tglWednesday = hasViews.internalFindViewById(R.id.tglWednesday);
        tglThursday = hasViews.internalFindViewById(R.id.tglThursday);
        tglFriday = hasViews.internalFindViewById(R.id.tglFriday);
        tglSaturday = hasViews.internalFindViewById(R.id.tglSaturday);
        tglSunday = hasViews.internalFindViewById(R.id.tglSunday);
        grpWeekDays = hasViews.internalFindViewById(R.id.grpWeekDays);
        grpDate = hasViews.internalFindViewById(R.id.grpDate);
        ckbIsPersistent = hasViews.internalFindViewById(R.id.ckbIsPersistent);
        View imgDelete = hasViews.internalFindViewById(R.id.imgDelete);
        View view_hour = txtHour;
        View view_date = txtDate;
        View view_delay = txtNotificationPriorDelay;
        View view_flex = txtFlexibility;

        // The null checks skip handlers for views absent from the layout; each click opens the
        // matching editor in the parent class.
        if (view_hour != null) {
            view_hour.setOnClickListener(new OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 updateTime();
                                             }
                                         }
            );
        }
        if (view_date != null) {
            view_date.setOnClickListener(new OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 updateDate();
                                             }
                                         }
            );
        }
        if (imgDelete != null) {
            imgDelete.setOnClickListener(new OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 deleteWeatherAlert();
                                             }
                                         }
            );
        }
        if (view_delay != null) {
            view_delay.setOnClickListener(new OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  updateNotificationPriorDelay();
                                              }
                                          }
            );
        }
        if (view_flex != null) {
            view_flex.setOnClickListener(new OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 updateFlexibility();
                                             }
                                         }
            );
        }
        // Called last, after every field is bound, because displayInformation returns early while
        // txtHour is null.
        init();
    }

    /**
     * Runs the parent's hideLoader directly on the main thread; from any other thread it is posted
     * there with no delay.
     */
    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    SavedItineraryWeatherAlertCardView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    /**
     * Same main-thread routing for init.
     */
    @Override
    public void init() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    SavedItineraryWeatherAlertCardView_.super.init();
                }
            }, 0L);
        }
    }

    /**
     * Always posted, even from the main thread, so the listener is told after the current call
     * returns.
     */
    @Override
    public void onWeatherAlertRemoved() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                SavedItineraryWeatherAlertCardView_.super.onWeatherAlertRemoved();
            }
        }, 0L);
    }

    /**
     * Always posted with no delay, so the parent's calls, such as the one that starts sendUpdate,
     * redraw later on the main thread rather than before they return.
     */
    @Override
    public void displayInformation() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                SavedItineraryWeatherAlertCardView_.super.displayInformation();
            }
        }, 0L);
    }
}
