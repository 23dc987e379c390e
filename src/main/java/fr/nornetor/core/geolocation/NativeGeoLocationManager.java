/*
 * Tracks the device position through Android's LocationManager and feeds each accepted fix to the
 * base class's baseOnLocationChanged. startTracking registers GPS at an interval taken from
 * preferences, then every other enabled provider, and seeds the position from a last known fix
 * when none is held. currentlyUsedLocationPoviders records the registered providers and drives
 * isTracking, the provider enable and disable callbacks, and the rule that lets GPS fixes win over
 * network fixes. A shared instance is created lazily by getInstance, and provider changes are
 * announced on the bus.
 */
package fr.nornetor.core.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import fr.nornetor.R;
import fr.nornetor.core.geolocation.events.LocationManagerProviderUpdateEvent;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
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
import java.util.List;

import org.joda.time.DateTime;

public class NativeGeoLocationManager extends BaseGeoLocationManager {
    /**
     * Filled on the first getInstance call; later calls return it and ignore their arguments.
     */
    public static NativeGeoLocationManager instance;
 
    public final LocationManager locationManager;

 
    /**
     * Raw list of provider-name strings that updates were requested from; an empty list means not
     * tracking.
     */
    public final List currentlyUsedLocationPoviders = new ArrayList<>();

    /**
     * Time of the newest GPS fix, used to decide whether network fixes are dropped.
     */
    public DateTime lastGpsUpdate;

    public NativeGeoLocationManager(final Context context, final SharedPreferencesRepository prefs, final AppBus bus, final UserTraceLogger userTraceLogger, final RotationSensorManager rotationSensorManager, final AccelerometerSensorManager accelerometerSensorManager, final DebugMetricsService debugMetricsService, final Logs logger, final KalmanLocationService kalmanLocationService,DevToolsTracesRepository devToolsTracesRepository) {
        super(context, prefs, bus, userTraceLogger, rotationSensorManager, accelerometerSensorManager, debugMetricsService, logger, kalmanLocationService,devToolsTracesRepository);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }


    public static NativeGeoLocationManager getInstance(final Context context, final SharedPreferencesRepository prefs, final AppBus bus, final UserTraceLogger userTraceLogger, final RotationSensorManager rotationSensorManager, final AccelerometerSensorManager accelerometerSensorManager, final DebugMetricsService debugMetricsService, final Logs logger, final KalmanLocationService kalmanLocationService,DevToolsTracesRepository devToolsTracesRepository) {

        if (instance == null) {
            instance = new NativeGeoLocationManager(context, prefs, bus, userTraceLogger, rotationSensorManager, accelerometerSensorManager, debugMetricsService, logger, kalmanLocationService,devToolsTracesRepository);
        }
        return instance;
    }

    public final LocationListener mLocationListener = new LocationListener() {

        @Override
        public void onLocationChanged(final Location location) {

            // A fix is dropped only if it is a network fix while GPS is registered and a GPS fix
            // came within the last 5 seconds: a network fix 3 s after a GPS fix is dropped, one 6
            // s after is kept.
            if (!location.getProvider().equals(LocationManager.NETWORK_PROVIDER)
                    || !currentlyUsedLocationPoviders.contains(LocationManager.GPS_PROVIDER)
                    || lastGpsUpdate == null || !lastGpsUpdate.isAfter(new DateTime().minusSeconds(5))) {

                if (location.getProvider().equals(LocationManager.GPS_PROVIDER))
                    lastGpsUpdate = DateTime.now();

                if (!isFakingLocation) {
                    // Avoid onLocationChanged to override fake location
                    baseOnLocationChanged(location);
                }

            }

        }

        @Override
        public void onStatusChanged(final String provider, final int status, final Bundle extras) {
        }

        @Override
        public void onProviderEnabled(final String provider) {

            // startTracking returns early whenever any provider is registered, so enabling GPS
            // while only network is tracked does not add GPS here.
            if (provider.equals(LocationManager.GPS_PROVIDER)) {
                if (!currentlyUsedLocationPoviders.contains(LocationManager.GPS_PROVIDER)) {
                    startTracking();
                }
            } else if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
                if (!currentlyUsedLocationPoviders.contains(LocationManager.GPS_PROVIDER)
                        && !currentlyUsedLocationPoviders.contains(LocationManager.NETWORK_PROVIDER)) {
                    // no GPS, try with network
                    startTracking();
                }
            }
            // The message reflects whether any provider is registered, not GPS in particular.
            userTraceLogger.addActivityTransitionInfo("[Loc][GPS] "
                    + (currentlyUsedLocationPoviders.isEmpty() ? "Not available" : "available"));
        }

        @Override
        public void onProviderDisabled(final String provider) {

            // Removing the name lets a later onProviderEnabled restart tracking once the list is
            // empty.
            currentlyUsedLocationPoviders.remove(provider);
            userTraceLogger.addActivityTransitionInfo("[Loc][GPS] "
                    + (currentlyUsedLocationPoviders.isEmpty() ? "Not available" : "available"));

            bus.post(new LocationManagerProviderUpdateEvent());

        }

    };

    /**
     * Empty hooks; calling either has no effect.
     */
    public void enableHighAccuracy() {

    }

    public void disableHighAccuracy() {

    }

    /**
     * Returns early when location permissions are missing or a provider is already registered.
     * Otherwise it registers providers, pushes the current or last known location to the base
     * handler unless faking, and posts a provider update event.
     */
    public void startTracking() {

        if (PermissionsUtils.isMissingPermissions(context, LocationPermissionsUtils.locationPermissions)) {
            userTraceLogger.addActivityTransitionInfo("[Loc][GPS] can't start tracking : permission not granted");
            return;
        }

        if (isTracking())
            return;

        userTraceLogger.addActivityTransitionInfo("[Loc][GPS] startLoc highAccuracy");

        try {
            // The preference is in seconds: a negative value becomes 1 and 0 stays 0, then it is
            // converted to milliseconds, so 3 gives 3000. GPS callbacks run on the main looper.
            int minTime = prefs.getInt(context.getString(R.string.prefs_navigation_delay_between_two_locations_update_value));
            if (minTime < 0)
                minTime = 1;
            minTime *= 1000;
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, 0, mLocationListener, Looper.getMainLooper());
            // Recorded only when the request did not throw, so the list matches real
            // registrations.
            currentlyUsedLocationPoviders.add(LocationManager.GPS_PROVIDER);

        } catch (final SecurityException ex) {
            // A permission screen asking for fine location is posted only when that permission is
            // actually missing.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                userTraceLogger.addActivityTransitionInfo("[Loc][GPS] Permission needed");
                bus.post(new ShowFragmentEvent(RequestPermissionsMainFragment_.builder().requestPermissions(new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION))).build()));
            }
        } catch (final IllegalArgumentException iae) {
            userTraceLogger.addActivityTransitionInfo("[Loc][GPS] Not available (Exception : " + iae.getMessage() + ")");
        }

        // Other enabled providers
        final List<String> providers = locationManager.getProviders(true);
        if (providers != null) {
            for (final String provider : providers) {
                // GPS was requested above. Every other enabled provider gets a 1 ms minimum
                // interval and no distance threshold.
                if (Strings.isNullOrEmpty(provider) || provider.equals(LocationManager.GPS_PROVIDER)) {
                    continue;
                }
                try {
                    locationManager.requestLocationUpdates(provider, 1, 0, mLocationListener);
                    currentlyUsedLocationPoviders.add(provider);
                } catch (final IllegalArgumentException iae) {
                    userTraceLogger.addActivityTransitionInfo("[Loc][GPS] provider not availbale : " + provider);
                }
            }
        }

        // if no current location, take from last
        if (currentLocation == null) {
            // Walks enabled providers from last to first, registers any not yet registered with no
            // interval or distance limit, and takes its cached fix. The first non-null fix ends
            // the loop.
            for (int i = providers.size() - 1; i >= 0; i--) {
                if (!currentlyUsedLocationPoviders.contains(providers.get(i)))
                    locationManager.requestLocationUpdates(providers.get(i), 0, 0, mLocationListener);
                currentLocation = locationManager.getLastKnownLocation(providers.get(i));
                if (currentLocation != null) {
                    userTraceLogger.addActivityTransitionInfo("[Loc][GPS] use last known location");
                    break;
                }
            }
        }

        if (!isFakingLocation) {
            // currentLocation can still be null here when no provider had a cached fix, and it is
            // passed as is.
            baseOnLocationChanged(currentLocation);
        }

        bus.post(new LocationManagerProviderUpdateEvent());
    }

    /**
     * Returns the cached fix of the first enabled provider that has one, in getProviders order, or
     * null when none has one or a call throws.
     */
    public Location getLastKnownLocation() {
        try {
            final List<String> matchingProviders = locationManager.getProviders(true);
            if (matchingProviders == null) {
                return null;
            }
            for (final String provider : new ArrayList<>(matchingProviders)) {
                final Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (final SecurityException e) {
            e.printStackTrace();
        } catch (final Exception ex) {
            ExceptionsHandler.handle(ex);
        }

        return null;
    }

    public boolean isTracking() {
        return currentlyUsedLocationPoviders != null && !currentlyUsedLocationPoviders.isEmpty();
    }

    /**
     * Same test as isTracking: true when any provider is registered, not only GPS.
     */
    public boolean isGPSEnabled() {
        return currentlyUsedLocationPoviders != null && currentlyUsedLocationPoviders.size() > 0;
    }

    public void stopTracking() {
        try {
            userTraceLogger.addActivityTransitionInfo("[Loc][GPS] stopLoc (currently " + (isTracking() ? "started" : "not started") + ")");

            if (null != locationManager) {
                // removeUpdates drops every registration of this one listener at once, so the
                // whole name list is cleared with it.
                locationManager.removeUpdates(mLocationListener);
                currentlyUsedLocationPoviders.clear();
            }
        } catch (Exception ex) {
            ExceptionsHandler.handle(ex);
        }
    }
}
