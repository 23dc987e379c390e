/*
 * Subclass of SettingsUserTracePermissionsFragment that does the actual wiring: after loading the
 * preference XML it binds each annotated field by key, attaches click listeners that call the ask
 * and privacy policy methods, and then calls initView. onCreate swaps in this instance's
 * view-change notifier around init_ and the XML load, so the listener registration lands on it,
 * then restores the previous notifier. The content view is kept between onCreateView and
 * onDestroyView for id lookups, and onViewCreated fires the notifier, which leads to
 * baseAfterView. FragmentBuilder_ creates instances of this subclass.
 */
package fr.nornetor.views.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.settings.views.ProgressBarPreferenceCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
@SuppressWarnings("all")
public final class SettingsUserTracePermissionsFragment_
  extends Hilt_SettingsUserTracePermissionsFragment_
  implements HasViews, OnViewChangedListener
{

  /**
   * Set in onCreateView and cleared in onDestroyView; while null, internalFindViewById returns
   * null.
   */
  public View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it replaces, so it can be restored at the end of
    // onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // This call goes to the override below, so fields are bound and initView, and with it
    // updateView, runs during onCreate, before any view exists.
    addPreferencesFromResource(R.xml.settings_user_trace_permissions);

    // Restoring the previous notifier limits the swap to this onCreate.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public final Map<Class<?>, Object> beans_ = new HashMap<>();

  @SuppressWarnings("TypeParameterUnusedInFormals")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    // The unchecked cast takes its type from the caller, so a wrong expected type fails with
    // ClassCastException where the result is used.
    return (T) contentView_.findViewById(id);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is kept so internalFindViewById can search it.
    return contentView_ = super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the reference keeps the destroyed view from being held and makes later lookups
    // return null.
    contentView_ = null;
  }

  public final void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Notifies the listeners registered in init_, which reaches onViewChanged and baseAfterView.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static SettingsUserTracePermissionsFragment_.FragmentBuilder_ builder() {
    return new SettingsUserTracePermissionsFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    baseAfterView();
  }

  @Override
  public void addPreferencesFromResource(int preferencesResId) {
    super.addPreferencesFromResource(preferencesResId);
    // findPreference returns null for a key missing from the loaded XML; the casts at the category
    // and progress fields throw ClassCastException if the XML declares other types.
    prefsPermissionLocation = findPreference(getString(R.string.prefs_permissions_location_value));
    prefsPermissionBatteryOptimzation = findPreference(getString(R.string.prefs_permissions_battery_optimization_value));
    prefsPermissionActivityRecognitions = (PreferenceCategory) findPreference(getString(R.string.prefs_permissions_activity_recognitions_value));
    prefsPermissionActivityRecognition = findPreference(getString(R.string.prefs_permissions_activity_recognition_value));
    prefsPermissionBackgroundLocation = findPreference(getString(R.string.prefs_permissions_background_location_value));
    pgbPreferencePermissions = (ProgressBarPreferenceCompat) findPreference(getString(R.string.prefs_permissions_progress));
    {
      // Each listener block looks up its preference again and skips wiring when it is absent;
      // returning true marks the click as handled.
      Preference preference = findPreference(getString(R.string.prefs_permissions_location_value));
      if (preference != null) {
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


          @Override
          public boolean onPreferenceClick(Preference preference) {
            SettingsUserTracePermissionsFragment_.this.askLocationPermission();
            return true;
          }

        }
        );
      }
    }
    {
      Preference preference = findPreference(getString(R.string.prefs_permissions_battery_optimization_value));
      if (preference != null) {
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


          @Override
          public boolean onPreferenceClick(Preference preference) {
            SettingsUserTracePermissionsFragment_.this.askRemovalOfBatteryOptimization();
            return true;
          }

        }
        );
      }
    }
    {
      Preference preference = findPreference(getString(R.string.prefs_permissions_activity_recognition_value));
      if (preference != null) {
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


          @Override
          public boolean onPreferenceClick(Preference preference) {
            SettingsUserTracePermissionsFragment_.this.askActivityRecognitionPermission();
            return true;
          }

        }
        );
      }
    }
    {
      Preference preference = findPreference(getString(R.string.prefs_permissions_background_location_value));
      if (preference != null) {
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


          @Override
          public boolean onPreferenceClick(Preference preference) {
            SettingsUserTracePermissionsFragment_.this.askBackgroundLocationPermission();
            return true;
          }

        }
        );
      }
    }
    {
      // The privacy policy preference gets a click listener only and is not bound to any field.
      Preference preference = findPreference(getString(R.string.prefs_privacyPolicy_screen));
      if (preference != null) {
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


          @Override
          public boolean onPreferenceClick(Preference preference) {
            SettingsUserTracePermissionsFragment_.this.showPrivacyPolicy();
            return true;
          }

        }
        );
      }
    }
    // initView runs last so every field updateView reads has already been bound.
    initView();
  }

  @Override
  public void hideWaiter() {
    // On the main thread hideWaiter runs at once; from any other thread it is posted to the UI
    // thread with no delay, so the caller returns before it runs.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideWaiter();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {

        @Override
        public void run() {
          SettingsUserTracePermissionsFragment_.super.hideWaiter();
        }

      }
      , 0);
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<SettingsUserTracePermissionsFragment_.FragmentBuilder_, SettingsUserTracePermissionsFragment>
  {


    @Override
    public SettingsUserTracePermissionsFragment build() {
      // Building this subclass, not the base class, is what gets the preferences bound and the
      // clicks wired; the arguments gathered by the builder are attached.
      SettingsUserTracePermissionsFragment_ fragment_ = new SettingsUserTracePermissionsFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
