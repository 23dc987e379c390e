/*
 * Settings screen for navigation, trace recording and activity detection, built on androidx
 * preferences. Each change or click handler writes a stored preference, a user option or a service
 * state, or posts a bus event, and most paths end in updateUI, which rebuilds the shown summaries,
 * switches and titles from stored values and service state. The preference fields are bound and
 * the handlers attached by the SettingsNavigationFragment_ subclass, which then calls init, so
 * updateUI relies on that binding having run. Trace saving gates activity detection: while saving
 * is off, the detection switch stays disabled and recognition is turned off, both in the handler
 * and on every refresh. Location delays are whole seconds from 1 to 10, shown through
 * secondsToString.
 */
package fr.nornetor.views.settings;

import android.speech.tts.TextToSpeech;
import android.text.Html;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.activitytracker.managers.utils.UserTraceUtils;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.ScreenBrightnessUtils;
import fr.nornetor.core.utils.UserPermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.EnableVoiceGuideEvent;
import fr.nornetor.views.events.KillAppEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;

import javax.inject.Inject;

@AndroidEntryPoint
public class SettingsNavigationFragment extends Hilt_SettingsNavigationFragment
        implements Titlable {

    /**
     * Filled in by Hilt before the fragment is used; the handlers and updateUI read and drive
     * these services.
     */
    @Inject
    protected Speecher speecher;
    @Inject
    protected SharedPreferencesRepository prefs;
    @Inject
    protected UserTraceRepository userTraceRepository;
    @Inject
    protected UserOptionsRepository userOptionsRepository;
    @Inject
    protected ActivityRecognitionService activityRecognitionService;
    @Inject
    protected GeoLocationManager locationManager;

    /**
     * Preference fields stay null until the subclass binds them by key from the XML resource; a
     * key missing from the resource leaves its field null.
     */
    public PreferenceCategory grpActivityDetectionDelay;

    public Preference prefsPermissionsActionNeeded;

    /**
     * onTtsAvailabilityChecked turns this back off when the voice data check does not pass.
     */
    public SwitchPreferenceCompat prefsVoiceGuide;

    public Preference prefsDelayBetweenTwoLocationsUpdates;

    public SwitchPreferenceCompat prefsNavigationEnergySaving;

    public Preference prefsUserTraceRecordingIssues;

    public SwitchPreferenceCompat prefsUserTracesEnableActivityDetection;

    // Fragment LifeCycle --------------------------------------------------------------------------

    @Override
    public String getTitle() {
        // Supplies the screen title required by Titlable.
        return appContext.getString(R.string.settings_navigation_title);
    }

    void init() {
        // The subclass calls this only after every preference field is bound, giving the first
        // refresh.
        updateUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the brightness permission on return to the screen, then refreshes so the
        // switches show anything that changed while the fragment was paused.
        ScreenBrightnessUtils.ensureUserHasGivenPermissionAfterActivityResume(appContext, prefs);
        updateUI();
    }

    @Override
    public void onUserAccountUpdated() {
        // Redraws the whole screen after the user account changes.
        updateUI();
    }

    // Callback functions --------------------------------------------------------------------------

    public void askForMissingPermissions() {
        // Posts a ShowFragmentEvent instead of switching fragments here; whatever listens on the
        // bus shows the permissions screen.
        bus.post(new ShowFragmentEvent(SettingsUserTracePermissionsFragment_.builder().build()));
    }

    /**
     * Bound to the trace-saving switch; value is the new state, delivered before the preference
     * stores it. Turning saving off also unchecks and locks the activity detection switch, stops
     * monitoring if it runs and disables recognition, because detection is only allowed while
     * traces are saved. In either branch, if permissions needed by the trace repository are
     * missing, a request screen listing them is pushed.
     */
    public void onSaveUserTraceChanged(boolean value, Preference pref) {

        if (value) {
            if (!accountRepository.isUserConnected()) {
                //User must be registered to be able to use feature "Enregistrement"
                Dialogs.notifyAccountNeededToSaveUserTraces(uiContext, bus, v -> {
                    onSaveUserTraceChanged(value, pref);
                });
            }
            userTraceRepository.enable();
            prefsUserTracesEnableActivityDetection.setEnabled(true);

        } else {
            userTraceRepository.disable();
            prefsUserTracesEnableActivityDetection.setEnabled(false);
            prefsUserTracesEnableActivityDetection.setChecked(false);
            // Stop and disable are checked separately, so each is called only when its state needs
            // it; both callbacks ignore the result.
            if (activityRecognitionService.isRunning())
                activityRecognitionService.stopMonitoring(() -> null);

            if (activityRecognitionService.isEnabled())
                activityRecognitionService.disable(() -> null);

        }
        if (UserPermissionsUtils.isMissingPermission(appContext, userTraceRepository)) {
            bus.post(new ShowFragmentEvent(
                    RequestPermissionsMainFragment_.builder()
                            .requestPermissions(
                                    UserPermissionsUtils
                                            .getMissingPermissions(appContext, userTraceRepository))
                            .build()));
        }
    }

    /**
     * Bound to the activity detection switch. The service takes a callback that calls updateUI; on
     * a SettingsNavigationFragment_ that override moves the refresh to the main thread, whichever
     * thread the callback comes from. Missing permissions are then requested in the same way as
     * for trace saving.
     */
    public void onActivityRecognitionChanged(boolean value, Preference pref) {

        if (value) {
            if (!accountRepository.isUserConnected()) {
                //User must be registered to be able to use feature "Enregistrement"
                Dialogs.notifyAccountNeededToSaveUserTraces(uiContext, bus, v -> {
                    onActivityRecognitionChanged(value, pref);
                });
            }
            activityRecognitionService.enable(() -> {
                updateUI();
                return null;
            });

        } else {
            activityRecognitionService.disable(() -> {
                updateUI();
                return null;
            });
        }
        if (UserPermissionsUtils.isMissingPermission(appContext, userTraceRepository)) {
            bus.post(new ShowFragmentEvent(
                    RequestPermissionsMainFragment_.builder()
                            .requestPermissions(
                                    UserPermissionsUtils
                                            .getMissingPermissions(appContext, userTraceRepository))
                            .build()));
        }
    }

    public void recordingIssues() {
        // Hands every dependency to UserTraceUtils, which shows the recording-issues help.
        UserTraceUtils.displayRecordingIssues(
                uiContext, bus, prefs, userTraceRepository, toastManager);
    }

    /**
     * Each of the three option handlers reads the current UserOptions, sets one flag and passes
     * the whole object to syncUserOptions, which the subclass runs on the main thread.
     */
    public void onNavigationNotificationChanged(boolean value, Preference pref) {
        UserOptions user = userOptionsRepository.getUserOptions();
        user.notifications = value;
        syncUserOptions(user);
    }

    public void onNavigationNotificationVibrationsChanged(boolean value, Preference pref) {
        UserOptions user = userOptionsRepository.getUserOptions();
        user.vibrations = value;
        syncUserOptions(user);
    }

    public void onNavigationRecalculageChanged(boolean value, Preference pref) {
        UserOptions user = userOptionsRepository.getUserOptions();
        user.automaticRecalcul = value;
        syncUserOptions(user);
    }

    public void onNavigationEnergySavingChange(boolean value, Preference pref) {
        // The choice is stored before the permission check, so it persists even if the brightness
        // permission is never granted. The permission is requested only when the mode is turned on
        // and it is missing, with updateUI as the callback.
        prefs.editBoolean(appContext.getString(R.string.prefs_navigation_energy_saving_value), value);
        if (value && !ScreenBrightnessUtils.hasPermission(uiContext))
            ScreenBrightnessUtils.askPermission(uiContext, prefs, v -> updateUI());
    }

    public void useNativeGpsOnly(boolean value, Preference pref) {
        // The choice is stored and the screen redrawn first, so the delay row's visibility follows
        // it at once. Only then is the user asked to confirm, and confirming posts KillAppEvent.
        prefs.editBoolean(appContext.getString(R.string.prefs_navigation_use_native_gps_value), value);
        updateUI();
        Dialogs.ask(uiContext, "L'application va se fermer, vous devrez la relancer afin de compléter l'opération", v -> {
            bus.post(new KillAppEvent());
        });
    }

    public void onVoiceGuidance(boolean value, Preference pref) {
        // Only posts the new state; whatever listens for EnableVoiceGuideEvent does the enabling.
        bus.post(new EnableVoiceGuideEvent(value));
    }

    /**
     * The subclass routes the voice data check result here from onActivityResult. Any code other
     * than CHECK_VOICE_DATA_PASS turns the voice guide switch off.
     */
    public void onTtsAvailabilityChecked(int resultCode) {
        if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            prefsVoiceGuide.setChecked(false);
        }
    }

    /**
     * Opens a single-choice dialog of 1s to 10s with the stored delay preselected. On selection it
     * stores the delay, restarts location tracking and refreshes the screen.
     */
    public void updateDelayBetweenLocationUpdates() {
        int value = prefs.getInt(appContext.getString(R.string.prefs_navigation_delay_between_two_locations_update_value));
        int st;
        // Maps the stored delay in seconds to its zero-based list index, so 5 gives 4, shown as
        // 5s. Any value outside 2 to 10, including 1, 0 or an unset value, falls to index 0, the
        // 1s entry.
        switch (value) {
            case 2:
                st = 1;
                break;
            case 3:
                st = 2;
                break;
            case 4:
                st = 3;
                break;
            case 5:
                st = 4;
                break;
            case 6:
                st = 5;
                break;
            case 7:
                st = 6;
                break;
            case 8:
                st = 7;
                break;
            case 9:
                st = 8;
                break;
            case 10:
                st = 9;
                break;
            default:
                st = 0;
                break;
        }
        String[] secSt = new String[10];
        for (int i = 0; i < 10; i++)
            secSt[i] = secondsToString(i + 1);
        Dialogs.select(uiContext, appContext.getString(R.string.settings_gps_updateDelay_title), secSt, st, i -> {
            // The chosen index becomes seconds again: picking index 3 stores 4.
            prefs.editInt(appContext.getString(R.string.prefs_navigation_delay_between_two_locations_update_value), i + 1);
            // Tracking is stopped and started again only after the new value is stored; updateUI
            // then refreshes the shown summary.
            locationManager.stopTracking();
            locationManager.startTracking();
            updateUI();
        });
    }

    // Methods -------------------------------------------------------------------------------------

    public void updateUI() {
        String posActionName;

        // The summary shows the stored delay in seconds. The delay row is visible only while the
        // native GPS option is on, which is why useNativeGpsOnly refreshes right after storing.
        String value = secondsToString(prefs.getInt(appContext.getString(R.string.prefs_navigation_delay_between_two_locations_update_value)));
        prefsDelayBetweenTwoLocationsUpdates.setSummary(value);
        prefsDelayBetweenTwoLocationsUpdates.setVisible(prefs.getBoolean(appContext.getString(R.string.prefs_navigation_use_native_gps_value)));
        prefsNavigationEnergySaving.setChecked(prefs.getBoolean(appContext.getString(R.string.prefs_navigation_energy_saving_value)));
        //Do not allow user to enable activity detection if trace saving is disabled
        prefsUserTracesEnableActivityDetection.setEnabled(userTraceRepository.isEnabled());

        //Disable activity detection if  trace saving is disabled
        //And activity detection was already enabled
        if (!userTraceRepository.isEnabled() && activityRecognitionService.isEnabled()) {
            // Traces are off while recognition is still on, so the switch is cleared and the
            // service disabled, keeping both in line with the gate above.
            prefsUserTracesEnableActivityDetection.setChecked(false);
            activityRecognitionService.disable(() -> null);
        } else {
            // Otherwise the switch mirrors the service state, and an enabled service that is not
            // running has monitoring started again on each refresh.
            prefsUserTracesEnableActivityDetection.setChecked(activityRecognitionService.isEnabled());
            if (activityRecognitionService.isEnabled() && !activityRecognitionService.isRunning()) {
                activityRecognitionService.startMonitoring(() -> null);
            }
        }

        // The title text is the same in both branches; only its colour changes. It is green when
        // neither required nor optional permissions are missing and red otherwise. Html.fromHtml
        // with flag 0 turns the font tag into a styled title.
        if (!UserPermissionsUtils.isMissingPermission(appContext, userTraceRepository) &&
                !UserPermissionsUtils.isMissingOptionalPermission(appContext, userTraceRepository)) {
            posActionName = "<font color='#649E49'>" + appContext.getString(R.string.permission_missing_title) + "</font>";
            prefsPermissionsActionNeeded.setTitle(Html.fromHtml(posActionName, 0));
        } else {
            posActionName = "<font color='red'>" + appContext.getString(R.string.permission_missing_title) + "</font>";
            prefsPermissionsActionNeeded.setTitle(Html.fromHtml(posActionName, 0));
        }
    }

    /**
     * Formats a count of seconds with an s suffix. Every input, inside or outside 1 to 10, gives
     * the number followed by s, so 12 gives 12s and 0 gives 0s.
     */
    public String secondsToString(int pTime) {
        switch (pTime) {
            case 1:
                return "1s";
            case 2:
                return "2s";
            case 3:
                return "3s";
            case 4:
                return "4s";
            case 5:
                return "5s";
            case 6:
                return "6s";
            case 7:
                return "7s";
            case 8:
                return "8s";
            case 9:
                return "9s";
            case 10:
                return "10s";
            default:
                return pTime + "s";
        }
    }

}
