/*
 * Concrete view class that inflates view_map_tourism_home_selection into itself on the first
 * onFinishInflate. It binds the title text and filters button and wires the back and filters
 * buttons to back and showFilters. Registration with its own change notifier happens in the
 * constructor so that the notification sent after inflation reaches onViewChanged. hideLoader is
 * forced onto the main thread.
 */
package fr.nornetor.views.map;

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
public final class MapTourismHomeSelectionView_
    extends Hilt_MapTourismHomeSelectionView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so the layout is inflated once even if onFinishInflate is called
     * again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapTourismHomeSelectionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_tourism_home_selection, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's notifier only for the registration and then restores the previous
        // one, leaving other views' notifiers as they were.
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
        txtToolbarTitle = hasViews.internalFindViewById(R.id.txtToolbarTitle);
        btnToolbarFilters = hasViews.internalFindViewById(R.id.btnToolbarFilters);
        // The back button is needed only for its click listener, so it is kept in a local
        // variable.
        View view_btnToolbarBack = hasViews.internalFindViewById(R.id.btnToolbarBack);
        if (view_btnToolbarBack!= null) {
            view_btnToolbarBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapTourismHomeSelectionView_.this.back();
                }
            });
        }
        // Listeners are attached only when the view exists in the layout; a missing button gets no
        // listener and raises no error.
        if (btnToolbarFilters!= null) {
            btnToolbarFilters.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapTourismHomeSelectionView_.this.showFilters();
                }
            });
        }
    }

    @Override
    public void hideLoader() {
        // On the main thread the parent runs directly; elsewhere it is queued with no delay, so
        // the call returns first.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapTourismHomeSelectionView_.super.hideLoader();
                }
            }, 0L);
        }
    }

}
