/*
 * Wraps MyAccountAuthenticationGoogleFragment with lifecycle and threading glue. onCreate
 * registers the fragment with its own view-change notifier, and onCreateView inflates the layout
 * if the superclass gave no view. onViewCreated fires the notifier, so onViewChanged runs
 * baseAfterView and then init. connect, onLoginSuccess, dismissLoader and showWaiter run at once
 * on the main thread and are posted there otherwise. autoConnect and onLoginFailed are always
 * posted with a 1000 ms delay.
 */
package fr.nornetor.views.acounts;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLoginFailedEvent;
import fr.nornetor.core.account.repositories.datasources.remote.events.OnLoginSuccessEvent;
import fr.nornetor.core.utils.Dialogs;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MyAccountAuthenticationGoogleFragment_ extends Hilt_MyAccountAuthenticationGoogleFragment_ implements HasViews, OnViewChangedListener {

    public View contentView_;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final Map beans_ = new HashMap<>();

    /**
     * Starts true and is false only between onCreateView and onDestroyView; connect checks it both
     * before running and inside its posted task, since the view can be destroyed while the task
     * waits.
     */
    public volatile boolean viewDestroyed_ = true;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is installed while init_ runs, so registerOnViewChangedListener
        // attaches this fragment to onViewChangedNotifier_; the previous notifier is then
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if(view == null) {
            // Returns null before onCreateView or after onDestroyView, when no content view is
            // held.
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only if the superclass returned no view; attachToRoot is false because the
            // fragment manager attaches the view itself.
            contentView_ = inflater.inflate(R.layout.frg_my_account_authentication_nornetor, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        viewDestroyed_ = true;
    }

    public final void init_(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which starts the sign-in flow through init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void connect() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return;
            }
            super.connect();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (viewDestroyed_) {
                        return;
                    }
                    MyAccountAuthenticationGoogleFragment_.super.connect();
                }
            }, 0L);
        }
    }

    @Override
    @Subscribe
    public void onLoginFailed(final OnLoginFailedEvent event) {
        // Always posted with a 1000 ms delay, even on the main thread, so failures raised on the
        // token request's worker thread reach the dialogs and toasts on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MyAccountAuthenticationGoogleFragment_.super.onLoginFailed(event);
            }
        }, 1000L);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseAfterView();
        // init calls autoConnect, which here waits 1000 ms before super.autoConnect calls connect;
        // this class's connect override then checks viewDestroyed_ again.
        init();
    }

    @Override
    public void autoConnect() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MyAccountAuthenticationGoogleFragment_.super.autoConnect();
            }
        }, 1000L);
    }

    @Override
    @Subscribe
    public void onLoginSuccess(final OnLoginSuccessEvent event) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onLoginSuccess(event);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MyAccountAuthenticationGoogleFragment_.super.onLoginSuccess(event);
                }
            }, 0L);
        }
    }

    @Override
    public void dismissLoader() {
        // Runs inline on the main thread and is posted with no delay from any other thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.dismissLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MyAccountAuthenticationGoogleFragment_.super.dismissLoader();
                }
            }, 0L);
        }
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Skips the waiter when the fragment has no activity, checked again inside the posted
            // task.
            if (getActivity() == null) {
                return;
            }
            super.showWaiter(cancelListener);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    MyAccountAuthenticationGoogleFragment_.super.showWaiter(cancelListener);
                }
            }, 0L);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MyAccountAuthenticationGoogleFragment> {

        /**
         * Returns the generated subclass, typed as the base fragment, with the arguments collected
         * by the builder.
         */
        public MyAccountAuthenticationGoogleFragment build() {
            MyAccountAuthenticationGoogleFragment_ fragment_ = new MyAccountAuthenticationGoogleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
