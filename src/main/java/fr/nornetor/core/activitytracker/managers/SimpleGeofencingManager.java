/*
 * Keeps a history of places where the device stood still, stored in shared preferences under
 * "geofence_history", and registers exit geofences around those places and the user's saved places
 * with the Play services geofencing client. addGeofence merges a new still point into the history,
 * saves it and calls restart. restart removes the geofences tied to the receiver's pending intent,
 * then calls start to register a fresh request built from getUserGeofencesAsGeoPoints. Exits
 * arrive in OnreceiveGeofencingEvent, which starts live tracking only when it is not already
 * running and the user is detected on a bicycle.
 */
package fr.nornetor.core.activitytracker.managers;

import android.Manifest.permission;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.activitytracker.StillGeofence;
import fr.nornetor.core.activitytracker.comparators.StillGeofenceDistanceFromUserLocationComparator;
import fr.nornetor.core.activitytracker.comparators.StillGeofenceUpdatedFirstComparator;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.receivers.GeofenceReceiver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class SimpleGeofencingManager implements GeofencingManager
{
	public Context					context;
	public SharedPreferencesRepository	prefs;
	public UserTraceLogger			userTraceLogger;
	public GeofencingClient		geofencingClient;
	public GeoLocationManager locationManager;
	public UserPlaceRepository userPlaceRepository;

	public SimpleGeofencingManager(Context _context, SharedPreferencesRepository _prefs, UserTraceLogger _userTraceLogger, GeoLocationManager _locationManager, UserPlaceRepository _userPlaceRepository)
	{
		context = _context;
		prefs = _prefs;
		userTraceLogger = _userTraceLogger;
		geofencingClient = LocationServices.getGeofencingClient(_context);
		locationManager = _locationManager;
		this.userPlaceRepository = _userPlaceRepository;
	}

	/**
	 * Registers exit geofences for the current point set only when fine location permission is
	 * granted; an empty set sends no request. Results are only logged, so callers never learn
	 * whether registration succeeded.
	 */
	public void start()
	{
		if (ContextCompat.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			userTraceLogger.addActivityTransitionInfo("[GeoF] Starting");
			GeofencingRequest request = getGeofencingRequest();
			if (request == null) {
				userTraceLogger.addActivityTransitionInfo("[GeoF] Nothing to start (no geofences)");
				return;
			}
			geofencingClient.addGeofences(request, getGeofencePendingIntent())
					.addOnSuccessListener(v -> userTraceLogger.addActivityTransitionInfo("[GeoF] Started"))
					.addOnFailureListener(v -> userTraceLogger.addActivityTransitionInfo("[GeoF] Failed to start"));
		} else {
			userTraceLogger.addActivityTransitionInfo("[GeoF] Can not start (permission needed)");
		}
	}

	/**
	 * Both the success and failure paths call start, so a failed removal still leads to a new
	 * registration attempt, and start runs only after the removal task has finished.
	 */
	public void restart() {
		userTraceLogger.addActivityTransitionInfo("[GeoF] Re-Starting");
		geofencingClient.removeGeofences(getGeofencePendingIntent())
				.addOnSuccessListener(v -> {
					userTraceLogger.addActivityTransitionInfo("[GeoF] stopped (restarting)");
					start();
				})
				.addOnFailureListener(v -> {
					userTraceLogger.addActivityTransitionInfo("[GeoF] Failed to stop (restarting)");
					start();
				});
	}

	@Override
	public void addGeofence(GeoPoint location)
	{
		// Every stored geofence whose getBounds(50) area contains the point is refreshed, not just
		// the first one, and a new entry is created only when none matched; for example, a point
		// inside two overlapping entries increments numEnter on both.
		List<StillGeofence> geofences = getStillGeofences();
		boolean existingInRange = false;
		for (StillGeofence geofence : geofences) {
			if (geofence.getBounds(50).contains(location)) {
				geofence.lastUpdated = new DateTime();
				geofence.numEnter++;
				existingInRange = true;
			}
		}
		if (!existingInRange) {
			geofences.add(new StillGeofence(location));
		}

		saveStillGeofences(geofences);

		restart();
	}

	@Override
	public List<GeoPoint> getUserGeofencesAsGeoPoints()
	{
		// User places always come first and are all kept; still geofences fill the remaining
		// slots, so the result holds at most 99 points as long as there are no more than 99 user
		// places.
		List<GeoPoint> geopoints = new ArrayList<>();
		List<UserPlace> userPlaces = userPlaceRepository.all();
		for (UserPlace up : userPlaces) {
			geopoints.add(up.getPoint());
		}

		List<StillGeofence> stillGefences = getStillGeofences();
		// With a known location the nearest still geofences survive the cut below; otherwise the
		// order given by StillGeofenceUpdatedFirstComparator decides which are kept.
		if (locationManager.hasGeoLocation()) {
			GeoPoint location = locationManager.getCurrentLocationAsGeoPoint();
			Collections.sort(stillGefences, new StillGeofenceDistanceFromUserLocationComparator(location));
		} else {
			Collections.sort(stillGefences, new StillGeofenceUpdatedFirstComparator());
		}
		// Example: 10 user places leave 89 slots, so 120 sorted still geofences are cut to the
		// first 89 and 99 points are returned; with 40 still geofences all 40 are kept.
		int maxGeofences = 99 - userPlaces.size();
		List<StillGeofence> stillGeofencesLimited;
		if (stillGefences.size() >= maxGeofences) {
			stillGeofencesLimited = stillGefences.subList(0, maxGeofences);
		} else {
			stillGeofencesLimited = stillGefences;
		}
		for (StillGeofence s : stillGeofencesLimited) {
			geopoints.add(s.geoPoint);
		}
		return geopoints;
	}


	private	List<Geofence> getGeofenceList()
	{
		List<Geofence> geofences = new ArrayList<>();

		List<GeoPoint> userGeofencesAsGeoPoints = getUserGeofencesAsGeoPoints();
		for (GeoPoint geoPoint : userGeofencesAsGeoPoints) {
			// Each point becomes a 50 metre circle that never expires and fires only on exit; the
			// request ID is latitude and longitude joined by ";", so two points with identical
			// coordinates share an ID.
			geofences.add(new Geofence.Builder()
					// Set the request ID of the geofence. This is a string to identify this geofence.
					.setRequestId(geoPoint.getLatitude() + ";" + geoPoint.getLongitude())
					.setCircularRegion(geoPoint.getLatitude(), geoPoint.getLongitude(), 50)
					.setExpirationDuration(Geofence.NEVER_EXPIRE)
					.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
					.build());
		}
		return geofences;
	}

	private GeofencingRequest getGeofencingRequest()
	{
		GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
		// No initial trigger
		builder.setInitialTrigger(0);
		List<Geofence> geofenceList = getGeofenceList();
		// Returning null is how start learns there is nothing to register.
		if (geofenceList.isEmpty()) {
			return null;
		}
		builder.addGeofences(geofenceList);
		return builder.build();
	}

	private PendingIntent getGeofencePendingIntent()
	{
		// Built the same way on every call, so the pending intent passed to removeGeofences
		// matches the one given to addGeofences, and FLAG_UPDATE_CURRENT reuses it.
		Intent intent = new Intent(context, GeofenceReceiver.class);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public List<StillGeofence> getStillGeofences()
	{
		// The TypeToken supplies the generic list type needed to read the stored list back; a
		// missing entry yields a new empty mutable list, so callers can add to it.
		Type listOfStillGeofences = new TypeToken<List<StillGeofence>>(){}.getType();
		List<StillGeofence> geofences = (List<StillGeofence>)prefs.getObject("geofence_history", listOfStillGeofences);
		return geofences == null ? new ArrayList<>() : geofences;
	}

	@Override
	public void resetStillGeofences()
	{
		saveStillGeofences(new ArrayList<>());
	}

	@Override
	public void OnreceiveGeofencingEvent(Context context, Intent intent, LiveTrackerManager _liveTrackerManager, ActivityRecognitionManager _activityRecognitionManager)
	{
		try {
			GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
			if (geofencingEvent.hasError()) {
				int errorCode = geofencingEvent.getErrorCode();
				String errorMessage = GeofenceStatusCodes.getStatusCodeString(errorCode);
				Logs.warn(this,"[GEOFENCING] " + errorMessage);
			} else {
				int transition = geofencingEvent.getGeofenceTransition();
				// Only exit transitions are acted on, which matches the exit-only geofences built
				// in getGeofenceList.
				if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
					if (_liveTrackerManager.isStarted() == false) {
						if (_activityRecognitionManager.isOnBicycle()) {
							userTraceLogger.addActivityTransitionInfo("[Geofence] Exit (Still on bicycle)");
							_liveTrackerManager.startFromGeoFence();
						} else {
							userTraceLogger.addActivityTransitionInfo("[Geofence] Exit (Not on bicycle)");
						}
					} else {
						userTraceLogger.addActivityTransitionInfo("[Geofence] Exit (already tracking)");
					}
				}
			}
		} catch (Exception e) {
			// Any exception, including one thrown by the managers passed in, goes to
			// ExceptionsHandler and is not rethrown.
			ExceptionsHandler.handle(e);
		}
	}

	public void saveStillGeofences(List<StillGeofence> geofences)
	{
		// Stores at most 200 entries: the first 200 once sorted with
		// StillGeofenceUpdatedFirstComparator.
		if (geofences.size() > 200) {
			// Sorts the caller's list in place before cutting, so a list of 250 entries ends up
			// reordered and only its first 200 are written.
			Collections.sort(geofences, new StillGeofenceUpdatedFirstComparator());
			geofences = geofences.subList(0, 200);
		}
		prefs.editObject("geofence_history", geofences);
	}

}
