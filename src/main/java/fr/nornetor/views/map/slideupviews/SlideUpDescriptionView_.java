/*
 * Binds SlideUpDescriptionView to its description layout. The constructors register the view on
 * its own notifier, and onFinishInflate inflates the layout once and fires that notifier.
 * onViewChanged then finds the text view and runs init, which shows or hides the description. init
 * and hideLoader run their parent's code at once on the main thread and post it there from any
 * other thread.
 */
package fr.nornetor.views.map.slideupviews;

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
public final class SlideUpDescriptionView_ extends Hilt_SlideUpDescriptionView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpDescriptionView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpDescriptionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpDescriptionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_description, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registration touches only this instance's notifier, because the static current notifier
        // is swapped in and restored around it.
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
        // If the id is missing, the field stays null and display leaves visibility unchanged.
        txtDescription = hasViews.internalFindViewById(R.id.txtDescription);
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
                    SlideUpDescriptionView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void init() {
        // The current thread is compared with the main looper's thread. From any other thread the
        // call is posted with zero delay, and this method returns before init has run.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpDescriptionView_.super.init();
                }
            }, 0L);
        }
    }
}
