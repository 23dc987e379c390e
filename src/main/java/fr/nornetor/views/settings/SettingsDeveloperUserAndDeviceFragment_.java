/*
 * Extends SettingsDeveloperUserAndDeviceFragment with the wiring for its user-and-device developer
 * screen. onCreate loads settings_developer_user_and_device, and the addPreferencesFromResource
 * override looks each preference up by its string-resource key, stores most in parent fields,
 * attaches a listener that calls a parent method, then calls init(). onCreate also registers the
 * fragment with its own notifier, which onViewCreated fires so that baseAfterView runs once the
 * view exists. hideWaiter always reaches the parent on the main thread.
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
import fr.nornetor.views.settings.views.LongTextSwitchPreferenceCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of {@link fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment} that binds its preferences and listeners.
 */
@AndroidEntryPoint
public final class SettingsDeveloperUserAndDeviceFragment_ extends Hilt_SettingsDeveloperUserAndDeviceFragment_
    implements HasViews, OnViewChangedListener {

  /**
   * Root view from super.onCreateView; null before the view is made and after onDestroyView, and
   * then internalFindViewById returns null instead of searching.
   */
  public View contentView_;
  /**
   * Belongs to this instance; it is the static current notifier only inside onCreate, so the
   * listener registered by init_ lands here and not in another component's notifier.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier installed before; it is put back at the end so the swap
    // stays scoped to this call.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Must run while the swap is in effect, so that onViewCreated later finds this fragment
    // registered.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so preferences are bound and init() runs during onCreate, before
    // onCreateView.
    addPreferencesFromResource(R.xml.settings_developer_user_and_device);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the reference lets the destroyed view be collected; a later onCreateView sets it
    // again.
    contentView_ = null;
  }

  public final void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged, hence baseAfterView, on every view creation, including when the view is
    // destroyed and rebuilt.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    baseAfterView();
  }

  @Override
  public void addPreferencesFromResource(int resId) {
    // The screen must be loaded first; each findPreference below returns null when its key is
    // absent from the loaded XML.
    super.addPreferencesFromResource(resId);
    prefsAuthTokenValue = findPreference(getString(R.string.prefs_developer_auth_token_value));
    prefsFirebaseValue = findPreference(getString(R.string.prefs_developer_firebase_token_value));
    prefsGPServicesValue = findPreference(getString(R.string.prefs_developer_gpservices_value));
    prefsLanguage = findPreference(getString(R.string.prefs_language_screen));
    prefsAbTestsValue = findPreference(getString(R.string.prefs_developer_abtests_value));
    prefsInstallReferrer = findPreference(getString(R.string.prefs_developer_install_referrer_value));
    // A preference of another type under this key throws ClassCastException here; a missing one
    // stays null.
    prefsExploreNewScreens = (LongTextSwitchPreferenceCompat) findPreference(getString(R.string.prefs_developer_explore_new_screens));
    // Listeners are attached only to preferences that were found, so a missing key leaves its
    // field null and that action disabled.
    if (prefsExploreNewScreens != null) {
      prefsExploreNewScreens.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
        public boolean onPreferenceChange(Preference preference, Object newValue) {
          // The cast assumes the switch sends a Boolean; returning true lets the preference keep
          // the new value.
          showNewExploreScreens((Boolean)newValue, preference);
          return true;
        }

      });
    }
    if (prefsLanguage != null) {
      prefsLanguage.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          // Returning true marks the click as handled.
          selectLanguage();
          return true;
        }

      });
    }
    if (prefsAuthTokenValue != null) {
      prefsAuthTokenValue.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          updateAuthenticationToken();
          return true;
        }

      });
    }
    if (prefsFirebaseValue != null) {
      prefsFirebaseValue.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          createTestToken();
          return true;
        }

      });
    }
    if (prefsGPServicesValue != null) {
      prefsGPServicesValue.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          testNonStandardBatteryOptimization();
          return true;
        }

      });
    }
    // Held only locally; it gets no parent field.
    Preference prefsOnBoarding = findPreference(getString(R.string.prefs_developer_onboarding_screen));
    if (prefsOnBoarding != null) {
      prefsOnBoarding.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          displayOnBoarding();
          return true;
        }

      });
    }
    // Called last, once every field is assigned and every listener attached.
    init();
  }

  @Override
  public void hideWaiter() {
    // On the main thread the parent runs at once; otherwise it is posted with an empty id and zero
    // delay, so it runs later on the main thread.
    if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideWaiter();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          // The qualified super call reaches the parent's hideWaiter directly instead of passing
          // through this override's thread check.
          SettingsDeveloperUserAndDeviceFragment_.super.hideWaiter();
        }

      }, 0);
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SettingsDeveloperUserAndDeviceFragment> {

    @Override
    public SettingsDeveloperUserAndDeviceFragment build() {
      // Returns this subclass typed as the parent, so callers get the binding above; args are
      // those collected by the builder.
      SettingsDeveloperUserAndDeviceFragment_ fragment_ = new SettingsDeveloperUserAndDeviceFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
