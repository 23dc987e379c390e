/*
 * Extends SettingsDeveloperUserTraceFragment with the wiring for its user-trace developer screen.
 * onCreate loads settings_developer_usertrace; the addPreferencesFromResource override then looks
 * up each preference by its string-resource key, keeps seven in parent fields, and attaches either
 * a change listener that forwards the new Boolean to a parent method or a click listener that
 * calls one, before calling init(). A notifier of its own, registered during onCreate, makes
 * onViewCreated call baseAfterView, and hideWaiter always reaches the parent on the main thread.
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
 * Generated subclass of {@link fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment} that binds its preferences and listeners.
 */
@AndroidEntryPoint
public final class SettingsDeveloperUserTraceFragment_ extends Hilt_SettingsDeveloperUserTraceFragment_
    implements HasViews, OnViewChangedListener {

  /**
   * Set from super.onCreateView and cleared in onDestroyView; while null, internalFindViewById
   * returns null rather than searching.
   */
  public View contentView_;
  /**
   * Installed as the static current notifier only for the span of onCreate, so registrations made
   * there are collected here.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier in place before is kept and restored at the end of onCreate, so this swap does
    // not leak into other components.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Registration happens inside the swap; called outside it, the listener would go to whatever
    // notifier was current.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Loading here, after super.onCreate, means fields, listeners and init() are all set up before
    // any view is created.
    addPreferencesFromResource(R.xml.settings_developer_usertrace);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView or after onDestroyView there is no view to search.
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
    // Releases the old view; onCreateView stores the next one if the fragment is shown again.
    contentView_ = null;
  }

  public final void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Each time a view is created, this calls onViewChanged and thus baseAfterView, so that method
    // can run more than once per instance.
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
    // The XML must be loaded first; any key missing from it makes its findPreference return null.
    super.addPreferencesFromResource(resId);
    prefsUserTracesValue = findPreference(getString(R.string.prefs_developer_usertraces_value));
    prefsGeofencing = findPreference(getString(R.string.prefs_developer_geofencing_value));
    prefsReportDistanceInLiveTracking = findPreference(getString(R.string.prefs_developer_report_distance_in_liveTracking));
    prefsUserTracePotentialIssues = findPreference(getString(R.string.prefs_developer_usertraces_potential_issues));
    prefsUserTraceWaitingForUpload = findPreference(getString(R.string.prefs_developer_usertraces_waiting_for_upload));
    prefsUserTraceFailedToUpload = findPreference(getString(R.string.prefs_developer_usertraces_failed_to_upload));
    // Cast to the switch type: a different preference type under this key throws
    // ClassCastException, while a missing one is just null.
    prefsUserTraceUploadToDev = (LongTextSwitchPreferenceCompat) findPreference(getString(R.string.prefs_developer_user_traces_upload_to_dev));
    // Kept only as a local; unlike the seven fields above, the parent cannot reach it after this
    // method.
    Preference prefsDisplayAllLocations = findPreference(getString(R.string.prefs_developer_display_all_locations_value));
    // Each listener is attached only when its preference was found; a missing key silently drops
    // that action.
    if (prefsDisplayAllLocations != null) {
      prefsDisplayAllLocations.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
        public boolean onPreferenceChange(Preference preference, Object newValue) {
          // The change value is cast to Boolean, as a two-state preference sends; returning true
          // lets the preference persist it.
          displayAllRealLocations((Boolean)newValue, preference);
          return true;
        }

      });
    }
    Preference prefsDisplayKalmanLocations = findPreference(getString(R.string.prefs_developer_display_kalman_locations_value));
    if (prefsDisplayKalmanLocations != null) {
      prefsDisplayKalmanLocations.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
        public boolean onPreferenceChange(Preference preference, Object newValue) {
          displayKalmanLocations((Boolean)newValue, preference);
          return true;
        }

      });
    }
    // The upload switch follows the same pattern, passing the new Boolean and the preference to
    // uploadToDev.
    if (prefsUserTraceUploadToDev != null) {
      prefsUserTraceUploadToDev.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
        public boolean onPreferenceChange(Preference preference, Object newValue) {
          uploadToDev((Boolean)newValue, preference);
          return true;
        }

      });
    }
    if (prefsUserTraceWaitingForUpload != null) {
      prefsUserTraceWaitingForUpload.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          // Click listeners return true, marking the click as handled.
          waitingForSync();
          return true;
        }

      });
    }
    if (prefsUserTracePotentialIssues != null) {
      prefsUserTracePotentialIssues.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          displayPotentialIssues();
          return true;
        }

      });
    }
    if (prefsUserTraceFailedToUpload != null) {
      prefsUserTraceFailedToUpload.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          displayFailedToUploadTraces();
          return true;
        }

      });
    }
    // Another local-only preference, wired to displayTransitions on click.
    Preference prefsTransitions = findPreference(getString(R.string.prefs_developer_usertraces_transitions));
    if (prefsTransitions != null) {
      prefsTransitions.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          displayTransitions();
          return true;
        }

      });
    }
    if (prefsGeofencing != null) {
      prefsGeofencing.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          displayGeoFences();
          return true;
        }

      });
    }
    if (prefsUserTracesValue != null) {
      prefsUserTracesValue.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          onUserTracesClick();
          return true;
        }

      });
    }
    if (prefsReportDistanceInLiveTracking != null) {
      prefsReportDistanceInLiveTracking.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        public boolean onPreferenceClick(Preference preference) {
          selectReportDistanceInLiveTracking();
          return true;
        }

      });
    }
    // Runs after every lookup and listener above, so init() sees all seven fields already assigned
    // or null.
    init();
  }

  @Override
  public void hideWaiter() {
    // Called on the main thread, the parent runs at once; from any other thread the call is posted
    // with an empty id and zero delay and runs later.
    if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideWaiter();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          // The qualified super call invokes the parent's hideWaiter directly, skipping this
          // override's thread check.
          SettingsDeveloperUserTraceFragment_.super.hideWaiter();
        }

      }, 0);
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SettingsDeveloperUserTraceFragment> {

    @Override
    public SettingsDeveloperUserTraceFragment build() {
      // Builds this subclass but returns it typed as the parent, with the arguments gathered by
      // the builder, so callers get the wiring above.
      SettingsDeveloperUserTraceFragment_ fragment_ = new SettingsDeveloperUserTraceFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
