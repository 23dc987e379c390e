/*
 * Inflates view_map_contribution, wires the fabContribution button to contribute, and fixes the
 * thread of each step. contribute and onReportTypeSelected always run on BackgroundExecutor, so
 * type loading and the account check leave the main thread. showDialog, displayNeedAccount,
 * launchReportCreation, onContributeEvent and hideLoader run inline on the main thread and are
 * posted there otherwise. A button tap therefore loads types in the background, then returns to
 * the main thread to show the sheet, the account dialog or the fragment event.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.views.map.events.ContributeDialogEvent;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapReportView_ extends Hilt_MapReportView_ implements HasViews,
        OnViewChangedListener {

    /**
     * Guards against inflating the layout a second time if onFinishInflate is called more than
     * once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapReportView_(Context context) {
        super(context);
        init_();
    }

    public MapReportView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The children must be added before notifyViewChanged, because onViewChanged looks up
            // the button among them.
            inflate(getContext(), R.layout.view_map_contribution, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registers this view on its own notifier, then restores the previous notifier so other
        // views keep their own listeners.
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
        // The button is wired only if the layout contains it; without it only the bus event can
        // start a contribution.
        View view_fabContribution = hasViews.internalFindViewById(R.id.fabContribution);
        if (view_fabContribution != null) {
            view_fabContribution.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapReportView_.this.contribute();
                }
            });
        }
        // init runs after binding and returns at once in the layout editor.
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
                    MapReportView_.super.hideLoader();
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onContributeEvent(final ContributeDialogEvent e) {
        // The event path runs onContribute on the main thread itself, so there the allowed types
        // are loaded on the main thread, unlike the button path.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onContributeEvent(e);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapReportView_.super.onContributeEvent(e);
                }
            }, 0L);
        }
    }

    @Override
    public void showDialog(final List<ReportType> reportTypes) {
        // Sheet building touches views, so it always ends up on the main thread, whether reached
        // from the background contribute path or not.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showDialog(reportTypes);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapReportView_.super.showDialog(reportTypes);
                }
            }, 0L);
        }
    }

    @Override
    public void displayNeedAccount(final String reportTypeCode) {
        // Reached from onReportTypeSelected on a background thread, so here the account dialog is
        // posted to the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayNeedAccount(reportTypeCode);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapReportView_.super.displayNeedAccount(reportTypeCode);
                }
            }, 0L);
        }
    }

    @Override
    public void launchReportCreation(final ReportType reportType, final Bounds bounds) {
        // Reached from the background selection path, so the fragment event is posted to the main
        // thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.launchReportCreation(reportType, bounds);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapReportView_.super.launchReportCreation(reportType, bounds);
                }
            }, 0L);
        }
    }

    @Override
    public void contribute() {
        // Even when a tap on the main thread calls it, onContribute runs on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MapReportView_.super.contribute();
                } catch (Throwable e) {
                    // Any Throwable from the contribution path is handed to the process's default
                    // uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void onReportTypeSelected(final String reportTypeCode) {
        // Grid clicks and the account dialog callback also land here, so the account check and
        // type lookup always run in the background. The view steps go back through the main-thread
        // overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MapReportView_.super.onReportTypeSelected(reportTypeCode);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }
}
