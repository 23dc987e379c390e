/*
 * Feeds positions from the Google Play fused location provider into the shared handling of
 * BaseGeoLocationManager, which receives every fix through baseOnLocationChanged. The constructor
 * asynchronously seeds a first position from the fused provider's last location, or else from
 * NativeGeoLocationManager's last known location, and then asks once for a current high-priority
 * fix. startTracking builds a LocationRequest whose interval, fastest interval and minimum
 * displacement depend on useHighAccuracy, and registers locationListener on the main looper;
 * stopTracking unregisters it. enableHighAccuracy and disableHighAccuracy switch the mode by
 * calling startTracking again. Changes in availability are broadcast on the bus as
 * LocationManagerProviderUpdateEvent.
 */
package fr.nornetor.core.geolocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.events.LocationManagerProviderUpdateEvent;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.permissions.LocationPermissionsUtils;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import fr.telronex.nornetor.kalman.KalmanLocationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class FusedGeoLocationManager extends BaseGeoLocationManager
{
	/**
	 * Both modes request high-accuracy priority; only the intervals and the minimum displacement
	 * below differ between them.
	 */
	private static final int LOCATION_REQUEST_PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY;
	/**
	 * Shared instance filled by getInstance; the public constructor can still build further
	 * instances that do not replace it.
	 */
	public static FusedGeoLocationManager instance;
	/**
	 * Fastest intervals, in milliseconds, cap how often fixes may be delivered to this callback:
	 * at most one per 1000 ms in high accuracy and one per 2000 ms in low accuracy.
	 */
	public static long LOCATION_FASTEST_INTERVAL_HIGH_ACCURACY = TimeUnit.SECONDS.toMillis(1);
	public static long LOCATION_FASTEST_INTERVAL_LOW_ACCURACY  = TimeUnit.SECONDS.toMillis(2);
	/**
	 * Requested intervals in milliseconds; the low-accuracy 5000 ms is used only when the delay
	 * preference is negative.
	 */
	public static long LOCATION_INTERVAL_HIGH_ACCURACY         = TimeUnit.SECONDS.toMillis(1);
	public static long LOCATION_INTERVAL_LOW_ACCURACY         = TimeUnit.SECONDS.toMillis(5);
	/**
	 * Minimum displacement in metres between delivered fixes; 0 lets every fix through in high
	 * accuracy, while low accuracy needs a move of 5 m.
	 */
	public static float LOCATION_MINIMUM_MOVE_HIGH_ACCURACY = 0;
	public static float LOCATION_MINIMUM_MOVE_LOW_ACCURACY = 5;

	protected LocationManager locationManager;
	protected FusedLocationProviderClient fusedLocationProviderClient;

	/**
	 * Set only after requestLocationUpdates returns without throwing, and cleared by stopTracking.
	 */
	public boolean isTracking = false;
	/**
	 * Read by startTracking to pick the request settings; changed only through enableHighAccuracy
	 * and disableHighAccuracy.
	 */
	public boolean useHighAccuracy = false;

	/**
	 * Creates the instance on the first call; later calls return that instance and ignore all
	 * their arguments.
	 */
	public static FusedGeoLocationManager getInstance(Context context, SharedPreferencesRepository prefs, AppBus bus,
													  UserTraceLogger userTraceLogger, RotationSensorManager rotationSensorManager,
													  AccelerometerSensorManager accelerometerSensorManager, 
													  DebugMetricsService debugMetricsService, Logs logger, 
													  KalmanLocationService kalmanLocationService, 
													  DevToolsTracesRepository devToolsTracesRepository)
	{
		if (instance == null)
		{
			instance = new FusedGeoLocationManager( context, prefs, bus,userTraceLogger, rotationSensorManager,accelerometerSensorManager, debugMetricsService, logger, kalmanLocationService, devToolsTracesRepository);
		}
		return instance;
	}

	/**
	 * The seeding below runs in task listeners after the constructor has returned, and only if the
	 * last-location task succeeds.
	 */
	public FusedGeoLocationManager(Context context, SharedPreferencesRepository prefs, AppBus bus, UserTraceLogger userTraceLogger, RotationSensorManager rotationSensorManager, AccelerometerSensorManager accelerometerSensorManager, DebugMetricsService debugMetricsService, Logs logger, KalmanLocationService kalmanLocationService, DevToolsTracesRepository devToolsTracesRepository)
	{
		super(context, prefs, bus,userTraceLogger, rotationSensorManager,accelerometerSensorManager, debugMetricsService, logger, kalmanLocationService, devToolsTracesRepository);
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
		fusedLocationProviderClient.getLastLocation().addOnSuccessListener( location -> {
			if (location != null)
				baseOnLocationChanged(location);
			else {
				// Fallback when the fused provider has no last location: the native manager's last
				// known fix is used, if it has one.
				var nativeGeoLocationManager = NativeGeoLocationManager.getInstance(context, prefs, bus,userTraceLogger, rotationSensorManager,accelerometerSensorManager, debugMetricsService, logger, kalmanLocationService, devToolsTracesRepository);
				var nativeLocation = nativeGeoLocationManager.getLastKnownLocation();
				if (nativeLocation != null) {
					baseOnLocationChanged(nativeLocation);
				}
			}
			// Force a first update
			fusedLocationProviderClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null).addOnSuccessListener(firstLocation -> {
				// getCurrentLocation can complete with null when no fix can be obtained; that case
				// is ignored and the seeded position stays.
				if (firstLocation != null)
					baseOnLocationChanged(firstLocation);
			});
		});
	}

	@SuppressLint("MissingPermission")
	@Override
	public void startTracking()
	{
		try
		{
			// Without the location permissions the method returns before any request is made, so
			// isTracking keeps its previous value.
			if(PermissionsUtils.isMissingPermissions(context, LocationPermissionsUtils.locationPermissions))
			{
				userTraceLogger.addActivityTransitionInfo("[Loc][Fused] can't start tracking : permission not granted");
				return;
			}
            String methodName = useHighAccuracy ? "highAccuracy" : "lowAccuracy";
            userTraceLogger.addActivityTransitionInfo("[Loc][Fused] startLoc using " + methodName);
			int prefsLocationFrequency = prefs.getInt(context.getString(R.string.prefs_navigation_delay_between_two_locations_update_value));
			// The preference holds seconds. Worked values: in high accuracy the preference is
			// ignored and the interval is 1000 ms; in low accuracy a preference of 3 gives 3000
			// ms, and a preference of -1 gives the 5000 ms default.
			int locationUpdateInterval = (int) (useHighAccuracy ? LOCATION_INTERVAL_HIGH_ACCURACY : (prefsLocationFrequency < 0 ? LOCATION_INTERVAL_LOW_ACCURACY : TimeUnit.SECONDS.toMillis(prefsLocationFrequency)));
			LocationRequest locationRequest = LocationRequest.create()
					.setInterval( locationUpdateInterval)
					.setFastestInterval(useHighAccuracy ?  LOCATION_FASTEST_INTERVAL_HIGH_ACCURACY : LOCATION_FASTEST_INTERVAL_LOW_ACCURACY )
					.setSmallestDisplacement(useHighAccuracy ? LOCATION_MINIMUM_MOVE_HIGH_ACCURACY : LOCATION_MINIMUM_MOVE_LOW_ACCURACY)
					.setPriority(LOCATION_REQUEST_PRIORITY );
				try {
					// Callbacks run on the main thread. Registering the same locationListener
					// again replaces its earlier request, which is how a mode switch takes effect
					// without calling stopTracking first.
					fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationListener, Looper.getMainLooper());
					isTracking = true;

					// The availability result is used only if that task has already completed
					// successfully with a result at this moment; otherwise availability falls back
					// to whether the GPS provider is enabled.
					if(fusedLocationProviderClient.getLocationAvailability() != null  && fusedLocationProviderClient.getLocationAvailability().isComplete()
							&& fusedLocationProviderClient.getLocationAvailability().isSuccessful()
							&& fusedLocationProviderClient.getLocationAvailability().getResult() != null)
					{
						isLocationAvailable = fusedLocationProviderClient.getLocationAvailability().getResult().isLocationAvailable();
					}
					else
					{
						LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
						isLocationAvailable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
					}
					// Posted on every successful start, whereas onLocationAvailability posts only
					// when the status actually changes.
					bus.post(new LocationManagerProviderUpdateEvent());

					// Only when no position is held yet is the last location fetched, and it is
					// applied only while no faked location is active, so a simulated position is
					// not overwritten.
					if(currentLocation == null)
						fusedLocationProviderClient.getLastLocation().addOnCompleteListener( task -> {
							try
							{
								if (task.isSuccessful())
								{
									Location location = task.getResult();
									if(!isFakingLocation)
									{
										userTraceLogger.addActivityTransitionInfo("[Loc][GPS] use last known location");
										baseOnLocationChanged(location);
									}
								}
							}
							catch (SecurityException e)
							{
								handleSecurityException(e);
							}
							catch (Exception e)
							{
								ExceptionsHandler.handle(e);
							}
						});

				} catch (SecurityException securityException){
					userTraceLogger.addActivityTransitionInfo("[Loc][Fused] Security Exception : "+ securityException.getMessage());
					handleSecurityException(securityException);
				}
		}
		catch (Exception e)
		{
			// Any other failure is logged and reported, and the method returns without rethrowing.
			userTraceLogger.addActivityTransitionInfo("[Loc][Fused] StartTracking Exception : "+ e.getMessage());
			ExceptionsHandler.handle(e);
		}
	}

	/**
	 * Registered by startTracking and removed by stopTracking; it must be the same object in both
	 * calls for the removal to match.
	 */
	public LocationCallback locationListener = new LocationCallback() {
		@Override
		public void onLocationResult(LocationResult locationResult) {
			super.onLocationResult(locationResult);
			// Only the most recent fix of a batched result is forwarded, and none at all while a
			// faked location is active.
			if(!isFakingLocation)
			baseOnLocationChanged(locationResult.getLastLocation());
		}

		@Override
		public void onLocationAvailability(LocationAvailability locationAvailability) {
			super.onLocationAvailability(locationAvailability);

			// The previous value is kept so that the bus event fires only on a transition, for
			// example from available to not available.
			final boolean previousLocationAvailableStatus = isLocationAvailable;

			isLocationAvailable = locationAvailability.isLocationAvailable();
			userTraceLogger.addActivityTransitionInfo("[Loc][Fused] " + (isLocationAvailable ? "available" : "Not available"));
			if (previousLocationAvailableStatus != isLocationAvailable) {
				bus.post(new LocationManagerProviderUpdateEvent());
			}
		}
	};

	@Override
	public void stopTracking()
	{
		// removeLocationUpdates is called even when tracking never started; isTracking is then
		// cleared in every case except an exception.
		try {
			String methodName = isTracking ? "started" : "not started";
			userTraceLogger.addActivityTransitionInfo("[Loc][Fused] stopLoc (currently " + methodName + ")");
			fusedLocationProviderClient.removeLocationUpdates(locationListener);
			isTracking = false;
		}catch (Exception e) {
			ExceptionsHandler.handle(e);
		}
	}

	/**
	 * Always reports the exception, but asks the UI for the fine-location permission only in
	 * high-accuracy mode and only when that permission is not granted; in low-accuracy mode
	 * nothing is shown to the user.
	 */
	public void handleSecurityException(SecurityException e)
	{
		ExceptionsHandler.handle(e);
		int status = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
		if(useHighAccuracy && status != PackageManager.PERMISSION_GRANTED)
		{
			userTraceLogger.addActivityTransitionInfo("[Loc][Fused] Permission needed");
			bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder()
					.requestPermissions(new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION)))
					.build()));
		}
	}

	@Override
	public boolean isTracking() {
		return isTracking;
	}

	@Override
	public void enableHighAccuracy() {
		// Restarts tracking when it is stopped or running in low accuracy; if it is already
		// tracking in high accuracy, nothing happens.
		if (!isTracking() || !useHighAccuracy) {
			String trackingStatus = !isTracking() ? "was not tracking" : "was lowAccuracy";
			userTraceLogger.addActivityTransitionInfo("[Loc][Fused] enableHighAccuracy (" + trackingStatus + ")");
			useHighAccuracy = true;
			startTracking();
		}
	}

	@Override
	public void disableHighAccuracy() {
		userTraceLogger.addActivityTransitionInfo("[Loc][Fused] disableHighAccuracy()");
		// The previous mode is saved first because useHighAccuracy is cleared before the restart
		// check; the restart happens when tracking is stopped or was running in high accuracy, and
		// tracking that is already in low accuracy is left as is.
		boolean wasHighAccuracy = useHighAccuracy;
		useHighAccuracy = false;
		if (!isTracking() || wasHighAccuracy) {
			startTracking();
		}
	}

	@Override
	public boolean isGPSEnabled() {
		// From API 28 the GPS provider state is read directly; older versions read the system
		// location mode, and isLocationAvailable is returned only if that setting cannot be found.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}
		else {
			try
			{
				return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
			}
			catch (Settings.SettingNotFoundException e)
			{
				ExceptionsHandler.handle(e);
			}
		}
		return isLocationAvailable;
	}
}
