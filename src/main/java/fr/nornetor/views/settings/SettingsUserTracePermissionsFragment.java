/*
 * Shows a settings screen with one row per permission the user-trace features need, plus a
 * progress bar giving the percentage of shown rows already granted. updateView recomputes every
 * row icon, the visibility of the conditional rows and the percentage; it runs once after the
 * preferences are bound and again on each resume. Clicking a row whose permission is still missing
 * posts a ShowFragmentEvent on the bus, carrying a request-permissions fragment for that
 * permission. onResume also starts activity-recognition monitoring when its preference is on but
 * the service is not running. onRequestPermissionsResult shows a dialog for each permission the
 * system will no longer prompt for.
 */
package fr.nornetor.views.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.activitytracker.managers.utils.ActivityRecognitionPermissionsUtils;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.BatteryOptimisationUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.nornetor.views.settings.views.ProgressBarPreferenceCompat;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;

import org.androidannotations.annotations.AfterPreferences;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.PreferenceByKey;
import org.androidannotations.annotations.PreferenceClick;
import org.androidannotations.annotations.PreferenceScreen;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * appContext, uiContext and bus are not declared in this class and come from its superclass chain.
 */
@AndroidEntryPoint
@EFragment
@PreferenceScreen(R.xml.settings_user_trace_permissions)
public class SettingsUserTracePermissionsFragment extends Hilt_SettingsUserTracePermissionsFragment implements Titlable {

    /*****************************
     * Preferences
     *****************************/

	@PreferenceByKey(R.string.prefs_permissions_location_value)
    public Preference prefsPermissionLocation;

	/**
	 * The icon shows whether the app is already exempt from battery optimisation.
	 */
	@PreferenceByKey(R.string.prefs_permissions_battery_optimization_value)
    public Preference prefsPermissionBatteryOptimzation;

    /**
     * The category is hidden and shown together with prefsPermissionActivityRecognition, so it
     * never shows as an empty heading.
     */
    @PreferenceByKey(R.string.prefs_permissions_activity_recognitions_value)
    public PreferenceCategory prefsPermissionActivityRecognitions;

    @PreferenceByKey(R.string.prefs_permissions_activity_recognition_value)
    public Preference prefsPermissionActivityRecognition;

    /**
     * Visible only when updateView's three background-location conditions all hold; when hidden it
     * does not count towards the percentage.
     */
    @PreferenceByKey(R.string.prefs_permissions_background_location_value)
    public Preference prefsPermissionBackgroundLocation;

    /**
     * Shows the integer percentage computed at the end of updateView.
     */
    @PreferenceByKey(R.string.prefs_permissions_progress)
    public ProgressBarPreferenceCompat pgbPreferencePermissions;

    /**
     * Its isEnabled() result is one of the conditions for showing the background location row.
     */
    @Inject
    protected UserTraceRepository userTraceRepository;

    /**
     * Started from onResume when it is not running.
     */
    @Inject
    protected ActivityRecognitionService activityRecognitionService;

    /**
     * Its native activity-recognition preference decides both the activity recognition rows and
     * whether onResume starts monitoring.
     */
    @Inject
    protected AndroidNativeActivityRecognitionService androidNativeActivityRecognitionService;

    /*****************************
     * Tools
     *****************************/

    @Override
    public String getTitle(){
        // The title is read from a resource through the application context.
        return appContext.getString(R.string.permission_missing_title);
    }

    /*****************************
     * Initialization
     *****************************/

    @AfterPreferences
    void initView() {
        // First refresh, made once the preference fields have been bound.
        updateView();
    }

    /*****************************
     * Core
     *****************************/

	@Override
    public void onResume() {
		super.onResume();
        // Permissions can be granted or revoked while the screen is in the background, so the rows
        // are recomputed on every resume.
        updateView();

        // If activity recognition service is enabled but not launched, launch it
        if (androidNativeActivityRecognitionService.isActivityRecognitionPrefEnabledNative() &&
                !activityRecognitionService.isRunning()) {
            // The callback refreshes the rows again; when it is invoked is decided by
            // startMonitoring.
            activityRecognitionService.startMonitoring(
                    () -> {
                        updateView();
                        return null;
                    }
            );
        }
	}

    /**
     * Location and battery optimisation are always counted, so the denominator is 2 to 4 and never
     * zero. Example: location granted, background location shown but denied, battery optimisation
     * ignored, activity recognition hidden gives 2 granted of 3, 66.67 percent, shown as 66.
     */
    public void updateView(){
        // Doubles keep the division at the end from being integer division, which would give 0 for
        // 2 of 3.
        double countPermissionGranted = 0;
        double countPermissions = 0;

        // Permission location
        boolean hasLocationPermission = PermissionsUtils.hasPermissions(appContext, Manifest.permission.ACCESS_FINE_LOCATION);
        countPermissions ++;
        prefsPermissionLocation.setIcon(getDrawable(hasLocationPermission));
        if (hasLocationPermission)
            countPermissionGranted++;

        // Permission background location
        if(userTraceRepository.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppFeature.ACTIVITY_RECOGNITION.isAvailable(appContext)) {
            prefsPermissionBackgroundLocation.setVisible(true);
            boolean hasBackgroundPermission = PermissionsUtils.hasPermissions(appContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            countPermissions ++;
            prefsPermissionBackgroundLocation.setIcon(getDrawable(hasBackgroundPermission));
            if (hasBackgroundPermission)
                countPermissionGranted++;
        }
        else {
            prefsPermissionBackgroundLocation.setVisible(false);
        }

        // Permission battery optimisation
        boolean isIgnoringBatteryOptimizations = BatteryOptimisationUtils.isIgnoringBatteryOptimizations(uiContext);
        countPermissions ++;
        prefsPermissionBatteryOptimzation.setIcon(getDrawable(isIgnoringBatteryOptimizations));
        if (isIgnoringBatteryOptimizations)
            countPermissionGranted++;

        // Permissions for activity recognition
        if(androidNativeActivityRecognitionService.isActivityRecognitionPrefEnabledNative()
                && AppFeature.ACTIVITY_RECOGNITION.isAvailable(appContext)) {
            prefsPermissionActivityRecognitions.setVisible(true);
            prefsPermissionActivityRecognition.setVisible(true);
            // Activity recognition
            boolean hasActivityRecognitionPermission = PermissionsUtils.hasPermissions(appContext, ActivityRecognitionPermissionsUtils.INSTANCE.getActivityRecognitionPermission());
            countPermissions++;
            prefsPermissionActivityRecognition.setIcon(getDrawable(hasActivityRecognitionPermission));
            if (hasActivityRecognitionPermission)
                countPermissionGranted++;
        }
        else {
            prefsPermissionActivityRecognitions.setVisible(false);
            prefsPermissionActivityRecognition.setVisible(false);
        }

        // Update progress bar
        final double percent = (countPermissionGranted / countPermissions) * 100;
        // The int cast truncates, so 66.67 becomes 66 and the bar reaches 100 only when every
        // counted row is granted.
        pgbPreferencePermissions.setProgress((int)percent);
    }

    /*****************************
     * Click listeners
     *****************************/

    @PreferenceClick(R.string.prefs_permissions_location_value)
    public void askLocationPermission() {
        boolean hasLocationPermission = PermissionsUtils.hasPermissions(appContext, Manifest.permission.ACCESS_FINE_LOCATION);
        // When the permission is already granted the click does nothing.
        if (!hasLocationPermission) {
            final ArrayList<String> listPermissions = new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION));

            bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder().requestPermissions(listPermissions).build()));
        }
    }

    @PreferenceClick(R.string.prefs_permissions_battery_optimization_value)
    public void askRemovalOfBatteryOptimization() {
        if (!BatteryOptimisationUtils.isIgnoringBatteryOptimizations(appContext)){
            // The battery-optimisation exemption is sent through the same request-permissions
            // fragment as a one-item permission list.
            final ArrayList<String> listPermissions = new ArrayList<>(Arrays.asList(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS));
            bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder().requestPermissions(listPermissions).build()));
        }
    }

    @PreferenceClick(R.string.prefs_permissions_activity_recognition_value)
    public void askActivityRecognitionPermission() {
        boolean hasActivityRecognitionPermission = PermissionsUtils.hasPermissions(appContext, ActivityRecognitionPermissionsUtils.INSTANCE.getActivityRecognitionPermission());
        // When the permission is already granted the click does nothing.
        if (!hasActivityRecognitionPermission) {
            final ArrayList<String> listPermissions = new ArrayList<>(Arrays.asList(Manifest.permission.ACTIVITY_RECOGNITION));

            bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder().requestPermissions(listPermissions).build()));
        }
    }

    @PreferenceClick(R.string.prefs_permissions_background_location_value)
    public void askBackgroundLocationPermission() {
        boolean hasBackgroundPermission = PermissionsUtils.hasPermissions(appContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        if (!hasBackgroundPermission) {
            final ArrayList<String> listPermissions = new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
            // Example: with neither location permission granted the list becomes
            // [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION]; with fine location granted it
            // stays [ACCESS_BACKGROUND_LOCATION].
            boolean hasLocationPermission = PermissionsUtils.hasPermissions(appContext, Manifest.permission.ACCESS_FINE_LOCATION);
            if (!hasLocationPermission) {
                // Fine location is requested first, together with background location
                listPermissions.add(0, Manifest.permission.ACCESS_FINE_LOCATION);
            }

            bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder().requestPermissions(listPermissions).build()));
        }
    }

    @PreferenceClick(R.string.prefs_privacyPolicy_screen)
    public void showPrivacyPolicy() {
        // Without a connection only a dialog is shown, and the privacy policy URL is not opened.
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
        }
        else {
            Urls.goTo(uiContext, appContext.getString(R.string.url_privacy_policy));
        }
    }

    /*****************************
     * Callbacks
     *****************************/

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // permissions and grantResults are read pairwise by index, so each result belongs to the
        // permission at the same position.
        for (int i = 0; i < permissions.length; i++) {
            final String permission = permissions[i];
            final int grantResult = grantResults[i];

            // A denial for which shouldShowRequestPermissionRationale is false gets the
            // manual-enabling dialog; two such denials in one result show it twice.
            if (grantResult == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                Dialogs.notifyManualPermissionEnablingNeeded(uiContext);
            }
        }
    }

    /*****************************
     * Helpers
     *****************************/

    public int getDrawable(final boolean isGranted) {
        // Maps the granted state to the icon resource id that each permission row uses.
        return isGranted ? R.drawable.ic_permission_granted : R.drawable.ic_permission_not_granted;
    }

}
