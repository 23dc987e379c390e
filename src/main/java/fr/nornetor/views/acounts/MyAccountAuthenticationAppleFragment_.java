/*
 * Concrete Apple sign-in fragment. It adds view wiring, a menu and main-thread scheduling on top
 * of the injected base. onCreate registers this fragment with its own view-change notifier, and
 * onViewCreated fires it, which runs baseAfterView and then init. UI methods run directly on the
 * main thread, or are posted there from other threads. autoConnect is always posted with a 2000 ms
 * delay and onLoginFailed with a 1000 ms delay. The nested builder creates instances and attaches
 * their argument bundle.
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
public final class MyAccountAuthenticationAppleFragment_ extends Hilt_MyAccountAuthenticationAppleFragment_
    implements HasViews, OnViewChangedListener {

  /**
   * Holds the view between onCreateView and onDestroyView; internalFindViewById returns null
   * outside that window.
   */
  public View contentView_;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier, so the registration in init_ lands here; the previous one
    // is restored so other creations keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    if (view == null) {
      return null;
    }
    return view.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Used only when the superclass supplies no view; attachToRoot is false because the fragment
      // manager adds the view itself.
      contentView_ = inflater.inflate(R.layout.frg_my_account_authentication_nornetor, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
  }

  public final void init_(Bundle savedInstanceState) {
    // Needed so onCreateOptionsMenu is called, which inflates an empty menu for this screen.
    setHasOptionsMenu(true);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, so baseAfterView and init run every time a view is created.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.menu_empty, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
    // The same pattern repeats below: on the main thread the call runs at once, otherwise it is
    // posted with a 0 ms delay.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      // Skipped when detached, so no waiter is shown without a host activity.
      if (getActivity() != null) {
        super.showWaiter(cancelListener);
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          if (getActivity() != null) {
            MyAccountAuthenticationAppleFragment_.super.showWaiter(cancelListener);
          }
        }
      }, 0L);
    }
  }

  @Override
  public void autoConnect() {
    // Posted even on the main thread; sign-in starts about 2 seconds after the view appears, and
    // only if the fragment is still attached then.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        if (getActivity() != null) {
          MyAccountAuthenticationAppleFragment_.super.autoConnect();
        }
      }
    }, 2000L);
  }

  @Override
  public void dismissLoader() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (getActivity() != null) {
        super.dismissLoader();
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          if (getActivity() != null) {
            MyAccountAuthenticationAppleFragment_.super.dismissLoader();
          }
        }
      }, 0L);
    }
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    baseAfterView();
    init();
  }

  @Override
  public void connect() {
    // No attachment check here, because super.connect itself starts sign-in only when getActivity
    // is non-null.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.connect();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MyAccountAuthenticationAppleFragment_.super.connect();
        }
      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void onLoginSuccess(final OnLoginSuccessEvent event) {
    // The bus may deliver on the posting thread, so the success handling is moved to the main
    // thread.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onLoginSuccess(event);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          MyAccountAuthenticationAppleFragment_.super.onLoginSuccess(event);
        }
      }, 0L);
    }
  }

  @Override
  @Subscribe
  public void onLoginFailed(final OnLoginFailedEvent event) {
    // Always waits 1000 ms before handling the failure, with no attachment check.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MyAccountAuthenticationAppleFragment_.super.onLoginFailed(event);
      }
    }, 1000L);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MyAccountAuthenticationAppleFragment> {

    public MyAccountAuthenticationAppleFragment build() {
      MyAccountAuthenticationAppleFragment_ fragment_ = new MyAccountAuthenticationAppleFragment_();
      // args is the bundle collected by the FragmentBuilder base class.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
