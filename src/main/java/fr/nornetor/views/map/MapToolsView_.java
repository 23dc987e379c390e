/*
 * Turns MapToolsView into a concrete view that inflates the map tools layout into itself. Each
 * constructor registers the view with its own OnViewChangedNotifier. The single inflate in
 * onFinishInflate fires that notifier, and onViewChanged then binds the activity-detection button,
 * wires its click to activityDetectionStart and calls init(). hideLoader is redirected to the
 * Android main thread when called from elsewhere.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapToolsView_
        extends MapToolsView
        implements HasViews, OnViewChangedListener {

    /**
     * Set before the first inflate, so a repeated onFinishInflate neither adds a second copy of
     * the layout nor rebinds the button.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapToolsView_(Context context) {
        super(context);
        init_();
    }

    public MapToolsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapToolsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children directly to this view, so the lookups in
            // onViewChanged find them.
            inflate(getContext(), fr.nornetor.R.layout.view_map_tools, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this view's notifier just long enough to register on it, then puts the previous
        // one back.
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
        // Null when the layout lacks this id; the listener is then skipped, but init() still runs
        // and would dereference the field outside edit mode.
        fabToolsActivityDetectionStart = hasViews.internalFindViewById(fr.nornetor.R.id.fabToolsActivityDetectionStart);
        if (fabToolsActivityDetectionStart != null) {
            fabToolsActivityDetectionStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapToolsView_.this.activityDetectionStart();
                }
            });
        }
        // Called last, so the parent's init() sees the button already bound.
        init();
    }

    /**
     * Off the main thread the call returns right away and the parent's hideLoader runs later, once
     * the posted task executes.
     */
    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapToolsView_.super.hideLoader();
                }
            }, 0L);
        }
    }
}
