/*
 * Keeps the latest accepted Android location fix, filters incoming fixes, and fans each accepted
 * one out to listeners and an optional location service, while also relaying rotation-sensor
 * bearings and accelerometer changes. The constructor registers this instance as the listener of
 * both sensor managers, so sensor events arrive in onBearingChanged and onAccelerationChanged and
 * are passed on to the registered listeners. Adding a location listener starts the rotation sensor
 * and tracking if they are not running. Removing the last one stops tracking, and also stops the
 * sensor when no bearing listeners remain. Every fix, real or faked, goes through
 * baseOnLocationChanged. That method may feed a Kalman filter in developer mode, rejects stale or
 * inaccurate fixes, updates the shared current-location fields, and then notifies the location
 * service and listeners.
 */
package fr.nornetor.core.geolocation;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.location.Location;
import android.os.SystemClock;
import android.provider.Settings;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoLocation;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.events.InAccurateLocationEvent;
import fr.nornetor.core.geolocation.events.KalmanLocationUpdatedEvent;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import fr.telronex.nornetor.kalman.KalmanLocationService;
import fr.telronex.nornetor.location.LocationService;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts as its own bearing and accelerometer listener so that sensor events can be rebroadcast to
 * its own listener lists.
 */
public abstract class BaseGeoLocationManager implements GeoLocationManager, GeoLocationManager.OnBearingChangedListener, GeoLocationManager.OnAccelerometerChangedListener {

    protected Context                       context;
    protected SharedPreferencesRepository prefs;
    protected AppBus                        bus;
    protected Logs                          logger;
    protected UserTraceLogger               userTraceLogger;
    protected DebugMetricsService           metricsService;

    /**
     * Field initializers such as the listener lists run before this body, so the lists already
     * exist when setListener hands this instance to the sensor managers.
     */
    public BaseGeoLocationManager(Context context, SharedPreferencesRepository prefs, AppBus bus, UserTraceLogger userTraceLogger, RotationSensorManager rotationSensorManager, AccelerometerSensorManager accelerometerSensorManager, DebugMetricsService metricsService, Logs logger, KalmanLocationService kalmanLocationService, DevToolsTracesRepository devToolsTracesRepository) {

        this.context = context;
        this.prefs = prefs;
        this.bus = bus;
        this.logger = logger;
        this.userTraceLogger = userTraceLogger;
        this.metricsService = metricsService;
        this.rotationSensorManager = rotationSensorManager;
        // From here on, bearing updates from the rotation sensor arrive in onBearingChanged.
        rotationSensorManager.setListener(this);
        this.accelerometerSensorManager = accelerometerSensorManager;
        accelerometerSensorManager.setListener(this);
        this.kalmanLocationService = kalmanLocationService;
        this.devToolsTracesRepository = devToolsTracesRepository;
    }

    /** The rotation sensor manager */
    public final RotationSensorManager     rotationSensorManager;

    /** The accelerometer sensor manager */
    public final AccelerometerSensorManager accelerometerSensorManager;

    /**
     * Receives raw fixes in baseOnLocationChanged, and its latest computed location is forwarded
     * to kalmanLocationListeners.
     */
    protected KalmanLocationService kalmanLocationService;

    /**
     * Notified only in developer mode with Kalman traces enabled, and only once a previous fix has
     * been accepted.
     */
    public List<OnKalmanLocationChangedListener> kalmanLocationListeners = new ArrayList<>();

    /** The devToolsTracesRepository implementation */
    protected DevToolsTracesRepository     devToolsTracesRepository;

    /** Current accuracy of the current location */
    protected float                           currentAccuracy          = 1000;

    /** Current location as a geo point */
    protected GeoPoint                        currentLocationAsGeoPoint;

    /** Current location as a geo address */
    protected GeoAddress                      currentLocationAsGeoAddress;

    /** current location */
    protected Location                        currentLocation;

    /** Whether the location is faked, used for debugging. */
    protected boolean                         isFakingLocation         = false;

    /** Should we ignore locations that are not accurate enough */
    protected boolean                         filterOnlyAccurateLocation = false;

    /** Whether a location is available. */
    protected boolean                         isLocationAvailable      = false;

    /** The location listeners */
    public List<OnLocationChangedListener>   locationListeners     = new ArrayList<OnLocationChangedListener>();

    /** The in accurate location listeners */
    public List<OnInAccurateLocationChangedListener> inAccurateLocationListeners = new ArrayList<OnInAccurateLocationChangedListener>();

    /** The bearing listeners (for the compass) */
    public List<OnBearingChangedListener>    bearingListeners       = new ArrayList<OnBearingChangedListener>();

    /** The accelerometer changed listener */
    public OnAccelerometerChangedListener accelerometerListener = null;

    /**
     * Wall-clock time of the last accepted fix, used to decide whether a 40–100 m fix arrives
     * within 10 seconds of the previous one.
     */
    protected DateTime lastLocationChange;

    /** The location service */
    protected LocationService locationService = null;

    /**
     * Reads the bearing directly from the rotation sensor manager, not from the last location fix.
     */
    @Override
    public double getCurrentOrientation() {
        return this.rotationSensorManager.getBearing();
    }

    /**
     * Passes each sensor bearing to every registered bearing listener in registration order.
     */
    @Override
    public void onBearingChanged(double bearing) {
        if (!this.bearingListeners.isEmpty()) {
            for (OnBearingChangedListener listener : this.bearingListeners) {
                listener.onBearingChanged(bearing);
            }
        }
    }

    /**
     * Only one accelerometer listener is kept, and the event is dropped when none is set.
     */
    @Override
    public void onAccelerationChanged(Integer acceleration) {
        if (this.accelerometerListener != null) {
            this.accelerometerListener.onAccelerationChanged(acceleration);
        }
    }

    /**
     * Returns true only when the secure location mode equals high accuracy; the OFF comparison
     * adds nothing beyond that equality test.
     */
    @Override
    public boolean isGPSHighAccuracy(final Context context) {
        try {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF && locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        } catch (Settings.SettingNotFoundException e) {

            // If the setting cannot be read, the error is reported and high accuracy is assumed.
            ExceptionsHandler.handle(e);
            return true;
        }
    }

    /**
     * A listener already present is ignored. After an add the list is non-empty, so start() runs
     * for every newly added listener.
     */
    @Override
    public void addBearingListener(OnBearingChangedListener listener) {

        if (!this.bearingListeners.contains(listener)) {
            this.bearingListeners.add(listener);
            if (!this.bearingListeners.isEmpty()) {
                this.rotationSensorManager.start();
            }
        }
    }

    /**
     * Stops the rotation sensor only when neither bearing nor location listeners remain, because
     * location listeners also rely on it.
     */
    @Override
    public void removeBearingListener(OnBearingChangedListener listener) {
        this.bearingListeners.remove(listener);
        if (this.bearingListeners.isEmpty() && this.locationListeners.isEmpty()) {
            this.rotationSensorManager.stop();
        }
    }

    /**
     * A listener already present changes nothing. Otherwise the rotation sensor and tracking are
     * started if they are not already running.
     */
    @Override
    public void addLocationListener(final OnLocationChangedListener listener) {
        if (!this.locationListeners.contains(listener)) {
            this.locationListeners.add(listener);
            if (!this.locationListeners.isEmpty()) {
                if (!this.rotationSensorManager.isStarted()) {
                    this.rotationSensorManager.start();
                }

                if (!isTracking()) {
                    startTracking();
                }
            }
        }
    }

    /**
     * When no location listeners remain, tracking stops, and the rotation sensor stops too unless
     * bearing listeners still need it.
     */
    @Override
    public void removeLocationListener(OnLocationChangedListener listener) {
        this.locationListeners.remove(listener);
        if (this.locationListeners.isEmpty()) {
            if (this.bearingListeners.isEmpty()) {
                this.rotationSensorManager.stop();
            }
            stopTracking();
        }
    }

    /**
     * Kalman listeners start neither tracking nor sensors, so they only receive results while
     * location fixes already flow.
     */
    @Override
    public void addKalmanLocationListener(final OnKalmanLocationChangedListener listener) {
        if (!this.kalmanLocationListeners.contains(listener)) {
            this.kalmanLocationListeners.add(listener);
        }
    }

    @Override
    public void removeKalmanLocationListener(OnKalmanLocationChangedListener listener) {
        this.kalmanLocationListeners.remove(listener);
    }


    /**
     * These listeners are called only in developer mode, when the accuracy filter rejects a fix.
     */
    @Override
    public void addInAccurateLocationListener(final OnInAccurateLocationChangedListener listener) {
        if (!this.inAccurateLocationListeners.contains(listener)) {
            this.inAccurateLocationListeners.add(listener);
        }
    }

    @Override
    public void removeInAccurateLocationListener(OnInAccurateLocationChangedListener listener) {
        this.inAccurateLocationListeners.remove(listener);
    }

    @Override
    public Location getCurrentLocation() {
        return this.currentLocation;
    }

    /**
     * Builds a fresh GeoLocation from the stored fix and point, and returns null until the first
     * fix has been accepted.
     */
    @Override
    public GeoLocation getCurrentGeoLocation() {
        if (this.currentLocation == null || this.currentLocationAsGeoPoint == null) {
            return null;
        }
        return new GeoLocation(this.currentLocationAsGeoPoint, this.currentLocation.getSpeed(), this.currentLocation.getBearing(), this.currentLocation.getAccuracy(), false, null);
    }

    @Override
    public GeoAddress getCurrentLocationAsGeoAddress() {
        if (this.currentLocation == null){
            return null;
        }
        else{
            return this.currentLocationAsGeoAddress;
        }
    }

    @Override
    public GeoPoint getCurrentLocationAsGeoPoint() {
        if (this.currentLocation == null){
            return null;
        }
        else{
            return this.currentLocationAsGeoPoint;
        }
    }

    @Override
    public boolean hasGeoLocation() {
        return this.currentLocation != null;
    }

    /**
     * When enabled, baseOnLocationChanged rejects a fix that has no accuracy, is 100 m or worse,
     * is 40–100 m within 10 s of the last fix, lies at (0,0), or repeats the current coordinates.
     * The first fix is always accepted.
     */
    @Override
    public void enableFilterOnlyAccurateLocations() {
        this.filterOnlyAccurateLocation = true;
    }

    @Override
    public void disableFilterOnlyAccurateLocations() {
        this.filterOnlyAccurateLocation = false;
    }

    @Override
    public float getCurrentAccuracy() {
        return this.currentAccuracy;
    }

    /**
     * Location speed is in metres per second, and multiplying by 3.6 gives km/h, e.g. 10 m/s
     * becomes 36 km/h. Returns 0 when there is no fix or the fix has no speed.
     */
    @Override
    public float getCurrentSpeed() {
        if (this.currentLocation == null || !this.currentLocation.hasSpeed()) {
            return 0;
        }
        return this.currentLocation.getSpeed() * 3.6f;
    }

    /**
     * Builds a synthetic fix at the given point and pushes it through baseOnLocationChanged, so it
     * is filtered and broadcast like a real one.
     */
    @Override
    public void fakeLocation(GeoPoint aRoute, float accuracy) {
        try {

            Location location = new Location("nornetor");
            location.setLatitude(aRoute.getLatitude());
            location.setLongitude(aRoute.getLongitude());
            location.setAltitude(0);
            location.setAccuracy(accuracy);
            // Speed accuracy is taken as 10% of the position accuracy, e.g. 20 m gives 2 m/s.
            location.setSpeedAccuracyMetersPerSecond((float) (accuracy * 0.1));
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // The wall-clock time is what the staleness check in baseOnLocationChanged compares
            // against the current fix.
            location.setTime(System.currentTimeMillis());
            location.setProvider("nornetor");
            if (currentLocation != null) {
                location.setBearing(currentLocation.bearingTo(location));
                // Distance in km divided by elapsed hours gives km/h: 500 m over 60 s is 0.5 /
                // (1/60) = 30 km/h. Despite its name, speedMpKS holds km/h, and dividing by 3.6
                // stores it as m/s.
                final double speedMpKS = currentLocation.distanceTo(location) / 1000.0 / (Math.abs(location.getTime() - currentLocation.getTime()) / 1000.0 / 3600.0);
                location.setSpeed((float) (speedMpKS / 3.6));
            } else {
                // With no previous fix there is nothing to derive speed from, so 15 km/h is
                // assumed, stored as about 4.17 m/s.
                location.setSpeed(15 / 3.6f);
            }

            baseOnLocationChanged(location);
        } catch (Exception e) {
            // Any failure is only printed, and the fake fix is then discarded.
            e.printStackTrace();
        }
    }

    /**
     * Only sets the flag read by isFakingLocation; fakeLocation builds and feeds fixes whether or
     * not it is set.
     */
    @Override
    public void enableFakeLocation() {
        this.isFakingLocation = true;
    }

    @Override
    public boolean isFakingLocation() {
        return this.isFakingLocation;
    }

    @Override
    public void disableFakeLocation() {
        this.isFakingLocation = false;
    }

    /**
     * The service receives each accepted fix, but only while at least one location listener is
     * registered.
     */
    @Override
    public void setLocationService(LocationService locationService) {
        this.locationService = locationService;
    }

    /**
     * Returns km/h: the fix's own speed times 3.6 when present, otherwise distance over time from
     * the previous fix. It yields 0 when neither is available, or when equal timestamps make the
     * division infinite or NaN.
     */
    public final double getCurrentSpeed(Location lastLocation, Location currentLocation) {
        double currentSpeed = 0;

        if (currentLocation.hasSpeed()) {
            currentSpeed = currentLocation.getSpeed() * 3.6;
        }
        else {
            if (lastLocation != null) {
                final double speedMpKS = lastLocation.distanceTo(currentLocation) / 1000.0 / (Math.abs(lastLocation.getTime() - currentLocation.getTime()) / 1000.0 / 3600.0);

                if (!Double.isInfinite(speedMpKS) && !Double.isNaN(speedMpKS)) {
                    currentSpeed =  speedMpKS;
                }
            }
        }
        return currentSpeed;
    }

    /**
     * Step order matters: Kalman feed, staleness check, Kalman-only cut-off, accuracy filter,
     * state update, then notifications.
     */
    public void baseOnLocationChanged(final Location newLocation) {

        // A null fix is logged and traced but leaves all current state untouched.
        if (newLocation == null) {
            if (this.logger != null) {
                this.logger.w(this, "Location is null, not doing anything");
            }

            userTraceLogger.addActivityTransitionInfo("[newLoc] NULL");
            return;
        }

        // The Kalman step runs only after a fix has been accepted, and before any filtering, so
        // fixes rejected below still reach the filter.
        if (currentLocation != null) {

            if (prefs != null && prefs.isDeveloper() && prefs.getBoolean("developer_display_kalman_traces")) {

                // In Kalman-only mode the raw fix is not fed here, but the latest computed
                // location is still fetched below.
                if (!prefs.getBoolean("use_only_kalman_as_location_provider")) {
                    // Magnetic declination at the fix's position and time is passed to the Kalman
                    // service together with the fix.
                    float declination = new GeomagneticField((float) newLocation.getLatitude(),
                            (float) newLocation.getLongitude(),
                            (float) newLocation.getAltitude(),
                            newLocation.getTime()).getDeclination();

                    // This feeds newLocation, the incoming fix. Vertical accuracy is taken
                    // as 10% of horizontal accuracy, and bearing is passed again for bearing
                    // accuracy.
                    kalmanLocationService.onLocationUpdate(
                            new fr.telronex.nornetor.kalman.Location(
                                    newLocation.getLatitude(),
                                    newLocation.getLongitude(),
                                    newLocation.getAltitude(),
                                    newLocation.getBearing(),
                                    newLocation.getBearing(), // TODO getBearingAccuracyDegrees() when targetSDK >= Android O,
                                    newLocation.getSpeed(),
                                    newLocation.getAccuracy(),
                                    (float) (newLocation.getAccuracy() * .1), // TODO use getVerticalAccuracyMeters when targetSDK >= Android O,
                                    newLocation.getTime()),
                            declination);
                }

                fr.telronex.nornetor.kalman.Location kalmanLocation = kalmanLocationService.fetchLatestComputedLocation();
                // The computed location may be null, in which case nothing is traced or notified.
                if (kalmanLocation != null) {
                    KalmanLocationUpdatedEvent kalmanLocationUpdatedEvent = new KalmanLocationUpdatedEvent(kalmanLocation);
                    // Each computed point is appended to the developer Kalman trace before
                    // listeners are told.
                    devToolsTracesRepository.addGeoPointToCurrentKalmanTrace(kalmanLocationUpdatedEvent.geoPoint);
                    if (!kalmanLocationListeners.isEmpty()) {
                        for (OnKalmanLocationChangedListener listener : kalmanLocationListeners) {
                            listener.onKalmanLocationChanged(kalmanLocationUpdatedEvent);
                        }
                    }
                }
            }
        }

        // Ignore locations older than the current one
        if (currentLocation != null && newLocation.getTime() < currentLocation.getTime()) {
            // Equal timestamps pass this check, so a repeated fix is handled by the same-location
            // test below.
            return;
        }

        // In Kalman-only mode raw fixes never update the current location or reach listeners. If
        // this mode is on before any fix, currentLocation stays null and the Kalman step above
        // never runs either.
        if (prefs != null && prefs.getBoolean("use_only_kalman_as_location_provider")) {
            return;
        }

        final boolean hasNoExistingLocation = this.currentLocation == null;
        // True when the last accepted fix is less than 10 seconds old by wall clock.
        final boolean isLastLocationRecent = lastLocationChange != null && lastLocationChange.plusSeconds(10).isAfterNow();
        // Accuracy of 100 m or worse is always bad, e.g. 120 m.
        final boolean isUnknownAccuracyBad = newLocation.hasAccuracy() && newLocation.getAccuracy() >= 100.0f;
        // A fix strictly between 40 and 100 m is bad only if a fix was accepted within the last 10
        // seconds: 60 m at 5 s after the last fix is rejected, 60 m at 30 s is accepted.
        final boolean isUnknownAccuracyLight = newLocation.hasAccuracy() && newLocation.getAccuracy() > 40.0f && newLocation.getAccuracy() < 100.0f && isLastLocationRecent;
        final boolean is00Location = newLocation.getLatitude() == 0 && newLocation.getLongitude() == 0;
        // Compares coordinates for exact equality only; altitude and time are ignored.
        final boolean isSameLocation = !hasNoExistingLocation && (this.currentLocation.getLatitude() == newLocation.getLatitude() &&
                this.currentLocation.getLongitude() == newLocation.getLongitude());

        final boolean isFirstLocation = this.currentLocation == null;

        // The filter never applies to the first fix, so an inaccurate first fix is always
        // accepted. A fix that reports no accuracy at all is rejected here.
        if (this.filterOnlyAccurateLocation && !isFirstLocation && (!newLocation.hasAccuracy() || isUnknownAccuracyBad || isUnknownAccuracyLight || is00Location || isSameLocation)) {

            // (0,0) and duplicate fixes are dropped with only a trace entry, without the warning
            // or the inaccurate-fix listeners.
            if (is00Location) {
                userTraceLogger.addActivityTransitionInfo("[BugAR] Current location (0,0)");
                return;
            } else if (isSameLocation) {
                userTraceLogger.addActivityTransitionInfo("[BugAR] Current location is same as previous location");
                return;
            }

            if (logger != null) {
                logger.w(this, "Location is not accurate enough, not doing anything");
            }
            if (!inAccurateLocationListeners.isEmpty() && prefs.isDeveloper()) {
                // Iterating a copy lets a listener unregister itself during its callback.
                ArrayList<OnInAccurateLocationChangedListener> clone = new ArrayList<>(this.inAccurateLocationListeners);
                for (OnInAccurateLocationChangedListener listener : clone) {
                    final InAccurateLocationEvent locationEvent = new InAccurateLocationEvent(newLocation);
                    listener.onInAccurateLocationChanged(locationEvent);
                }
            }
            // A 120 m fix is traced as "[Loc] not accurate (120.0m)", and a fix without accuracy
            // shows "?m".
            userTraceLogger.addActivityTransitionInfo("[Loc] not accurate (" + (newLocation.hasAccuracy() ? newLocation.getAccuracy() + "m" : "?m") + ")");
            return;
        }

        // Speed must be computed before currentLocation is replaced, because the fallback needs
        // the previous fix for distance over time.
        double newSpeed = getCurrentSpeed(this.currentLocation, newLocation);

        // A fix without accuracy reaches here only when the filter is off or it is the first fix,
        // and then its getAccuracy value of 0 becomes the current accuracy.
        this.currentAccuracy = newLocation.getAccuracy();
        this.currentLocation = newLocation;
        // Records the acceptance time for the 10-second recency rule above.
        this.lastLocationChange = new DateTime();
        // Developer-only counter of accepted fixes in the current metrics session.
        if (this.metricsService != null && this.prefs.isDeveloper()) {
            this.metricsService.getCurrentSession().getLocations().increment();
        }

        // A new GeoPoint is built for each fix, so points handed out earlier keep their old
        // values.
        this.currentLocationAsGeoPoint = new GeoPoint();
        this.currentLocationAsGeoPoint.setLatitude(this.currentLocation.getLatitude());
        this.currentLocationAsGeoPoint.setLongitude(this.currentLocation.getLongitude());
        this.currentLocationAsGeoPoint.setAltitude(this.currentLocation.getAltitude());

        // The address gets the fix's coordinates and, when a context exists, the localized
        // current-location title.
        this.currentLocationAsGeoAddress = GeoAddress.Companion.currentLocation();
        this.currentLocationAsGeoAddress.setLatitude(this.currentLocation.getLatitude());
        this.currentLocationAsGeoAddress.setLongitude(this.currentLocation.getLongitude());
        this.currentLocationAsGeoAddress.setAltitude(this.currentLocation.getAltitude());
        if (context != null) {
            this.currentLocationAsGeoAddress.setTitle(context.getString(R.string.common_location_current));
        }

        final LocationUpdatedEvent event = new LocationUpdatedEvent(newLocation);

        if (!this.locationListeners.isEmpty() && this.locationService != null) {
            // The service receives the speed in km/h from getCurrentSpeed, cast to float, together
            // with the fix time.
            this.locationService.onLocationUpdated(new GeoLocation(new GeoPoint(newLocation.getLatitude(), newLocation.getLongitude(), newLocation.getAltitude()), (float) newSpeed, newLocation.getBearing(), newLocation.getAccuracy(), false, newLocation.getTime()));
        }

        if (!this.locationListeners.isEmpty()) {
            // Iterating a copy lets a listener add or remove listeners during its callback without
            // breaking the loop.
            ArrayList<OnLocationChangedListener> clone = new ArrayList<>(this.locationListeners);
            for (OnLocationChangedListener listener : clone) {
                if (listener != null) {
                    listener.onLocationChanged(event);
                }
            }
        }
    }

    /**
     * Empty here, so these tracking modes do nothing unless overridden.
     */
    @Override
    public void startTrackingForBackgroundActivityRecognitionNative() {}

    @Override
    public void startTrackingForUserTraceRecordingNative() {}
}
