// Part of the stand-in for MapLibre's annotation plugin (map renderer, its native part cannot load
// here): one per MapView. It watches the view's touches with the served gestures detector; a drag
// that starts on a draggable annotation of a manager with drag listeners moves that annotation
// (and not the map) and reaches those listeners.
package com.mapbox.mapboxsdk.plugins.annotation;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class DraggableAnnotationController {

    /** The view holds its controller through its touch listener, so this keeps neither alive. */
    private static final Map<MapView, WeakReference<DraggableAnnotationController>> CONTROLLERS = new WeakHashMap<>();

    private final MapboxMap mapboxMap;
    private final List<AnnotationManager<?, ?, ?, ?>> managers = new ArrayList<>();
    private final AndroidGesturesManager gestures;
    private final PointF down = new PointF();
    private AnnotationManager<?, ?, ?, ?> draggedManager;
    private Annotation<?> dragged;

    @SuppressLint("ClickableViewAccessibility")
    private DraggableAnnotationController(MapView mapView, MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        gestures = new AndroidGesturesManager(mapView.getContext(), false);
        gestures.setMoveGestureListener(new MoveGestureDetector.OnMoveGestureListener() {
            @Override
            public boolean onMoveBegin(@NonNull MoveGestureDetector detector) {
                // The annotation is looked up at the ACTION_DOWN point saved by the touch listener
                // below, not at the detector's focal point, which the plugin uses.
                return detector.getPointersCount() == 1 && startDrag();
            }

            @Override
            public boolean onMove(@NonNull MoveGestureDetector detector, float distanceX, float distanceY) {
                if (dragged == null) {
                    return false;
                }
                // Unlike the plugin, this stub keeps moving the annotation when the finger leaves
                // the map view's area, where the plugin ends the drag instead.
                moveDragged(-distanceX, -distanceY);
                return true;
            }

            @Override
            public void onMoveEnd(@NonNull MoveGestureDetector detector, float velocityX, float velocityY) {
                stopDrag();
            }
        });
        mapView.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                down.set(event.getX(), event.getY());
            }
            boolean wasDragging = dragged != null;
            gestures.onTouchEvent(event);
            return wasDragging || dragged != null;
        });
    }

    /**
     * There is one controller per MapView, held weakly, while the plugin keeps a single shared
     * instance and replaces it when another map view asks for it.
     */
    static DraggableAnnotationController of(MapView mapView, MapboxMap mapboxMap) {
        WeakReference<DraggableAnnotationController> reference = CONTROLLERS.get(mapView);
        DraggableAnnotationController controller = reference != null ? reference.get() : null;
        if (controller == null) {
            controller = new DraggableAnnotationController(mapView, mapboxMap);
            CONTROLLERS.put(mapView, new WeakReference<>(controller));
        }
        return controller;
    }

    void add(AnnotationManager<?, ?, ?, ?> manager) {
        if (!managers.contains(manager)) {
            managers.add(manager);
        }
    }

    void remove(AnnotationManager<?, ?, ?, ?> manager) {
        managers.remove(manager);
        if (draggedManager == manager) {
            dragged = null;
            draggedManager = null;
        }
    }

    /** The newest manager first, as its layer is drawn over older ones. */
    private boolean startDrag() {
        for (int i = managers.size() - 1; i >= 0; i--) {
            AnnotationManager<?, ?, ?, ?> manager = managers.get(i);
            Annotation<?> annotation = manager.annotationAt(down);
            if (annotation != null && annotation.isDraggable()) {
                draggedManager = manager;
                dragged = annotation;
                notify(manager, annotation, 0);
                return true;
            }
        }
        return false;
    }

    /** Shifts every point of the dragged annotation by the finger's move on screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void moveDragged(float dx, float dy) {
        Projection projection = mapboxMap.getProjection();
        Geometry geometry = dragged.getGeometry();
        Geometry moved;
        if (geometry instanceof Point) {
            moved = shift(projection, (Point) geometry, dx, dy);
        } else if (geometry instanceof LineString) {
            moved = LineString.fromLngLats(shift(projection, ((LineString) geometry).coordinates(), dx, dy));
        } else if (geometry instanceof Polygon) {
            List<List<Point>> rings = new ArrayList<>();
            for (List<Point> ring : ((Polygon) geometry).coordinates()) {
                rings.add(shift(projection, ring, dx, dy));
            }
            moved = Polygon.fromLngLats(rings);
        } else {
            return;
        }
        ((Annotation) dragged).setGeometry(moved);
        ((AnnotationManager) draggedManager).update(dragged);
        notify(draggedManager, dragged, 1);
    }

    private void stopDrag() {
        if (dragged != null) {
            notify(draggedManager, dragged, 2);
        }
        dragged = null;
        draggedManager = null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void notify(AnnotationManager<?, ?, ?, ?> manager, Annotation<?> annotation, int stage) {
        AnnotationManager raw = manager;
        if (stage == 0) {
            raw.notifyDragStarted(annotation);
        } else if (stage == 1) {
            raw.notifyDrag(annotation);
        } else {
            raw.notifyDragFinished(annotation);
        }
    }

    private static List<Point> shift(Projection projection, List<Point> points, float dx, float dy) {
        List<Point> moved = new ArrayList<>();
        for (Point point : points) {
            moved.add(shift(projection, point, dx, dy));
        }
        return moved;
    }

    private static Point shift(Projection projection, Point point, float dx, float dy) {
        PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
        LatLng latLng = projection.fromScreenLocation(new PointF(screen.x + dx, screen.y + dy));
        return Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
    }
}
