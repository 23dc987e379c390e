/*
 * Binds the sliding report panel to its layout and runs its work on the right threads. Each
 * constructor registers the instance with its own change notifier. onFinishInflate inflates
 * view_map_sliding_report once and fires that notifier, which calls onViewChanged to fill the
 * inherited widget fields, attach click handlers and call init. UI methods called from another
 * thread are forwarded to the main thread. setReport moves the report lookup onto a background
 * task.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.Review;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpReviewListView;
import fr.nornetor.views.reports.events.AddReviewSuccessEvent;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingReportView_
        extends Hilt_MapMainSlidingReportView_
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added to this view only once, even if the callback
     * fires again.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that init_ registers this view with and that onFinishInflate fires.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapMainSlidingReportView_(Context context) {
        super(context);
        init_();
    }

    public MapMainSlidingReportView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapMainSlidingReportView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_sliding_report, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier the current one just long enough to register this view as its
     * listener. It then restores the notifier that was current before, so the registration does
     * not spill into other views being built.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Runs once the layout is inflated. An id missing from the layout leaves its field null and
     * its click handler unset instead of failing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        txtReportType = (TextView) hasViews.internalFindViewById(R.id.txtReportType);
        txtAddress = (TextView) hasViews.internalFindViewById(R.id.txtAddress);
        imgReportType = (ImageView) hasViews.internalFindViewById(R.id.imgReportType);
        btnReportThumbsDown = (MaterialButton) hasViews.internalFindViewById(R.id.btnReportThumbsDown);
        btnReportThumbsUp = (MaterialButton) hasViews.internalFindViewById(R.id.btnReportThumbsUp);
        viewPhotoList = (SlideUpPhotoListView) hasViews.internalFindViewById(R.id.viewPhotoList);
        viewDescription = (SlideUpDescriptionView) hasViews.internalFindViewById(R.id.viewDescription);
        txtReportSource = (TextView) hasViews.internalFindViewById(R.id.txtReportSource);
        slideUpReviewList = (SlideUpReviewListView) hasViews.internalFindViewById(R.id.slideUpReviewList);
        // These two views are needed only for their click handlers, so they are kept in locals.
        View view_btnCommentary = hasViews.internalFindViewById(R.id.btnCommentary);
        View view_imgPhoto = hasViews.internalFindViewById(R.id.imgPhoto);

        if (view_btnCommentary != null) {
            view_btnCommentary.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapMainSlidingReportView_.this.createComment();
                }
            });
        }

        if (btnReportThumbsDown != null) {
            btnReportThumbsDown.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapMainSlidingReportView_.this.voteDown();
                }
            });
        }

        if (btnReportThumbsUp != null) {
            btnReportThumbsUp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapMainSlidingReportView_.this.voteUp();
                }
            });
        }

        if (view_imgPhoto != null) {
            view_imgPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapMainSlidingReportView_.this.showFullScreenPhoto();
                }
            });
        }

        // Draws any report that was set before inflation. When none is set yet, init returns at
        // once and a later setReport draws it.
        init();
    }

    /**
     * This and the wrappers below share one pattern. On the main thread the inherited method runs
     * directly. From any other thread it is posted to the main thread with no delay, so the caller
     * returns before it takes effect.
     */
    @Override
    public void showLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingReportView_.super.showLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingReportView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    /**
     * Needed because setReport calls init from a background task. The drawing is posted back here
     * to the main thread.
     */
    @Override
    public void init() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.init();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingReportView_.super.init();
                }
            }, 0L);
        }
    }

    /**
     * Otto delivers events on the posting thread, so the list update is moved to the main thread
     * here.
     */
    @Override
    @Subscribe
    public void onReviewAdded(final AddReviewSuccessEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onReviewAdded(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingReportView_.super.onReviewAdded(event);
                }
            }, 0L);
        }
    }

    /**
     * Review callbacks can arrive on any thread. The list and vote buttons are always updated on
     * the main thread.
     */
    @Override
    public void displayReviews(final List<Review> reviews) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayReviews(reviews);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingReportView_.super.displayReviews(reviews);
                }
            }, 0L);
        }
    }

    /**
     * Runs the inherited setReport on a background task, so the local type lookup happens off the
     * main thread. This call returns before report is assigned. Its init call is then posted to
     * the main thread by the override above.
     */
    @Override
    public void setReport(final Report report) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MapMainSlidingReportView_.super.setReport(report);
                } catch (Throwable e) {
                    // A failure is passed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
