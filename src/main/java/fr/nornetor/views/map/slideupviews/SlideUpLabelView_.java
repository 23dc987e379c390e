/*
 * Turns the slide-up label view into a working widget: it inflates view_slideup_label into itself
 * once, binds txtLabel, then runs init. Each constructor calls init_, which registers the view on
 * its own notifier. onFinishInflate later inflates the layout and fires that notifier, so
 * onViewChanged binds views only after the children exist. init and hideLoader run directly on the
 * main thread and are posted there from any other thread.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SlideUpLabelView_ extends SlideUpLabelView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated and txtLabel bound only once,
     * even when onFinishInflate runs again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous one so views built later don't register on this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public SlideUpLabelView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpLabelView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpLabelView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SlideUpLabelView build(Context context) {
        SlideUpLabelView_ instance = new SlideUpLabelView_(context);
        // A view created in code gets no inflation callback, so onFinishInflate is called here to
        // inflate the layout, bind txtLabel and run init.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtLabel = ((TextView) hasViews.internalFindViewById(R.id.txtLabel));
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            FrameLayout.inflate(getContext(), R.layout.view_slideup_label, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void hideLoader() {
        // On the main thread init runs at once; from another thread it is posted with zero delay,
        // so the label may change after this call returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpLabelView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void init() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpLabelView_.super.init();
                }
            }, 0);
        }
    }

}
