/*
 * Inflates view_map_report_feedback into this view, binds the four widget fields, and wires the
 * thumbs up and down buttons to the two review methods, then calls init. It also fixes which
 * thread each call runs on. hideLoader and updateDistanceToReport run inline on the main thread
 * and are posted there from any other thread. reportBecameReachable and reportBecameUnReachable
 * are always queued through UiThreadExecutor. Each constructor registers the view as its own
 * view-changed listener, and onFinishInflate later triggers the binding.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.reports.Report;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapReportFeedbackView_ extends Hilt_MapReportFeedbackView_
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout a second time if onFinishInflate is called more than
     * once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapReportFeedbackView_(Context context) {
        super(context);
        init_();
    }

    public MapReportFeedbackView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapReportFeedbackView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as root adds the layout's children here, and
            // notifyViewChanged must follow because onViewChanged looks those children up.
            inflate(getContext(), R.layout.view_map_report_feedback, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // This view's notifier is made current only long enough to register this view on it. The
        // previous notifier is then restored so listeners of other views under construction are
        // not swapped.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. The buttons are wired only if they
        // are found.
        imgReportType = hasViews.internalFindViewById(R.id.imgReportType);
        txtReportType = hasViews.internalFindViewById(R.id.txtReportType);
        txtReportDistance = hasViews.internalFindViewById(R.id.txtReportDistance);
        grpConfirmation = hasViews.internalFindViewById(R.id.grpConfirmation);
        View view_view_btnReportThumbsUp = hasViews.internalFindViewById(R.id.btnReportThumbsUp);
        View view_view_btnReportThumbsDown = hasViews.internalFindViewById(R.id.btnReportThumbsDown);
        if (view_view_btnReportThumbsUp != null) {
            view_view_btnReportThumbsUp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapReportFeedbackView_.this.reportIsStillHere();
                }
            });
        }
        if (view_view_btnReportThumbsDown != null) {
            view_view_btnReportThumbsDown.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapReportFeedbackView_.this.reportIsOver();
                }
            });
        }
        // init runs once binding is done, so a report set before inflation is displayed right
        // away.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the loader is hidden at once; from any other thread the call is
        // posted to the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapReportFeedbackView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void updateDistanceToReport(final OnNavigationProgressUpdatedEvent e) {
        // Bus events may arrive on any thread, so the text update is moved to the main thread when
        // needed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateDistanceToReport(e);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapReportFeedbackView_.super.updateDistanceToReport(e);
                }
            }, 0L);
        }
    }

    @Override
    public void reportBecameReachable(final Report report) {
        // This is queued even when called from the main thread, so the report and visibility
        // change take effect after the caller returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapReportFeedbackView_.super.reportBecameReachable(report);
            }
        }, 0L);
    }

    @Override
    public void reportBecameUnReachable(final Report report) {
        // The review callback reaches this override too, so the card hides asynchronously after
        // the success toast.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MapReportFeedbackView_.super.reportBecameUnReachable(report);
            }
        }, 0L);
    }
}
