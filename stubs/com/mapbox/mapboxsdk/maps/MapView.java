// Stand-in for MapLibre's MapView (map renderer, its native part cannot load here): a FrameLayout
// holding a render view that draws the map with MapPainter. Its MapboxMap is ready once the main
// looper has run after the view is made; getMapAsync callbacks wait for that. Taps, long presses
// and drags (through the served mapbox-android-gestures detectors) reach the map's listeners.
package com.mapbox.mapboxsdk.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.StandardGestureDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> awaitingMap = new ArrayList<>();
    private final List<OnDidFinishRenderingFrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private final View renderView;
    private final MapboxMap mapboxMap;
    private final AndroidGesturesManager gestures;
    private boolean ready;
    private boolean destroyed;
    private int maximumFps = Integer.MAX_VALUE;

    public MapView(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, MapboxMapOptions.createFromAttributes(context, attrs));
    }

    public MapView(@NonNull Context context, @Nullable MapboxMapOptions options) {
        super(context);
        renderView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                MapPainter.draw(canvas, mapboxMap);
                for (OnDidFinishRenderingFrameListener listener : frameListeners) {
                    listener.onDidFinishRenderingFrame(true);
                }
            }
        };
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapboxMap = new MapboxMap(this, options != null ? options : new MapboxMapOptions());
        gestures = new AndroidGesturesManager(context);
        gestures.setStandardGestureListener(new StandardGestureDetector.SimpleStandardOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                mapboxMap.onTap(new PointF(event.getX(), event.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                mapboxMap.onLongPress(new PointF(event.getX(), event.getY()));
            }
        });
        gestures.setMoveGestureListener(new MoveGestureDetector.OnMoveGestureListener() {
            @Override
            public boolean onMoveBegin(@NonNull MoveGestureDetector detector) {
                mapboxMap.onMoveBegin(detector);
                return true;
            }

            @Override
            public boolean onMove(@NonNull MoveGestureDetector detector, float distanceX, float distanceY) {
                mapboxMap.onMove(detector, distanceX, distanceY);
                return true;
            }

            @Override
            public void onMoveEnd(@NonNull MoveGestureDetector detector, float velocityX, float velocityY) {
                mapboxMap.onMoveEnd(detector);
            }
        });
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            List<OnMapReadyCallback> callbacks = new ArrayList<>(awaitingMap);
            awaitingMap.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    /** At once when the map is ready, else when it gets ready. */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (ready) {
            callback.onMapReady(mapboxMap);
        } else {
            awaitingMap.add(callback);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ready || destroyed) {
            return super.onTouchEvent(event);
        }
        gestures.onTouchEvent(event);
        return true;
    }

    @NonNull
    public View getRenderView() {
        return renderView;
    }

    public void addOnDidFinishRenderingFrameListener(@NonNull OnDidFinishRenderingFrameListener listener) {
        frameListeners.add(listener);
    }

    /** Kept; frames are only drawn when the view is drawn here. */
    public void setMaximumFps(int maximumFps) {
        this.maximumFps = maximumFps;
    }

    /** No render thread or tile loading runs here, so the lifecycle calls have nothing to start or stop. */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Drops pending map callbacks and camera moves; the map is no use afterwards. */
    public void onDestroy() {
        destroyed = true;
        awaitingMap.clear();
        handler.removeCallbacksAndMessages(null);
        mapboxMap.onDestroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface OnDidFinishRenderingFrameListener {
        void onDidFinishRenderingFrame(boolean fully);
    }
}
