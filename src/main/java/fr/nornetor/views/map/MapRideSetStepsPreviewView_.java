/*
 * Concrete view class that inflates view_rideset_steps_preview into itself, binds the step list,
 * toolbar and title fields of MapRideSetStepsPreviewView, and makes display, hideLoader and
 * onRideClicked run on the main thread. The constructor registers this view with its own change
 * notifier. The first onFinishInflate then inflates the layout and fires that notifier, which
 * calls onViewChanged to look up the views.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.map.events.RideSelectedEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapRideSetStepsPreviewView_
    extends Hilt_MapRideSetStepsPreviewView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards inflation so the layout is added only once, even if onFinishInflate runs again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapRideSetStepsPreviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_rideset_steps_preview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The notifier is swapped in only for the registration call and the previous one is
        // restored right after, so this view registers with its own notifier without changing the
        // one other views use.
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
        // A missing lstSteps id leaves the field null, which makes display return early.
        lstSteps = hasViews.internalFindViewById(R.id.lstSteps);
        tlbRideSetPreview = hasViews.internalFindViewById(R.id.tlbRideSetPreview);
        tlbRideSetPreviewTitle = hasViews.internalFindViewById(R.id.tlbRideSetPreviewTitle);
    }

    @Override
    public void hideLoader() {
        // Called on the main thread, the parent method runs at once; from any other thread it is
        // queued through UiThreadExecutor with no delay, and this method returns before it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapRideSetStepsPreviewView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void display() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapRideSetStepsPreviewView_.super.display();
                }
            }, 0L);
        }
    }

    @Subscribe
    @Override
    public void onRideClicked(final RideSelectedEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onRideClicked(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapRideSetStepsPreviewView_.super.onRideClicked(event);
                }
            }, 0L);
        }
    }

}
