/*
 * Subclass that inflates the profile list item layout and binds its views into the parent's
 * fields. The first `onFinishInflate` inflates the layout and fires the instance notifier. That
 * notifier calls `onViewChanged`, which looks up the views, routes clicks on both the container
 * and the text to `onActionClicked`, and then calls `init`. `init` and `hideLoader` run their
 * parent version directly on the main thread, or post it there from any other thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapItinerarySummaryProfileView_
    extends Hilt_MapItinerarySummaryProfileView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated and bound at most once, even if `onFinishInflate` is called
     * again.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier; `init_` registers this view on it, so notifying it reaches
     * `onViewChanged`.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapItinerarySummaryProfileView_(Context context) {
        super(context);
        init_();
    }

    public MapItinerarySummaryProfileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapItinerarySummaryProfileView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code is never inflated from XML, so `onFinishInflate` is called by hand to
     * inflate the layout and bind the fields before the view is returned.
     */
    public static MapItinerarySummaryProfileView build(Context context) {
        MapItinerarySummaryProfileView_ instance = (new MapItinerarySummaryProfileView_(context));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_itinerary_summary_profile_list_item, this);
            // Binds the fields and click listeners, and runs `init`, before the parent's
            // `onFinishInflate` is called below.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps the shared current notifier for this instance's notifier while registering, so the
     * listener lands on `onViewChangedNotifier_`, and then restores the previous notifier.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type is trusted to match the view found for the id.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either field stays null if the layout lacks the id, which `display` tolerates for
        // `txtProfile`.
        layProfile = ((ViewGroup) hasViews.internalFindViewById(R.id.layProfile));
        txtProfile = ((TextView) hasViews.internalFindViewById(R.id.txtProfile));
        {
            // Both the container and the label take the click, so a tap on either selects the
            // itinerary.
            View view = hasViews.internalFindViewById(R.id.layProfile);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MapItinerarySummaryProfileView_.this.onActionClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.txtProfile);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        MapItinerarySummaryProfileView_.this.onActionClicked();
                    }

                }
                );
            }
        }
        // Runs last so that `display` sees the bound views.
        init();
    }

    @Override
    public void hideLoader() {
        // Comparing against the main looper's thread decides whether the parent call can run in
        // place.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            // Posts the parent call to the UI thread with zero delay, so it runs after this method
            // has returned.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapItinerarySummaryProfileView_.super.hideLoader();
                }

            }
            , 0);

        }
    }

    @Override
    public void init() {
        // Same main-thread routing as `hideLoader`, so `display` only touches views on the UI
        // thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapItinerarySummaryProfileView_.super.init();
                }

            }
            , 0);

        }
    }

}
