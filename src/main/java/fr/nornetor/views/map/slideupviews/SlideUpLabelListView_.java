/*
 * Subclass that connects SlideUpLabelListView to its layout. It inflates the layout once into this
 * FrameLayout, binds lstLabels, then runs init, and it forces display and hideLoader onto the main
 * thread. Every constructor registers the view on its own notifier, which onFinishInflate fires
 * after inflating.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SlideUpLabelListView_ extends SlideUpLabelListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is called more than once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpLabelListView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpLabelListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpLabelListView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            FrameLayout.inflate(getContext(), R.layout.view_slideup_label_list, this);
            // Fires onViewChanged now that the children exist, so lstLabels can be found.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The previous static notifier is put back after registration, so only this instance's
     * notifier holds the listener.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * findViewById returns null for an unknown id; the cast is unchecked.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lstLabels = (RecyclerView) hasViews.internalFindViewById(R.id.lstLabels);
        // init calls display, which shows or hides the row depending on the labels added before
        // inflation.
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
                    SlideUpLabelListView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void display() {
        // Runs directly on the main thread; from other threads it is posted with no delay, so the
        // caller returns before display runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpLabelListView_.super.display();
                }
            }, 0);
        }
    }
}
