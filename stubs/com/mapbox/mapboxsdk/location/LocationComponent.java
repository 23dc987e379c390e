// Stand-in for MapLibre's LocationComponent (map renderer, its native part cannot load here): the
// user's location on the map. It keeps the last location pushed to it (the map stand-in draws it
// when enabled), its camera and render modes and its options; in a TRACKING camera mode it moves
// the camera to each new location, and a move gesture on the map dismisses the tracking. It runs
// no location engine of its own: locations come through forceLocationUpdate.
package com.mapbox.mapboxsdk.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationComponent {

    private final MapboxMap mapboxMap;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<OnCameraTrackingChangedListener> trackingListeners = new CopyOnWriteArrayList<>();
    private LocationComponentActivationOptions activationOptions;
    private LocationComponentOptions options;
    private boolean enabled;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.COMPASS;
    private int maxAnimationFps = Integer.MAX_VALUE;
    private CompassEngine compassEngine;
    private float compassHeading;
    private Location lastLocation;

    private final CompassListener compassListener = new CompassListener() {
        @Override
        public void onCompassChanged(float userHeading) {
            compassHeading = userHeading;
            if (cameraMode == CameraMode.TRACKING_COMPASS) {
                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition.Builder().bearing(userHeading).build()));
            }
            mapboxMap.triggerRepaint();
        }

        @Override
        public void onCompassAccuracyChange(int compassStatus) {
        }
    };

    private final MapboxMap.OnMoveListener dismissTracking = new MapboxMap.OnMoveListener() {
        @Override
        public void onMoveBegin(@NonNull MoveGestureDetector detector) {
            if (isTracking()) {
                setCameraMode(CameraMode.NONE);
                for (OnCameraTrackingChangedListener listener : trackingListeners) {
                    listener.onCameraTrackingDismissed();
                }
            }
        }

        @Override
        public void onMove(@NonNull MoveGestureDetector detector) {
        }

        @Override
        public void onMoveEnd(@NonNull MoveGestureDetector detector) {
        }
    };

    /** Made by MapboxMap, one per map. */
    public LocationComponent(@NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void activateLocationComponent(@NonNull LocationComponentActivationOptions activationOptions) {
        this.activationOptions = activationOptions;
        this.options = activationOptions.locationComponentOptions();
        mapboxMap.removeOnMoveListener(dismissTracking);
        mapboxMap.addOnMoveListener(dismissTracking);
    }

    public boolean isLocationComponentActivated() {
        return activationOptions != null;
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        enabled = isEnabled;
        updateCompassListening();
        mapboxMap.triggerRepaint();
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void applyStyle(@NonNull LocationComponentOptions options) {
        this.options = options;
        mapboxMap.triggerRepaint();
    }

    @Nullable
    public LocationComponentOptions getLocationComponentOptions() {
        return options;
    }

    public void setCameraMode(int cameraMode) {
        setCameraMode(cameraMode, 750, null, null, null, null);
    }

    /**
     * Switches the camera mode. Going into a tracking mode moves the camera to the last location
     * (with the zoom, bearing and tilt given, when not null) over the transition duration; the
     * listener then hears that the transition finished.
     */
    public void setCameraMode(int cameraMode, long transitionDuration, @Nullable Double zoom, @Nullable Double bearing,
                              @Nullable Double tilt, @Nullable OnLocationCameraTransitionListener transitionListener) {
        boolean changed = this.cameraMode != cameraMode;
        this.cameraMode = cameraMode;
        updateCompassListening();
        if (isTracking() && lastLocation != null) {
            CameraPosition.Builder builder = new CameraPosition.Builder()
                    .target(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
            if (zoom != null) builder.zoom(zoom);
            if (bearing != null) builder.bearing(bearing);
            if (tilt != null) builder.tilt(tilt);
            mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(builder.build()), (int) transitionDuration);
        }
        if (changed) {
            for (OnCameraTrackingChangedListener listener : trackingListeners) {
                listener.onCameraTrackingChanged(cameraMode);
            }
        }
        if (transitionListener != null) {
            handler.postDelayed(() -> transitionListener.onLocationCameraTransitionFinished(cameraMode),
                    isTracking() ? transitionDuration : 0);
        }
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        updateCompassListening();
        mapboxMap.triggerRepaint();
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setCompassEngine(@Nullable CompassEngine compassEngine) {
        if (this.compassEngine != null) {
            this.compassEngine.removeCompassListener(compassListener);
        }
        this.compassEngine = compassEngine;
        updateCompassListening();
    }

    /** The last compass heading heard while the compass was listened to. */
    public float getCompassHeading() {
        return compassHeading;
    }

    public void setMaxAnimationFps(int maxAnimationFps) {
        this.maxAnimationFps = maxAnimationFps;
    }

    /** Shows this location; in a tracking camera mode the camera goes there too. Null is ignored. */
    public void forceLocationUpdate(@Nullable Location location) {
        if (location == null) {
            return;
        }
        lastLocation = new Location(location);
        if (isTracking()) {
            CameraPosition.Builder builder = new CameraPosition.Builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude()));
            if (cameraMode == CameraMode.TRACKING_GPS && location.hasBearing()) {
                builder.bearing(location.getBearing());
            }
            mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
        }
        mapboxMap.triggerRepaint();
    }

    @Nullable
    public Location getLastKnownLocation() {
        return lastLocation;
    }

    public void addOnCameraTrackingChangedListener(@NonNull OnCameraTrackingChangedListener listener) {
        trackingListeners.add(listener);
    }

    public void removeOnCameraTrackingChangedListener(@NonNull OnCameraTrackingChangedListener listener) {
        trackingListeners.remove(listener);
    }

    private boolean isTracking() {
        return cameraMode == CameraMode.TRACKING || cameraMode == CameraMode.TRACKING_COMPASS
                || cameraMode == CameraMode.TRACKING_GPS;
    }

    /** The compass is listened to while the component shows, in compass rendering or compass tracking. */
    private void updateCompassListening() {
        if (compassEngine == null) {
            return;
        }
        compassEngine.removeCompassListener(compassListener);
        if (enabled && (renderMode == RenderMode.COMPASS || cameraMode == CameraMode.TRACKING_COMPASS)) {
            compassEngine.addCompassListener(compassListener);
        }
    }
}
