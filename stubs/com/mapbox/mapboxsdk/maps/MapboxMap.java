// Stand-in for MapLibre's MapboxMap (map renderer, its native part cannot load here): the map's
// camera, style, listeners, location component and feature queries. Camera moves apply at once
// (moveCamera) or when their duration has run on the main looper (ease/animate), a newer move
// cancelling an older one; idle listeners hear each stop. Clicks, long clicks and drags on the
// MapView reach the listeners as on a device. A style set by URI is read in the background
// (asset://, file:// or over HTTP with the client given to HttpRequestUtil); when it cannot be
// read, the map goes on with an empty style, so the app's own sources and layers still load.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.module.http.HttpRequestUtil;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class MapboxMap {

    private static final String TAG = "MapboxMap";

    final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final LocationComponent locationComponent = new LocationComponent(this);
    private final List<OnMapClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLongClickListener> longClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMoveListener> moveListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new CopyOnWriteArrayList<>();
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();
    private Style.OnStyleLoaded styleLoadedCallback;
    private CameraPosition camera = new CameraPosition.Builder()
            .target(new LatLng(0, 0)).zoom(0).tilt(0).bearing(0).padding(new double[4]).build();
    private double minZoom = 0;
    private double maxZoom = 25.5;
    private Style style;
    private Runnable cameraAnimation;
    private CancelableCallback cameraCallback;

    MapboxMap(MapView mapView, MapboxMapOptions options) {
        this.mapView = mapView;
        uiSettings.setCompassEnabled(options.getCompassEnabled());
        if (options.getCamera() != null) {
            applyCamera(new CameraPosition.Builder()
                    .target(options.getCamera().target != null ? options.getCamera().target : camera.target)
                    .zoom(options.getCamera().zoom >= 0 ? options.getCamera().zoom : camera.zoom)
                    .tilt(options.getCamera().tilt >= 0 ? options.getCamera().tilt : camera.tilt)
                    .bearing(options.getCamera().bearing >= 0 ? options.getCamera().bearing : camera.bearing)
                    .padding(options.getCamera().padding != null ? options.getCamera().padding : camera.padding)
                    .build());
        }
    }

    // Camera

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        if (camera.zoom > maxZoom) {
            applyCamera(camera);
        }
    }

    public final void moveCamera(CameraUpdate update) {
        cancelCameraAnimation();
        applyCamera(update.getCameraPosition(this));
        handler.post(this::notifyCameraIdle);
    }

    public final void easeCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, 300, null);
    }

    /** The camera reaches the new position when the duration has run; the callback then finishes. */
    public final void animateCamera(CameraUpdate update, int durationMs, @Nullable CancelableCallback callback) {
        cancelCameraAnimation();
        CameraPosition target = update.getCameraPosition(this);
        cameraCallback = callback;
        // The camera stays at its old position until the duration has run and then jumps to the
        // target in one step. MapLibre moves it through the positions in between, so here
        // getCameraPosition during an animation still gives the start.
        cameraAnimation = () -> {
            CancelableCallback finished = cameraCallback;
            cameraAnimation = null;
            cameraCallback = null;
            applyCamera(target);
            if (finished != null) {
                finished.onFinish();
            }
            notifyCameraIdle();
        };
        handler.postDelayed(cameraAnimation, Math.max(0, durationMs));
    }

    private void cancelCameraAnimation() {
        if (cameraAnimation != null) {
            handler.removeCallbacks(cameraAnimation);
            cameraAnimation = null;
            CancelableCallback cancelled = cameraCallback;
            cameraCallback = null;
            if (cancelled != null) {
                cancelled.onCancel();
            }
        }
    }

    private void applyCamera(CameraPosition position) {
        camera = new CameraPosition.Builder()
                .target(position.target)
                .zoom(Math.max(minZoom, Math.min(maxZoom, position.zoom)))
                .tilt(Math.max(0, Math.min(60, position.tilt)))
                .bearing(position.bearing)
                .padding(position.padding != null ? position.padding : new double[4])
                .build();
        triggerRepaint();
    }

    private void notifyCameraIdle() {
        for (OnCameraIdleListener listener : idleListeners) {
            listener.onCameraIdle();
        }
    }

    public void triggerRepaint() {
        mapView.getRenderView().invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // Style

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(uri), callback);
    }

    /**
     * The style loads on the main looper once its document is read; then the callback of the
     * latest setStyle and the getStyle callbacks waiting for a style run.
     */
    public void setStyle(Style.Builder builder, @Nullable Style.OnStyleLoaded callback) {
        if (style != null) {
            style.onReplaced();
        }
        Style loading = new Style();
        style = loading;
        styleLoadedCallback = callback;
        String uri = builder.getUri();
        Thread reader = new Thread(() -> {
            JsonObject json = read(uri);
            handler.post(() -> {
                if (style != loading || mapView.isDestroyed()) {
                    return;
                }
                // A style document that could not be read still loads here as an empty style, and
                // its callbacks run. In MapLibre a failed style load does not call OnStyleLoaded.
                loading.onLoaded(json);
                List<Style.OnStyleLoaded> callbacks = new ArrayList<>();
                if (styleLoadedCallback != null) {
                    callbacks.add(styleLoadedCallback);
                    styleLoadedCallback = null;
                }
                callbacks.addAll(awaitingStyle);
                awaitingStyle.clear();
                for (Style.OnStyleLoaded one : callbacks) {
                    one.onStyleLoaded(loading);
                }
                triggerRepaint();
            });
        }, "map-style-reader");
        reader.setDaemon(true);
        reader.start();
    }

    /** The style document at this URI, or null when there is none or it cannot be read. */
    @Nullable
    private JsonObject read(@Nullable String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        try {
            String text;
            if (uri.startsWith("asset://")) {
                try (InputStream in = mapView.getContext().getAssets().open(uri.substring("asset://".length()))) {
                    text = new String(readAll(in), StandardCharsets.UTF_8);
                }
            } else if (uri.startsWith("file://")) {
                text = new String(Files.readAllBytes(new File(uri.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
            } else {
                OkHttpClient client = HttpRequestUtil.getOkHttpClient();
                client = (client != null ? client.newBuilder() : new OkHttpClient.Builder()).callTimeout(10, TimeUnit.SECONDS).build();
                try (Response response = client.newCall(new Request.Builder().url(uri).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        Log.w(TAG, "Style " + uri + " not loaded: HTTP " + response.code());
                        return null;
                    }
                    text = response.body().string();
                }
            }
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            Log.w(TAG, "Style " + uri + " not loaded: " + e);
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** At once when the style is loaded, else when it has loaded. */
    public void getStyle(@NonNull Style.OnStyleLoaded onStyleLoaded) {
        if (style != null && style.isFullyLoaded()) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            awaitingStyle.add(onStyleLoaded);
        }
    }

    @Nullable
    Style getLoadedStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    // Queries

    public List<Feature> queryRenderedFeatures(@NonNull PointF coordinates, @Nullable String... layerIds) {
        return queryRenderedFeatures(new RectF(coordinates.x, coordinates.y, coordinates.x, coordinates.y), null, layerIds);
    }

    public List<Feature> queryRenderedFeatures(@NonNull RectF coordinates, @Nullable String... layerIds) {
        return queryRenderedFeatures(coordinates, null, layerIds);
    }

    /**
     * The features drawn in this box by the layers named (all layers when none), topmost layer
     * first: visible layers at the current zoom, over GeoJSON sources, that pass the layer's and
     * this filter.
     */
    public List<Feature> queryRenderedFeatures(@NonNull RectF coordinates, @Nullable Expression filter, @Nullable String... layerIds) {
        List<Feature> result = new ArrayList<>();
        Style loaded = getLoadedStyle();
        if (loaded == null) {
            return result;
        }
        List<String> wanted = layerIds != null ? Arrays.asList(layerIds) : new ArrayList<>();
        List<Layer> layers = loaded.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!wanted.isEmpty() && !wanted.contains(layer.getId())) {
                continue;
            }
            if (!shows(layer)) {
                continue;
            }
            Source source = loaded.getSource(layer.getSourceId());
            // Only GeoJSON sources hold features here, so layers over vector or other tile sources
            // never match. MapLibre queries the rendered tiles of any source.
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
                if ((filter == null || filter.matches(feature, camera.zoom))
                        && (layer.getFilter() == null || layer.getFilter().matches(feature, camera.zoom))
                        && MapPainter.hits(this, loaded, layer, feature, coordinates)) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    /** Visible and within its zoom range. */
    boolean shows(Layer layer) {
        return !Property.NONE.equals(layer.getVisibility().getValue())
                && camera.zoom >= layer.getMinZoom() && camera.zoom < layer.getMaxZoom();
    }

    // Listeners and gestures

    public void addOnMapClickListener(@NonNull OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeOnMapClickListener(@NonNull OnMapClickListener listener) {
        clickListeners.remove(listener);
    }

    public void addOnMapLongClickListener(@NonNull OnMapLongClickListener listener) {
        longClickListeners.add(listener);
    }

    public void removeOnMapLongClickListener(@NonNull OnMapLongClickListener listener) {
        longClickListeners.remove(listener);
    }

    public void addOnMoveListener(@NonNull OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void removeOnMoveListener(@NonNull OnMoveListener listener) {
        moveListeners.remove(listener);
    }

    public void addOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        idleListeners.remove(listener);
    }

    /** A tap: the listeners hear it in turn until one takes it. */
    void onTap(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : clickListeners) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    void onLongPress(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapLongClickListener listener : longClickListeners) {
            if (listener.onMapLongClick(latLng)) {
                return;
            }
        }
    }

    void onMoveBegin(MoveGestureDetector detector) {
        cancelCameraAnimation();
        for (OnMoveListener listener : moveListeners) {
            listener.onMoveBegin(detector);
        }
    }

    /** The finger moved by this distance (previous less current), so the camera pans with it. */
    void onMove(MoveGestureDetector detector, float distanceX, float distanceY) {
        PointF center = projection.toScreenLocation(camera.target);
        LatLng target = projection.fromScreenLocation(new PointF(center.x + distanceX, center.y + distanceY));
        applyCamera(new CameraPosition.Builder().target(target).zoom(camera.zoom).tilt(camera.tilt)
                .bearing(camera.bearing).padding(camera.padding).build());
        for (OnMoveListener listener : moveListeners) {
            listener.onMove(detector);
        }
    }

    void onMoveEnd(MoveGestureDetector detector) {
        for (OnMoveListener listener : moveListeners) {
            listener.onMoveEnd(detector);
        }
        notifyCameraIdle();
    }

    void onDestroy() {
        cancelCameraAnimation();
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnMapClickListener {
        boolean onMapClick(@NonNull LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(@NonNull LatLng point);
    }

    public interface OnMoveListener {
        void onMoveBegin(@NonNull MoveGestureDetector detector);

        void onMove(@NonNull MoveGestureDetector detector);

        void onMoveEnd(@NonNull MoveGestureDetector detector);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
