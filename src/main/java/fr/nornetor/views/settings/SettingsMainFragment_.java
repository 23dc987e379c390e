/*
 * Builds the settings screen on top of SettingsMainFragment: onCreate loads the settings_global
 * preference XML, and the addPreferencesFromResource override attaches a click listener to each of
 * six preferences, found by key, before calling init(). A per-fragment OnViewChangedNotifier is
 * installed only while onCreate runs, so the listener registration in init_ lands on this
 * fragment; onViewCreated later fires that notifier, which runs baseAfterView(). contentView_
 * tracks the current root view for internalFindViewById. hideWaiter, onLogoutSuccess and
 * informFailToUpdateUser always run their superclass versions on the main thread, whichever thread
 * calls them.
 */
package fr.nornetor.views.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("all")
@AndroidEntryPoint()
public final class SettingsMainFragment_ extends Hilt_SettingsMainFragment_  implements HasViews, OnViewChangedListener         {

  /**
   * Root view from super.onCreateView; it is null before onCreateView and again after
   * onDestroyView, and internalFindViewById relies on that.
   */
  public View contentView_;

  /**
   * Receives the listener registered in init_, because onCreate makes it the current notifier
   * around that call; onViewCreated fires it.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public final Map beans_ = new HashMap<>();

  /**
   * Entry point for creating instances: the builder collects arguments and build() returns this
   * subclass rather than the plain SettingsMainFragment.
   */
  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier and keeps the previous one so it can be put back once
    // onCreate finishes.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and before the notifier is restored, so listener binding and
    // init() both happen inside onCreate.
    addPreferencesFromResource(R.xml.settings_global);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // With no view yet, or after the view was destroyed, every lookup yields null instead of
    // failing.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the destroyed view hierarchy so later lookups return null rather than stale views.
    contentView_ = null;
  }

  public final void init_(Bundle savedInstanceState) {
    // Registers with whichever notifier is current; since only onCreate calls this, that is
    // onViewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires after super.onViewCreated, so baseAfterView() in onViewChanged can already reach the
    // created view.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    baseAfterView();
  }

  @Override
  public void addPreferencesFromResource(int preferencesResId) {
    super.addPreferencesFromResource(preferencesResId);
    // Only prefsDeveloper and prefsAccount are stored in fields; the other four preferences stay
    // local. Any key absent from the loaded XML gives null, and its listener is skipped.
    prefsDeveloper = findPreference(getString(R.string.prefs_developer));
    prefsAccount = findPreference(getString(R.string.prefs_account_screen));
    if (prefsAccount!= null) {
    	prefsAccount.setOnPreferenceClickListener(new androidx.preference.Preference.OnPreferenceClickListener() { public boolean onPreferenceClick(androidx.preference.Preference preference) {
    		showUserAccount();
    		// Returning true marks the click as handled by this listener.
    		return true;
    	}
      });
    }
    Preference prefsNavigation = findPreference(getString(R.string.prefs_navigation_screen));
    if (prefsNavigation!= null) {
    	prefsNavigation.setOnPreferenceClickListener(new androidx.preference.Preference.OnPreferenceClickListener() { public boolean onPreferenceClick(androidx.preference.Preference preference) {
    		showNavigationSettings();
    		return true;
    	}
      });
    }
    Preference prefsHelp = findPreference(getString(R.string.prefs_help_screen));
    if (prefsHelp!= null) {
    	prefsHelp.setOnPreferenceClickListener(new androidx.preference.Preference.OnPreferenceClickListener() { public boolean onPreferenceClick(androidx.preference.Preference preference) {
    		showHelp();
    		return true;
    	}
      });
    }
    Preference prefsAbout = findPreference(getString(R.string.prefs_about_screen));
    if (prefsAbout!= null) {
    	prefsAbout.setOnPreferenceClickListener(new androidx.preference.Preference.OnPreferenceClickListener() { public boolean onPreferenceClick(androidx.preference.Preference preference) {
    		showAbout();
    		return true;
    	}
      });
    }
    if (prefsDeveloper!= null) {
    	prefsDeveloper.setOnPreferenceClickListener(new androidx.preference.Preference.OnPreferenceClickListener() { public boolean onPreferenceClick(androidx.preference.Preference preference) {
    		showDeveloperSettings();
    		return true;
    	}
      });
    }
    Preference prefsLogout = findPreference(getString(R.string.prefs_button_logout));
    if (prefsLogout!= null) {
    	prefsLogout.setOnPreferenceClickListener(new androidx.preference.Preference.OnPreferenceClickListener() { public boolean onPreferenceClick(androidx.preference.Preference preference) {
    		logOut();
    		return true;
    	}
      });
    }
    // Called last, so init() sees every listener attached and both preference fields set.
    init();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SettingsMainFragment> {

    @Override
    public SettingsMainFragment build() {
      // Arguments gathered by the builder are attached before the fragment is returned.
      SettingsMainFragment_ fragment_ = new SettingsMainFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }

  @Override
  public void hideWaiter() {
    // On the main thread the superclass runs at once; otherwise it is queued on the UI thread with
    // no delay and an empty id.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideWaiter();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          // The qualified super call reaches the superclass method from inside the Runnable.
          SettingsMainFragment_.super.hideWaiter();
        }
      }, 0L);
    }
  }

  @Override
  public void onLogoutSuccess() {
    // Same main-thread check as hideWaiter: the superclass handling runs directly or is posted to
    // the UI thread.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.onLogoutSuccess();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SettingsMainFragment_.super.onLogoutSuccess();
        }
      }, 0L);
    }
  }

  @Override
  public void informFailToUpdateUser() {
    // Same pattern again, so failure handling in the superclass always runs on the main thread.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.informFailToUpdateUser();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          SettingsMainFragment_.super.informFailToUpdateUser();
        }
      }, 0L);
    }
  }
}
