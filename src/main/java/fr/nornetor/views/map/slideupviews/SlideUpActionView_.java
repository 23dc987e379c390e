/*
 * Binds SlideUpActionView to its list-item layout and moves its view updates onto the main thread.
 * Each constructor registers the view as a listener on its own notifier. onFinishInflate then
 * inflates the layout once and fires that notifier, so onViewChanged finds the button, wires its
 * click to onActionClicked and runs init. The init, display and hideLoader overrides call the
 * parent at once on the main thread. From any other thread they post the call there with no delay,
 * so they return before the work is done.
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
public final class SlideUpActionView_ extends Hilt_SlideUpActionView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a repeated call does not inflate the layout twice, for
     * instance after build has already made one.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SlideUpActionView_(Context context) {
        super(context);
        init_();
    }

    public SlideUpActionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SlideUpActionView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Builds an action row in code; calling onFinishInflate by hand runs the inflation and binding
     * that XML inflation would otherwise trigger.
     */
    public static SlideUpActionView build(Context context) {
        SlideUpActionView_ instance = new SlideUpActionView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_slideup_action_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The static current notifier is swapped for this view's own, the view is registered on
        // it, and the previous one is put back, so the registration stays tied to this instance.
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
        // Reached from onFinishInflate after inflation. If the layout has no such id, btnAction
        // stays null and display leaves the row untouched.
        btnAction = hasViews.internalFindViewById(R.id.btnAction);
        if (btnAction != null) {
            btnAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SlideUpActionView_.this.onActionClicked();
                }
            }
            );
        }
        // init comes last so that display sees the bound button, and it goes through the
        // thread-checking override below.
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
                    SlideUpActionView_.super.hideLoader();
                }
            }, 0L);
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
                    SlideUpActionView_.super.init();
                }
            }, 0L);
        }
    }

    @Override
    public void display() {
        // setAction in the parent calls display, which resolves to this override, so an action set
        // from a background thread is redrawn on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    SlideUpActionView_.super.display();
                }
            }, 0L);
        }
    }
}
