/*
 * Adds AndroidAnnotations wiring to SplashScreenFragment. It reads the intent argument, inflates
 * frg_splashscreen when the parent supplies no view, and calls baseAfterView and init once the
 * view exists, using the same notifier hand-off during onCreate. It also forces launchMain onto
 * the main thread and runs updateShortcuts on a background executor. Its builder creates instances
 * carrying the intent argument.
 */
package fr.nornetor.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashScreenFragment_
    extends SplashScreenFragment
    implements
        HasViews,
        OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * True before onCreateView and after onDestroyView, false while a view exists; volatile so
     * other threads see the latest value.
     */
    public volatile boolean viewDestroyed_ = true;
    public View contentView_;

    public final void init_(Bundle savedInstanceState) {
        // Arguments are read here, before super.onCreate, so intent is set before the view exists
        // and before init() runs.
        injectFragmentArguments_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_splashscreen, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        viewDestroyed_ = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SplashScreenFragment_.FragmentBuilder_ builder() {
        return new SplashScreenFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields are bound here; init() only needs getView().
        baseAfterView();
        init();
    }

    public final void injectFragmentArguments_() {
        // intent keeps its previous value, null by default, when there are no arguments or no
        // intent key.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("intent")) {
                intent = args.getParcelable("intent");
            }
        }
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelListener);
            }
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (getActivity()!= null) {
                    SplashScreenFragment_.super.showWaiter(cancelListener);
                }
            }


        }, 0L);
    }

    @Override
    public void launchMain() {
        // Calls from any other thread are queued to the UI thread with no delay, so the readiness
        // check and the bus posts always happen on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.launchMain();
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SplashScreenFragment_.super.launchMain();
            }


        }, 0L);
    }

    @Override
    public void updateShortcuts() {
        // Shortcut updates run off the main thread; any Throwable is passed to the default
        // uncaught-exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SplashScreenFragment_.super.updateShortcuts();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SplashScreenFragment>
    {


        @Override
        public SplashScreenFragment build() {
            SplashScreenFragment_ fragment_ = new SplashScreenFragment_();
            // The builder's bundle, including any intent, becomes the arguments that
            // injectFragmentArguments_ reads back.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SplashScreenFragment_.FragmentBuilder_ intent(Intent intent) {
            // Stored under the same key that injectFragmentArguments_ reads, so the two must stay
            // in step.
            args.putParcelable("intent", intent);
            return this;
        }

    }

}
