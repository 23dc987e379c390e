/*
 * Concrete StatsDetailsFragment that inflates the layout, binds the view fields, reads the trace
 * id and title from the arguments, and runs selected methods on the right thread. onCreate
 * registers this fragment with its own OnViewChangedNotifier; onViewCreated fires that notifier,
 * which binds the views and then calls baseAfterView and init. The display and waiter methods are
 * moved onto the main thread, and downloadAsGpx onto a background executor. viewDestroyed_ is
 * shared between the lifecycle methods and the posted tasks, so display calls are dropped while no
 * view exists. FragmentBuilder_ writes the same argument keys that injectFragmentArguments_ reads.
 */
package fr.nornetor.views.stats;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import fr.nornetor.R;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpThreeValuesView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatsDetailsFragment_
    extends StatsDetailsFragment
    implements HasViews, OnViewChangedListener
{

    public View contentView_;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * True before onCreateView and after onDestroyView; volatile so that a value written on one
     * thread is visible to code running on another.
     */
    public volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier makes the registration in init_ attach to it; the
        // previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments are already read when the base class
        // creates.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for every id before the view is created or after it is destroyed.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the base class supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_stats_details, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All view references are released, and viewDestroyed_ makes later display calls skip
        // instead of touching missing views.
        contentView_ = null;
        btsContent = null;
        tlbStats = null;
        layMap = null;
        txtFrom = null;
        txtTo = null;
        viewElevations = null;
        viewGeneralStats = null;
        viewElevationsStats = null;
        viewDestroyed_ = true;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the views and then runs init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btsContent = ((ViewGroup) hasViews.internalFindViewById(R.id.btsContent));
        tlbStats = ((Toolbar) hasViews.internalFindViewById(R.id.tlbStats));
        layMap = ((ViewGroup) hasViews.internalFindViewById(R.id.layMap));
        txtFrom = ((TextView) hasViews.internalFindViewById(R.id.txtFrom));
        txtTo = ((TextView) hasViews.internalFindViewById(R.id.txtTo));
        viewElevations = ((SlideUpElevationView) hasViews.internalFindViewById(R.id.viewElevations));
        viewGeneralStats = ((SlideUpThreeValuesView) hasViews.internalFindViewById(R.id.viewGeneralStats));
        viewElevationsStats = ((SlideUpThreeValuesView) hasViews.internalFindViewById(R.id.viewElevationsStats));
        // The views must be bound before baseAfterView and init, because both use them.
        baseAfterView();
        init();
    }

    public final void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing key leaves its field unchanged, so userTraceId stays 0 and userTraceTitle
        // stays null unless set earlier.
        if (args_!= null) {
            if (args_.containsKey("extra_user_trace_id")) {
                userTraceId = args_.getLong("extra_user_trace_id");
            }
            if (args_.containsKey("extra_user_trace_title")) {
                userTraceTitle = args_.getString("extra_user_trace_title");
            }
        }
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread the waiter is shown at once; from any other thread it is posted with
        // no delay. In both cases it is skipped when the fragment has no activity.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if ((getActivity()!= null)) {
                super.showWaiter(cancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if ((getActivity()!= null)) {
                        StatsDetailsFragment_.super.showWaiter(cancelListener);
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void displayUserTraceTitle(final String from, final String to) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // A call that arrives after the view is destroyed, such as a load finishing after the
            // user left, is dropped.
            if (!viewDestroyed_) {
                super.displayUserTraceTitle(from, to);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        StatsDetailsFragment_.super.displayUserTraceTitle(from, to);
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void displayUserTrace(final UserTrace userTrace) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.displayUserTrace(userTrace);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        StatsDetailsFragment_.super.displayUserTrace(userTrace);
                    }
                }

            }, 0L);
        }
    }

    @Override
    public void hideWaiter() {
        // Unlike the other wrapped methods, hiding the waiter has no view or activity check.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    StatsDetailsFragment_.super.hideWaiter();
                }

            }, 0L);
        }
    }

    @Override
    public void downloadAsGpx() {
        // The base downloadAsGpx runs on BackgroundExecutor instead of the caller's thread. Its
        // own catch handles Exceptions, and any other Throwable goes to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    StatsDetailsFragment_.super.downloadAsGpx();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StatsDetailsFragment>
    {


        @Override
        public StatsDetailsFragment build() {
            // Always builds this subclass, so the binding and thread routing above apply to every
            // fragment this builder creates.
            StatsDetailsFragment_ fragment_ = new StatsDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ userTraceId(long userTraceId) {
            // The keys must match the ones injectFragmentArguments_ reads.
            args.putLong("extra_user_trace_id", userTraceId);
            return this;
        }

        public FragmentBuilder_ userTraceTitle(String userTraceTitle) {
            args.putString("extra_user_trace_title", userTraceTitle);
            return this;
        }

    }

}
