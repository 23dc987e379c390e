/*
 * AndroidAnnotations subclass of ActivityRecognitionView that inflates its own layout and binds
 * its child views. Each constructor calls init_, which registers the view as a listener on its
 * private notifier. onFinishInflate inflates view_map_activity_recognition into the view once and
 * then fires that notifier, which runs onViewChanged. onViewChanged looks up the button fragment
 * view and then calls init(). hideLoader always runs its super call on the main thread.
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

/**
 * Implementation of {@link ActivityRecognitionView} enhanced with AndroidAnnotations.
 * It extends {@link ActivityRecognitionView} so you can use it everywhere a {@link ActivityRecognitionView}
 * is expected.
 */
@AndroidEntryPoint
public final class ActivityRecognitionView_
    extends Hilt_ActivityRecognitionView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added only once, even if onFinishInflate is called
     * again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ActivityRecognitionView_(Context context) {
        super(context);
        init_();
    }

    public ActivityRecognitionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ActivityRecognitionView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children to this view, so the later
            // lookups search them.
            View.inflate(getContext(), R.layout.view_map_activity_recognition, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The view's own notifier is swapped in only around the registration, so the listener
        // lands on it, and the previous global notifier is put back at once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lets the notifier resolve child views through this view's findViewById.
        return findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        activityRecognitionButtonFragmentView = hasViews.internalFindViewById(R.id.activityRecognitionButtonFragmentView);
        // init() runs after the lookup, so it sees activityRecognitionButtonFragmentView already
        // assigned.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the super call runs at once. From any other thread it is posted to
        // the UI thread with zero delay, so the caller returns before the loader is hidden.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    ActivityRecognitionView_.super.hideLoader();
                }

            }, 0L);
        }
    }

}
