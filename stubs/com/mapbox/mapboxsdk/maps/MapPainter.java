// Part of the stand-in for MapLibre's map renderer (its native part cannot load here): draws the
// style's layers over GeoJSON sources (lines, fills, circles, symbol icons) and the location
// component on a Canvas, and tells which features a screen box touches, for queryRenderedFeatures.
// Data-driven values come from the feature's properties, else from the layer's properties.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MapPainter {

    private static final int LAND = 0xFFF2EFE9;

    private MapPainter() {
    }

    static void draw(Canvas canvas, MapboxMap map) {
        // The canvas is painted a fixed land colour. Background layers have no source, so they are
        // never drawn, unlike MapLibre, which paints the style's background layer.
        canvas.drawColor(LAND);
        Style style = map.getLoadedStyle();
        if (style != null) {
            for (Layer layer : style.getLayers()) {
                Source source = style.getSource(layer.getSourceId());
                // Only GeoJSON sources are drawn here; layers over vector, raster or other sources
                // are skipped, whereas MapLibre renders them.
                if (!map.shows(layer) || !(source instanceof GeoJsonSource)) {
                    continue;
                }
                for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
                    if (layer.getFilter() == null || layer.getFilter().matches(feature, map.getCameraPosition().zoom)) {
                        drawFeature(canvas, map, style, layer, feature);
                    }
                }
            }
        }
        drawLocation(canvas, map);
    }

    private static void drawFeature(Canvas canvas, MapboxMap map, Style style, Layer layer, Feature feature) {
        List<List<PointF>> parts = parts(feature.geometry(), map.getProjection());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        switch (layer.getType()) {
            case "line": {
                float width = number(layer, feature, "line-width", 1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(width);
                paint.setColor(withOpacity(color(layer, feature, "line-color", Color.BLACK), number(layer, feature, "line-opacity", 1)));
                paint.setStrokeCap("round".equals(text(layer, feature, "line-cap")) ? Paint.Cap.ROUND
                        : "square".equals(text(layer, feature, "line-cap")) ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
                paint.setStrokeJoin("round".equals(text(layer, feature, "line-join")) ? Paint.Join.ROUND
                        : "bevel".equals(text(layer, feature, "line-join")) ? Paint.Join.BEVEL : Paint.Join.MITER);
                PropertyValue<?> dashes = layer.getProperty("line-dasharray");
                if (dashes != null && dashes.value instanceof Float[] && ((Float[]) dashes.value).length >= 2) {
                    Float[] values = (Float[]) dashes.value;
                    float[] intervals = new float[values.length - values.length % 2];
                    for (int i = 0; i < intervals.length; i++) {
                        intervals[i] = Math.max(0.1f, values[i] * width);
                    }
                    paint.setPathEffect(new DashPathEffect(intervals, 0));
                }
                for (List<PointF> part : parts) {
                    canvas.drawPath(path(part, false), paint);
                }
                break;
            }
            case "fill": {
                paint.setColor(withOpacity(color(layer, feature, "fill-color", Color.BLACK), number(layer, feature, "fill-opacity", 1)));
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                for (List<PointF> ring : parts) {
                    path.addPath(path(ring, true));
                }
                canvas.drawPath(path, paint);
                break;
            }
            case "circle": {
                float radius = number(layer, feature, "circle-radius", 5);
                float stroke = number(layer, feature, "circle-stroke-width", 0);
                for (List<PointF> part : parts) {
                    for (PointF point : part) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(withOpacity(color(layer, feature, "circle-color", Color.BLACK), number(layer, feature, "circle-opacity", 1)));
                        canvas.drawCircle(point.x, point.y, radius, paint);
                        if (stroke > 0) {
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(stroke);
                            paint.setColor(color(layer, feature, "circle-stroke-color", Color.BLACK));
                            canvas.drawCircle(point.x, point.y, radius + stroke / 2, paint);
                        }
                    }
                }
                break;
            }
            // Only the icon is drawn. Text fields are ignored and icons may overlap, while
            // MapLibre also draws labels and by default hides symbols that collide.
            case "symbol": {
                String image = text(layer, feature, "icon-image");
                Bitmap bitmap = image != null ? style.getImage(image) : null;
                if (bitmap == null) {
                    break;
                }
                for (List<PointF> part : parts) {
                    for (PointF point : part) {
                        canvas.drawBitmap(bitmap, null, iconBox(layer, feature, bitmap, point), paint);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private static void drawLocation(Canvas canvas, MapboxMap map) {
        // This stub draws one icon, or a plain blue dot when no drawable resolves. It never draws
        // the accuracy circle, pulse or stale icon that MapLibre adds.
        LocationComponent component = map.getLocationComponent();
        Location location = component.getLastKnownLocation();
        if (!component.isLocationComponentEnabled() || location == null) {
            return;
        }
        PointF point = map.getProjection().toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        LocationComponentOptions options = component.getLocationComponentOptions();
        boolean gps = component.getRenderMode() == RenderMode.GPS;
        int resource = options == null ? 0 : gps ? options.gpsDrawable()
                : component.getRenderMode() == RenderMode.COMPASS ? options.bearingDrawable() : options.foregroundDrawable();
        float heading = gps ? location.getBearing() : component.getCompassHeading();
        Drawable drawable = null;
        if (resource != 0) {
            try {
                drawable = ContextCompat.getDrawable(map.mapView.getContext(), resource);
            } catch (RuntimeException missing) {
                drawable = null;
            }
        }
        canvas.save();
        canvas.rotate((float) (heading - map.getCameraPosition().bearing), point.x, point.y);
        if (drawable != null) {
            int w = Math.max(1, drawable.getIntrinsicWidth()) / 2;
            int h = Math.max(1, drawable.getIntrinsicHeight()) / 2;
            drawable.setBounds((int) point.x - w, (int) point.y - h, (int) point.x + w, (int) point.y + h);
            drawable.draw(canvas);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(point.x, point.y, 12, paint);
        }
        canvas.restore();
    }

    /** Whether the feature, drawn by this layer, touches the box (screen pixels). */
    static boolean hits(MapboxMap map, Style style, Layer layer, Feature feature, RectF box) {
        // A symbol whose icon image is not loaded still counts here at its anchor point, though
        // draw shows nothing for it; MapLibre returns only features it rendered.
        List<List<PointF>> parts = parts(feature.geometry(), map.getProjection());
        switch (layer.getType()) {
            case "symbol": {
                String image = text(layer, feature, "icon-image");
                Bitmap bitmap = image != null ? style.getImage(image) : null;
                for (List<PointF> part : parts) {
                    for (PointF point : part) {
                        RectF icon = bitmap != null ? iconBox(layer, feature, bitmap, point) : new RectF(point.x, point.y, point.x, point.y);
                        if (icon.left <= box.right && box.left <= icon.right && icon.top <= box.bottom && box.top <= icon.bottom) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case "circle": {
                float reach = number(layer, feature, "circle-radius", 5) + number(layer, feature, "circle-stroke-width", 0);
                for (List<PointF> part : parts) {
                    for (PointF point : part) {
                        float dx = Math.max(Math.max(box.left - point.x, 0), point.x - box.right);
                        float dy = Math.max(Math.max(box.top - point.y, 0), point.y - box.bottom);
                        if (dx * dx + dy * dy <= reach * reach) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case "fill": {
                if (crosses(parts, box, true)) {
                    return true;
                }
                int inside = 0;
                for (List<PointF> ring : parts) {
                    inside += contains(ring, box.centerX(), box.centerY()) ? 1 : 0;
                }
                return inside % 2 == 1;
            }
            default: {
                float half = "line".equals(layer.getType()) ? number(layer, feature, "line-width", 1) / 2 : 0;
                return crosses(parts, new RectF(box.left - half, box.top - half, box.right + half, box.bottom + half), false);
            }
        }
    }

    /** The icon's box around its anchor point, scaled by icon-size. */
    private static RectF iconBox(Layer layer, Feature feature, Bitmap bitmap, PointF point) {
        float size = number(layer, feature, "icon-size", 1);
        float w = bitmap.getWidth() * size;
        float h = bitmap.getHeight() * size;
        String anchor = text(layer, feature, "icon-anchor");
        anchor = anchor != null ? anchor : "center";
        float left = anchor.contains("left") ? point.x : anchor.contains("right") ? point.x - w : point.x - w / 2;
        float top = anchor.startsWith("top") ? point.y : anchor.startsWith("bottom") ? point.y - h : point.y - h / 2;
        return new RectF(left, top, left + w, top + h);
    }

    /** Whether a segment of the parts (closed rings when asked), or a lone point, touches the box. */
    private static boolean crosses(List<List<PointF>> parts, RectF box, boolean closed) {
        for (List<PointF> part : parts) {
            if (part.size() == 1) {
                PointF p = part.get(0);
                if (p.x >= box.left && p.x <= box.right && p.y >= box.top && p.y <= box.bottom) {
                    return true;
                }
            }
            int count = closed ? part.size() : part.size() - 1;
            for (int i = 0; i < count; i++) {
                if (segmentTouches(part.get(i), part.get((i + 1) % part.size()), box)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Liang-Barsky clipping of the segment a-b against the box. */
    private static boolean segmentTouches(PointF a, PointF b, RectF box) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float[] p = {-dx, dx, -dy, dy};
        float[] q = {a.x - box.left, box.right - a.x, a.y - box.top, box.bottom - a.y};
        float t0 = 0;
        float t1 = 1;
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                if (q[i] < 0) {
                    return false;
                }
            } else {
                float t = q[i] / p[i];
                if (p[i] < 0) {
                    t0 = Math.max(t0, t);
                } else {
                    t1 = Math.min(t1, t);
                }
                if (t0 > t1) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean contains(List<PointF> ring, float x, float y) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            PointF a = ring.get(i);
            PointF b = ring.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** The geometry's points on screen: one list per point, line or ring. */
    private static List<List<PointF>> parts(Geometry geometry, Projection projection) {
        List<List<Point>> lists = new ArrayList<>();
        if (geometry instanceof Point) {
            lists.add(Collections.singletonList((Point) geometry));
        } else if (geometry instanceof MultiPoint) {
            for (Point point : ((MultiPoint) geometry).coordinates()) {
                lists.add(Collections.singletonList(point));
            }
        } else if (geometry instanceof LineString) {
            lists.add(((LineString) geometry).coordinates());
        } else if (geometry instanceof MultiLineString) {
            lists.addAll(((MultiLineString) geometry).coordinates());
        } else if (geometry instanceof Polygon) {
            lists.addAll(((Polygon) geometry).coordinates());
        } else if (geometry instanceof MultiPolygon) {
            for (List<List<Point>> polygon : ((MultiPolygon) geometry).coordinates()) {
                lists.addAll(polygon);
            }
        }
        List<List<PointF>> parts = new ArrayList<>();
        for (List<Point> list : lists) {
            List<PointF> part = new ArrayList<>();
            for (Point point : list) {
                part.add(projection.toScreenLocation(new LatLng(point.latitude(), point.longitude())));
            }
            parts.add(part);
        }
        return parts;
    }

    private static Path path(List<PointF> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    /** The feature's value for this style-spec name, else the layer's, else null. */
    private static Object value(Layer layer, Feature feature, String name) {
        // A feature property named like the style property, such as line-width, overrides the
        // layer's value here. MapLibre reads feature properties only through expressions set on
        // the layer.
        JsonElement element = feature.hasNonNullValueForProperty(name) ? feature.getProperty(name) : null;
        if (element != null && element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            return primitive.isNumber() ? (Object) primitive.getAsFloat() : primitive.getAsString();
        }
        PropertyValue<?> property = layer.getProperty(name);
        return property != null ? property.value : null;
    }

    private static String text(Layer layer, Feature feature, String name) {
        Object value = value(layer, feature, name);
        return value != null ? value.toString() : null;
    }

    private static float number(Layer layer, Feature feature, String name, float fallback) {
        Object value = value(layer, feature, name);
        return value instanceof Number ? ((Number) value).floatValue() : fallback;
    }

    private static int color(Layer layer, Feature feature, String name, int fallback) {
        Object value = value(layer, feature, name);
        if (value instanceof String) {
            try {
                return ColorUtils.rgbaToColor((String) value);
            } catch (RuntimeException unreadable) {
                return fallback;
            }
        }
        return fallback;
    }

    private static int withOpacity(int color, float opacity) {
        return Color.argb(Math.round(Color.alpha(color) * Math.max(0, Math.min(1, opacity))),
                Color.red(color), Color.green(color), Color.blue(color));
    }
}
