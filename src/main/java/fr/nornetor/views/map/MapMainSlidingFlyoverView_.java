/*
 * Concrete panel that inflates view_map_sliding_flyover into itself, binds the fields declared in
 * MapMainSlidingFlyoverView and wires the clicks. Each constructor calls init_ to register this
 * view with its own notifier. onFinishInflate inflates the layout once and fires the notifier,
 * which calls onViewChanged to look up views, attach listeners and finally call init, and so
 * display. display, displayLoader, displayError and hideLoader are overridden so their parent
 * versions always run on the main thread, letting any caller thread, such as the itinerary
 * callback, update the UI.
 */
package fr.nornetor.views.map;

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
public final class MapMainSlidingFlyoverView_
    extends Hilt_MapMainSlidingFlyoverView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate runs more than once.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapMainSlidingFlyoverView_(Context context) {
        super(context);
        init_();
    }

    public MapMainSlidingFlyoverView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapMainSlidingFlyoverView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Inflation and field binding finish before super.onFinishInflate, so parent code that runs
     * from there sees bound views.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_sliding_flyover, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily makes this instance's notifier the current one so the registration goes to it,
     * then restores the previous notifier so other views are unaffected.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: the type of the field assigned to decides T, so a view of the wrong class
     * fails with ClassCastException at that assignment.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Ids missing from the layout come back null. Click listeners are attached only to views that
     * were found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        viewBikeTypeRegular = hasViews.internalFindViewById(R.id.viewBikeTypeRegular);
        imgBikeTypeRegular = hasViews.internalFindViewById(R.id.imgBikeTypeRegular);
        txtBikeTypeRegular = hasViews.internalFindViewById(R.id.txtBikeTypeRegular);
        viewBikeTypeElectric = hasViews.internalFindViewById(R.id.viewBikeTypeElectric);
        imgBikeTypeElectric = hasViews.internalFindViewById(R.id.imgBikeTypeElectric);
        txtBikeTypeElectric = hasViews.internalFindViewById(R.id.txtBikeTypeElectric);
        viewBikeTypeShared = hasViews.internalFindViewById(R.id.viewBikeTypeShared);
        imgBikeTypeShared = hasViews.internalFindViewById(R.id.imgBikeTypeShared);
        txtBikeTypeShared = hasViews.internalFindViewById(R.id.txtBikeTypeShared);
        txtBikeType = hasViews.internalFindViewById(R.id.txtBikeType);
        // The itinerary button is only needed for its click listener, so it is kept in a local
        // variable.
        View view_btnItinerary = hasViews.internalFindViewById(R.id.btnItinerary);
        if (viewBikeTypeRegular != null) {
            viewBikeTypeRegular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectRegularBike();
                }
            });
        }
        if (viewBikeTypeShared != null) {
            viewBikeTypeShared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectSharedBike();
                }
            });
        }
        if (viewBikeTypeElectric != null) {
            viewBikeTypeElectric.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectElectricBike();
                }
            });
        }
        if (view_btnItinerary != null) {
            view_btnItinerary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calculateItineraries();
                }
            });
        }
        // Called last so all fields are bound before init runs display.
        init();
    }

    /**
     * Always ends in the parent hideLoader on the main thread: directly when already there,
     * otherwise posted through UiThreadExecutor with no delay. In the posted case the caller
     * returns before the loader is dismissed.
     */
    @Override
    public void hideLoader() {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
                super.hideLoader();
            } else {
                UiThreadExecutor.runTask("", new Runnable() {
                    @Override
                    public void run() {
                        MapMainSlidingFlyoverView_.super.hideLoader();
                    }
                }, 0L);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
                        MapMainSlidingFlyoverView_.super.hideLoader();
                    } else {
                        UiThreadExecutor.runTask("", new Runnable() {
                            @Override
                            public void run() {
                                MapMainSlidingFlyoverView_.super.hideLoader();
                            }
                        }, 0L);
                    }
                }
            }, 0L);
        }
    }

    /**
     * The select methods and setItineraryRequest call this, so the redraw runs directly on the
     * main thread and is posted from any other thread.
     */
    @Override
    public void display() {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingFlyoverView_.super.display();
                }
            }, 0L);
        }
    }

    /**
     * Posting from a background thread means the loader appears after this call returns.
     */
    @Override
    public void displayLoader() {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.displayLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingFlyoverView_.super.displayLoader();
                }
            }, 0L);
        }
    }

    /**
     * Same main-thread dispatch for the error text written into txtBikeType.
     */
    @Override
    public void displayError() {
        if ((Thread.currentThread() == Looper.getMainLooper().getThread())) {
            super.displayError();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingFlyoverView_.super.displayError();
                }
            }, 0L);
        }
    }

}
