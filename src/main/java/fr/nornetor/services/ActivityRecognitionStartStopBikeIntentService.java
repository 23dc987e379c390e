/*
 * Takes each incoming intent and forwards it to ActivityRecognitionManager only when three checks
 * pass: activity detection is enabled in the user options, no navigation is running, and any
 * running live tracking was started by activity detection. Each rejected intent is logged to the
 * user trace with its reason and then dropped. Any exception is passed to ExceptionsHandler
 * instead of leaving onHandleIntent.
 */
package fr.nornetor.services;

import android.content.Intent;

import fr.nornetor.App;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.activitytracker.managers.GeofencingManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.base.BaseIntentService;

import javax.inject.Inject;

public class ActivityRecognitionStartStopBikeIntentService extends BaseIntentService {

	@Inject
	public ActivityRecognitionManager activityRecognitionManager;

	@Inject
	public LiveTrackerManager liveTrackerManager;

	@Inject
	public NavigationManager navigationManager;

	@Inject
	public GeoLocationManager geoLocationManager;

	@Inject
	public UserOptionsManager userOptionsManager;

	@Inject
	public UserTraceLogger userTraceLogger;

	@Inject
	public GeofencingManager geofencingManager;

	public ActivityRecognitionStartStopBikeIntentService() {
		super(ActivityRecognitionStartStopBikeIntentService.class.getName());
	}

	@Override
	public void inject() {
		((App) getApplication()).getDirectInjector().inject(this);
	}

	@Override
	public void onHandleIntent(Intent intent) {
		try {

			// Check if activity detection is enabled
			if (!userOptionsManager.getUserOptions().activityDetection) {
				userTraceLogger.addActivityTransitionInfo("[AR] not enabled");
				return;
			}

			// Check if navigation is ongoing
			if (navigationManager != null && navigationManager.isStarted()) {
				// A running navigation takes precedence, so transition events are ignored for as
				// long as it runs.
				userTraceLogger.addActivityTransitionInfo("[AR] Navigation running");
				return;
			}

			// Ignore live tracking that was not started by activity detection
			if (liveTrackerManager != null && liveTrackerManager.isStarted() && liveTrackerManager.getCurrentRecordSource() != UserTraceRecordSource.ACTIVITY_DETECTION) {
				// Tracking started from any source other than ACTIVITY_DETECTION is left
				// untouched. A stopped tracker, or one started by ACTIVITY_DETECTION, falls
				// through to the manager.
				userTraceLogger.addActivityTransitionInfo("[AR] Live tracking has not been started by activity detection : don't do anything");
				return;
			}

			// Reached only after all three checks pass. The intent is handed over as received.
			activityRecognitionManager.activityTransitionEvent(intent);

		}
		catch (Exception e) {
			// Also catches a NullPointerException from userOptionsManager, which, unlike the
			// navigation and tracking managers, is dereferenced without a null check.
			ExceptionsHandler.handle(e);
		}
	}
}
