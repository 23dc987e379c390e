/*
 * Concrete fragment that the app creates through builder(). Hilt injects it; on creation it
 * inflates the settings_navigation preferences, binds the base class's preference fields by key
 * and attaches change and click listeners that forward to the base handlers. It then calls init
 * for the first refresh. A view-changed notifier is swapped in only for the length of onCreate so
 * that this instance registers itself; once the view is created, the notifier calls onViewChanged,
 * which runs baseAfterView. Methods that touch the UI, such as updateUI, syncUserOptions and the
 * waiter and message helpers, run at once on the main thread or are posted there from any other
 * thread.
 */
package fr.nornetor.views.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.user.UserOptions;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class SettingsNavigationFragment_
        extends Hilt_SettingsNavigationFragment_
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; onViewCreated fires it, which reaches this fragment's own
     * onViewChanged.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Root view from the last onCreateView, cleared in onDestroyView, so internalFindViewById
     * returns null while no view exists.
     */
    public View contentView_;

    public final Map beans_ = new HashMap<>();

    /**
     * Entry point for creating the fragment. The builder produces this subclass, so bindings and
     * listeners are in place.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no current view there is nothing to search, so lookups before onCreateView or after
        // onDestroyView give null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own while init_ runs, so
        // registerOnViewChangedListener attaches this fragment to onViewChangedNotifier_. The
        // previous notifier is restored at the end, so other objects are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the preference manager exists. The override below binds
        // fields and listeners and then calls init, so the first updateUI happens here, before any
        // view is created.
        addPreferencesFromResource(R.xml.settings_navigation);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so internalFindViewById can search the preference list's view.
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired only after the base view setup, so baseAfterView runs against a created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the text-to-speech voice data check
        if (requestCode == 2011) {
            // Only request 2011 is forwarded, and only its result code; the intent data is not
            // read.
            onTtsAvailabilityChecked(resultCode);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached through onViewChangedNotifier_ once the view exists.
        baseAfterView();
    }

    @Override
    public void addPreferencesFromResource(int resId) {
        // Preferences must be inflated first so findPreference can resolve each key. A key that is
        // not found gives null, and the matching field stays null.
        super.addPreferencesFromResource(resId);
        // grp activity detection delay
        PreferenceCategory grpActivityDetectionDelay = (PreferenceCategory) findPreference(getString(R.string.prefs_user_traces_group_activity_detection_value));
        this.grpActivityDetectionDelay = grpActivityDetectionDelay;

        // Permission needed
        Preference prefsPermissionsActionNeeded = findPreference(getString(R.string.prefs_permissions_action_needed_value));
        this.prefsPermissionsActionNeeded = prefsPermissionsActionNeeded;

        // Voice Guidance
        this.prefsVoiceGuide = (SwitchPreferenceCompat) findPreference(getString(R.string.prefs_navigation_voice_guide_value));

        //Delay between two location updates
        this.prefsDelayBetweenTwoLocationsUpdates = findPreference(getString(R.string.prefs_navigation_delay_between_two_locations_update_value));

        //Energy Saving
        this.prefsNavigationEnergySaving = (SwitchPreferenceCompat) findPreference(getString(R.string.prefs_navigation_energy_saving_value));

        //User trace recording issues
        this.prefsUserTraceRecordingIssues = findPreference(getString(R.string.prefs_user_trace_recording_issues_value));

        //Activity Recognition
        this.prefsUserTracesEnableActivityDetection = (SwitchPreferenceCompat) findPreference(getString(R.string.prefs_user_traces_enable_activity_detection_value));

        // onSaveUserTraceChanged(boolean, androidx.preference.Preference)
        Preference __prefs_user_traces_enable_save_value = findPreference(getString(R.string.prefs_user_traces_enable_save_value));
        // The trace-saving preference is not kept in a field; it is looked up only to attach its
        // listener, which is skipped when the key is absent.
        if (__prefs_user_traces_enable_save_value != null) {
            __prefs_user_traces_enable_save_value.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Switch preferences deliver their new state as a Boolean, which is unboxed
                    // here. Returning true lets the preference store the new value, so the handler
                    // runs before that value is persisted.
                    onSaveUserTraceChanged(((Boolean) newValue).booleanValue(), preference);
                    return true;
                }
            });
        }
        // onActivityRecognitionChanged(boolean, androidx.preference.Preference)
        if (prefsUserTracesEnableActivityDetection != null) {
            prefsUserTracesEnableActivityDetection.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onActivityRecognitionChanged(((Boolean) newValue).booleanValue(), preference);
                    return true;
                }
            });
        }
        // onNavigationNotificationChanged(boolean, androidx.preference.Preference)
        Preference __prefs_navigation_notifications_value = findPreference(getString(R.string.prefs_navigation_notifications_value));
        if (__prefs_navigation_notifications_value != null) {
            __prefs_navigation_notifications_value.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onNavigationNotificationChanged(((Boolean) newValue).booleanValue(), preference);
                    return true;
                }
            });
        }
        // onNavigationNotificationVibrationsChanged(boolean, androidx.preference.Preference)
        Preference __prefs_navigation_vibrations_value = findPreference(getString(R.string.prefs_navigation_vibrations_value));
        if (__prefs_navigation_vibrations_value != null) {
            __prefs_navigation_vibrations_value.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onNavigationNotificationVibrationsChanged(((Boolean) newValue).booleanValue(), preference);
                    return true;
                }
            });
        }
        // onNavigationRecalculageChanged(boolean, androidx.preference.Preference)
        Preference __prefs_navigation_recalculate_value = findPreference(getString(R.string.prefs_navigation_recalculate_value));
        if (__prefs_navigation_recalculate_value != null) {
            __prefs_navigation_recalculate_value.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onNavigationRecalculageChanged(((Boolean) newValue).booleanValue(), preference);
                    return true;
                }
            });
        }
        // onNavigationEnergySavingChange(boolean, androidx.preference.Preference)
        if (prefsNavigationEnergySaving != null) {
            prefsNavigationEnergySaving.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onNavigationEnergySavingChange(((Boolean) newValue).booleanValue(), preference);
                    return true;
                }
            });
        }
        // useNativeGpsOnly(boolean, androidx.preference.Preference)
        Preference __prefs_navigation_use_native_gps_value = findPreference(getString(R.string.prefs_navigation_use_native_gps_value));
        if (__prefs_navigation_use_native_gps_value != null) {
            __prefs_navigation_use_native_gps_value.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    useNativeGpsOnly(((Boolean) newValue).booleanValue(), preference);
                    return true;
                }
            });
        }
        // onVoiceGuidance(boolean, androidx.preference.Preference)
        if (prefsVoiceGuide != null) {
            prefsVoiceGuide.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    onVoiceGuidance(((Boolean) newValue).booleanValue(), preference);
                    return true;
                }
            });
        }
        //askForMissingPermissions()
        if (prefsPermissionsActionNeeded != null) {
            // Click listeners carry no value, unlike change listeners; returning true marks the
            // click as handled.
            prefsPermissionsActionNeeded.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    askForMissingPermissions();
                    return true;
                }
            });
        }

        //recordingIssues()
        if (prefsUserTraceRecordingIssues != null) {
            prefsUserTraceRecordingIssues.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    recordingIssues();
                    return true;
                }
            });
        }

        //Delay between two location updates
        if (prefsDelayBetweenTwoLocationsUpdates != null) {
            prefsDelayBetweenTwoLocationsUpdates.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    updateDelayBetweenLocationUpdates();
                    return true;
                }
            });
        }
        // Called last, after every field is bound and every listener attached, so the first
        // updateUI finds the bound fields.
        init();
    }

    public void showWaiter() {
        // On the main thread the base method runs directly and the call is synchronous. From any
        // other thread it is posted through UiThreadExecutor with no delay and returns before the
        // work runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SettingsNavigationFragment_.super.showWaiter();
                }
            }, 0);
        }
    }

    public void hideWaiter() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Same main-thread dispatch as showWaiter.
            super.hideWaiter();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SettingsNavigationFragment_.super.hideWaiter();
                }
            }, 0);
        }
    }

    /**
     * The message id is captured as final so the posted task can pass it on.
     */
    public void alert(final int message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.alert(message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SettingsNavigationFragment_.super.alert(message);
                }
            }, 0);
        }
    }

    public void inform(final int message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.inform(message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SettingsNavigationFragment_.super.inform(message);
                }
            }, 0);
        }
    }

    public void syncUserOptions(final UserOptions userOptions) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Off the main thread, the same UserOptions object is handed to the posted task, so
            // the base method sees it as it is when the task runs.
            super.syncUserOptions(userOptions);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SettingsNavigationFragment_.super.syncUserOptions(userOptions);
                }
            }, 0);
        }
    }

    /**
     * The base class calls updateUI from service callbacks, and this override makes each such
     * refresh touch the preferences only from the main thread.
     */
    public void updateUI() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateUI();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SettingsNavigationFragment_.super.updateUI();
                }
            }, 0);
        }
    }

    /**
     * Builder that collects the fragment's argument bundle through the inherited args.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SettingsNavigationFragment>
    {
        public SettingsNavigationFragment build() {
            SettingsNavigationFragment_ fragment_ = new SettingsNavigationFragment_();
            // Arguments set on the builder become the fragment arguments; the declared return type
            // is the base class.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
