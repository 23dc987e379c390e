/*
 * Inflates the stats layout, binds the base class's view fields and click listeners once the view
 * exists, and clears those fields when the view is destroyed. Binding goes through an
 * OnViewChangedNotifier: onCreate registers the fragment as a listener, onViewCreated fires the
 * notifier, and onViewChanged looks up each view, wires clicks to the base-class actions and then
 * calls baseAfterView() and init(). Display methods are overridden so that a call from any thread
 * runs on the main thread, and most of them are dropped once viewDestroyed_ is set.
 * refreshUserTracesNotUploaded runs on a background executor instead. A nested builder creates
 * instances that carry fragment arguments.
 */
package fr.nornetor.views.stats;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import fr.nornetor.R;
import fr.nornetor.core.stats.StatPeriod;
import fr.nornetor.core.stats.UserTraceStat;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.stats.events.OnUserTraceSelectedEvent;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatsFragment_
    extends StatsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this fragment. onCreate installs it as the current notifier so that the
     * registration in init_ lands on it, and onViewCreated fires it.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by onCreateView. It is null before that call and again after
     * onDestroyView, which is why internalFindViewById returns null outside the view's lifetime.
     */
    public View contentView_;
    /**
     * Starts true, turns false in onCreateView and back to true in onDestroyView. It is volatile
     * because lifecycle callbacks write it and the posted main-thread runnables below read it when
     * they finally run, so queued UI work is skipped once the view is gone.
     */
    public volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier for the duration of init_ and super.onCreate, then
        // restores the previous one, so a notifier that belongs to an enclosing creation is left
        // as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate: it registers this fragment on the notifier just
        // installed, so the later notifyViewChanged call reaches onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // With no view yet, or one already destroyed, every lookup yields null; this is why
        // onViewChanged null-checks each view before attaching a listener.
        if (view == null) {
            return null;
        }
        // The cast to T is unchecked, so a wrong type at the call site fails only where the result
        // is used.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view. Only when it returns null is frg_stats inflated,
        // with attachToRoot false because the fragment framework adds the returned view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_stats, container, false);
        }
        // Cleared only once a view exists, so guarded display calls made before this point are
        // ignored.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Super runs first. Every bound view reference is then dropped so the fragment does not
        // hold the destroyed hierarchy, and the destroyed flag is raised last.
        super.onDestroyView();
        contentView_ = null;
        tlbStats = null;
        tabStatPeriods = null;
        txtCurrentPeriod = null;
        txtCurrentFullPeriod = null;
        txtPeriodTraceNumber = null;
        txtPeriodDistance = null;
        txtPeriodDuration = null;
        txtAllTimeTraceNumber = null;
        txtAllTimeDistance = null;
        txtAllTimeDuration = null;
        txtAllTimeAverageSpeed = null;
        txtUserName = null;
        btnNextPeriod = null;
        viewData = null;
        layUserTracesNotUploaded = null;
        txtUserTracesNotUploaded = null;
        layUserTraces = null;
        layNotConnected = null;
        grpStats = null;
        imgFavorites = null;
        pgbStatsWaiter = null;
        // From here on, pending main-thread tasks for refreshStats, displayUserTraces and the
        // other guarded methods return without touching the now-null fields.
        viewDestroyed_ = true;
    }

    /**
     * Only registers the listener; the saved state argument is not read.
     */
    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so onViewChanged binds the fields and then runs
        // baseAfterView() and init() with the views available.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a fresh builder each time; build() on it yields a new fragment carrying the
     * builder's arguments.
     */
    public static StatsFragment_.FragmentBuilder_ builder() {
        return new StatsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so a view missing from the layout leaves
        // its field null rather than throwing.
        tlbStats = ((Toolbar) hasViews.internalFindViewById(R.id.tlbStats));
        tabStatPeriods = ((TabLayout) hasViews.internalFindViewById(R.id.tabStatPeriods));
        txtCurrentPeriod = ((TextView) hasViews.internalFindViewById(R.id.txtCurrentPeriod));
        txtCurrentFullPeriod = ((TextView) hasViews.internalFindViewById(R.id.txtCurrentFullPeriod));
        txtPeriodTraceNumber = ((TextView) hasViews.internalFindViewById(R.id.txtPeriodTraceNumber));
        txtPeriodDistance = ((TextView) hasViews.internalFindViewById(R.id.txtPeriodDistance));
        txtPeriodDuration = ((TextView) hasViews.internalFindViewById(R.id.txtPeriodDuration));
        txtAllTimeTraceNumber = ((TextView) hasViews.internalFindViewById(R.id.txtAllTimeTraceNumber));
        txtAllTimeDistance = ((TextView) hasViews.internalFindViewById(R.id.txtAllTimeDistance));
        txtAllTimeDuration = ((TextView) hasViews.internalFindViewById(R.id.txtAllTimeDuration));
        txtAllTimeAverageSpeed = ((TextView) hasViews.internalFindViewById(R.id.txtAllTimeAverageSpeed));
        txtUserName = ((TextView) hasViews.internalFindViewById(R.id.txtUserName));
        btnNextPeriod = ((AppCompatImageButton) hasViews.internalFindViewById(R.id.btnNextPeriod));
        viewData = ((BarChart) hasViews.internalFindViewById(R.id.viewData));
        layUserTracesNotUploaded = ((ViewGroup) hasViews.internalFindViewById(R.id.layUserTracesNotUploaded));
        txtUserTracesNotUploaded = ((TextView) hasViews.internalFindViewById(R.id.txtUserTracesNotUploaded));
        layUserTraces = ((ViewGroup) hasViews.internalFindViewById(R.id.layUserTraces));
        layNotConnected = ((ViewGroup) hasViews.internalFindViewById(R.id.layNotConnected));
        grpStats = ((Group) hasViews.internalFindViewById(R.id.grpStats));
        // Assigned without a cast, so the generic return type is inferred from the imgFavorites
        // field's declared type.
        imgFavorites = hasViews.internalFindViewById(R.id.imgFavorites);
        pgbStatsWaiter = ((ProgressBar) hasViews.internalFindViewById(R.id.pgbStatsWaiter));
        // These views are needed only for their click listeners, so they stay in locals rather
        // than fields.
        View view_btnNotConnectedLogin = hasViews.internalFindViewById(R.id.btnNotConnectedLogin);
        View view_imgSettings = hasViews.internalFindViewById(R.id.imgSettings);
        View view_imgAssistance = hasViews.internalFindViewById(R.id.imgAssistance);
        View view_imgShop = hasViews.internalFindViewById(R.id.imgShop);
        View view_btnPreviousPeriod = hasViews.internalFindViewById(R.id.btnPreviousPeriod);
        View view_txtRecordingIssues = hasViews.internalFindViewById(R.id.txtRecordingIssues);
        // A listener is attached only when its view exists, and each one just forwards the click
        // to the matching base-class action.
        if (view_btnNotConnectedLogin!= null) {
            view_btnNotConnectedLogin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatsFragment_.this.showLogin();
                }

            });
        }
        if (layUserTracesNotUploaded!= null) {
            layUserTracesNotUploaded.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatsFragment_.this.forceUploadTraces();
                }

            });
        }
        if (imgFavorites!= null) {
            imgFavorites.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatsFragment_.this.showFavorites();
                }

            });
        }
        if (view_imgSettings!= null) {
            view_imgSettings.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatsFragment_.this.showSettings();
                }

            });
        }
        if (view_imgAssistance!= null) {
            view_imgAssistance.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatsFragment_.this.showAssistance();
                }

            });
        }
        if (view_imgShop!= null) {
            view_imgShop.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatsFragment_.this.showShop();
                }

            });
        }
        if (view_btnPreviousPeriod!= null) {
            view_btnPreviousPeriod.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatsFragment_.this.previousPeriod();
                }

            });
        }
        if (btnNextPeriod!= null) {
            btnNextPeriod.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatsFragment_.this.nextPeriod();
                }

            });
        }
        if (view_txtRecordingIssues!= null) {
            view_txtRecordingIssues.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatsFragment_.this.recordingIssues();
                }

            });
        }
        // Runs after every field and listener is in place: the base setup first, then this
        // fragment's own init.
        baseAfterView();
        init();
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread the call goes straight through; otherwise the same call is posted to
        // the main thread with no delay. In both paths it is skipped when the fragment is not
        // attached to an activity.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (getActivity()!= null) {
                        StatsFragment_.super.showWaiter(cancelListener);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void refreshStats() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Unlike showWaiter, this checks the view flag rather than the activity, so a refresh
            // is dropped once the view is destroyed even if the fragment is still attached.
            if (!viewDestroyed_) {
                super.refreshStats();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // The flag is read when the task runs, not when it was posted, so a view
                    // destroyed in between still cancels the refresh.
                    if (!viewDestroyed_) {
                        StatsFragment_.super.refreshStats();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void refreshGraphPeriodTitle() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.refreshGraphPeriodTitle();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        StatsFragment_.super.refreshGraphPeriodTitle();
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void displayAllTimeStats(final UserTraceStat stats) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Same pattern as refreshStats: the stats object is captured for the posted task and
            // shown only while the view exists.
            if (!viewDestroyed_) {
                super.displayAllTimeStats(stats);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        StatsFragment_.super.displayAllTimeStats(stats);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void displayUserTraces(final List<UserTrace> userTraces) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.displayUserTraces(userTraces);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        StatsFragment_.super.displayUserTraces(userTraces);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void filterUserTraces(final String unit, final StatPeriod period) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.filterUserTraces(unit, period);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        StatsFragment_.super.filterUserTraces(unit, period);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void displayStatsGraph(final UserTraceStat stats) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.displayStatsGraph(stats);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        StatsFragment_.super.displayStatsGraph(stats);
                    }
                }

            }
            , 0);
        }
    }

    @Override
    public void hideWaiter() {
        // No view guard here: hiding the waiter is forwarded even after onDestroyView, with only
        // the thread hop applied.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    StatsFragment_.super.hideWaiter();
                }

            }
            , 0);
        }
    }

    /**
     * Otto delivers an event on the thread that posted it, so the handler is moved to the main
     * thread. With no view guard, it runs even after the view is destroyed.
     */
    @Subscribe
    @Override
    public void onUserTraceSelected(final OnUserTraceSelectedEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onUserTraceSelected(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    StatsFragment_.super.onUserTraceSelected(event);
                }

            }
            , 0);
        }
    }

    @Override
    public void refreshUserTracesNotUploaded() {
        // Returns at once. The base method runs later on the background executor, never on the
        // calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    StatsFragment_.super.refreshUserTracesNotUploaded();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builder whose build() creates the concrete subclass but exposes it as StatsFragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<StatsFragment_.FragmentBuilder_, StatsFragment>
    {


        @Override
        public StatsFragment build() {
            StatsFragment_ fragment_ = new StatsFragment_();
            // args is the bundle collected by the inherited builder methods. It becomes the
            // fragment's arguments, which the framework keeps when it recreates the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
