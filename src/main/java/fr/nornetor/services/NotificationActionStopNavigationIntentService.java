/*
 * Handles the stop-navigation notification action by writing a manual-stop entry to the user trace
 * log and then posting a StopNavigationEvent on the bus inherited from the base service.
 */
package fr.nornetor.services;

import android.content.Intent;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.navigation.events.StopNavigationEvent;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;

import javax.inject.Inject;

@AndroidEntryPoint
public class NotificationActionStopNavigationIntentService extends Hilt_NotificationActionStopNavigationIntentService {
	@Inject
	protected UserTraceLogger userTraceLogger;

	public NotificationActionStopNavigationIntentService() {
		// The string is passed up to the base service as its name.
		super("NotificationActionStopNavigationIntentService");
	}

	@Override
	public void onHandleIntent(Intent intent) {

		userTraceLogger.addActivityTransitionInfo("[Navigation] Stop manually from notification");

		bus.post(new StopNavigationEvent());
	}

}
