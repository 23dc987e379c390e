/*
 * Stand-in for the app's own backend (stubs/): plain geometry for the stand-in server's route,
 * loop, trace and weather computations: great-circle distances and bearings, points along a great
 * circle, the app's 1e6 encoded polyline, and a smooth terrain height standing in for an
 * elevation model.
 */
package fr.nornetor.stubs.backend;

import java.util.ArrayList;
import java.util.List;

final class Geo {

    static final double EARTH_RADIUS = 6371008.8;

    private Geo() {
    }

    /** Great-circle distance in metres between two [lat, lon] points. */
    static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static double length(List<double[]> line) {
        double total = 0;
        for (int i = 1; i < line.size(); i++) total += distance(line.get(i - 1), line.get(i));
        return total;
    }

    /** Initial bearing in degrees (0 = north, clockwise) from a to b. */
    static double bearing(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** The point a given distance (m) from start along a bearing (degrees). */
    static double[] destination(double[] start, double bearing, double metres) {
        double delta = metres / EARTH_RADIUS;
        double theta = Math.toRadians(bearing);
        double lat1 = Math.toRadians(start[0]);
        double lon1 = Math.toRadians(start[1]);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(delta) + Math.cos(lat1) * Math.sin(delta) * Math.cos(theta));
        double lon2 = lon1 + Math.atan2(Math.sin(theta) * Math.sin(delta) * Math.cos(lat1),
                Math.cos(delta) - Math.sin(lat1) * Math.sin(lat2));
        return new double[]{Math.toDegrees(lat2), (Math.toDegrees(lon2) + 540) % 360 - 180};
    }

    /** Point at fraction f of the great circle from a to b. */
    static double[] interpolate(double[] a, double[] b, double f) {
        double d = distance(a, b) / EARTH_RADIUS;
        if (d < 1e-12) return new double[]{a[0], a[1]};
        double lat1 = Math.toRadians(a[0]), lon1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[0]), lon2 = Math.toRadians(b[1]);
        double A = Math.sin((1 - f) * d) / Math.sin(d);
        double B = Math.sin(f * d) / Math.sin(d);
        double x = A * Math.cos(lat1) * Math.cos(lon1) + B * Math.cos(lat2) * Math.cos(lon2);
        double y = A * Math.cos(lat1) * Math.sin(lon1) + B * Math.cos(lat2) * Math.sin(lon2);
        double z = A * Math.sin(lat1) + B * Math.sin(lat2);
        return new double[]{Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x))};
    }

    /**
     * The great circle from a to b as points about every step metres (a included, b left out so
     * that legs can be chained).
     */
    static List<double[]> densify(double[] a, double[] b, double step) {
        List<double[]> points = new ArrayList<>();
        int parts = Math.max(1, (int) Math.ceil(distance(a, b) / step));
        for (int i = 0; i < parts; i++) points.add(interpolate(a, b, (double) i / parts));
        return points;
    }

    /** The app's polyline encoding (GeometryEncoder / PolylineUtils): 1e6 precision deltas. */
    static String encode(List<double[]> path) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e6);
            long lon = Math.round(p[1] * 1e6);
            encodeValue(lat - lastLat, out);
            encodeValue(lon - lastLon, out);
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    static List<double[]> decode(String encoded) {
        List<double[]> path = new ArrayList<>();
        int index = 0;
        long lat = 0, lon = 0;
        while (index < encoded.length()) {
            long[] result = new long[2];
            for (int k = 0; k < 2; k++) {
                long value = 0;
                int shift = 0;
                int chunk;
                do {
                    if (index >= encoded.length()) throw Reply.fail(400, "the encoded geometry is cut short");
                    chunk = encoded.charAt(index++) - 63;
                    value |= (long) (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                result[k] = (value & 1) != 0 ? ~(value >> 1) : value >> 1;
            }
            lat += result[0];
            lon += result[1];
            path.add(new double[]{lat / 1e6, lon / 1e6});
        }
        return path;
    }

    /**
     * Stand-in terrain height in metres: a smooth surface of the position (rolling hills a few
     * kilometres wide, 20 to 180 m), the same for every request, so routes, traces and their
     * vertical gain agree with each other.
     */
    static double terrain(double[] p) {
        double x = Math.toRadians(p[1]) * EARTH_RADIUS * Math.cos(Math.toRadians(p[0]));
        double y = Math.toRadians(p[0]) * EARTH_RADIUS;
        return 100 + 50 * Math.sin(x / 2300.0) * Math.cos(y / 3100.0) + 30 * Math.sin((x + y) / 5200.0);
    }

    /** Vertical gain and loss (m) along a path of heights. */
    static int[] gainLoss(List<Double> heights) {
        double gain = 0, loss = 0;
        for (int i = 1; i < heights.size(); i++) {
            double d = heights.get(i) - heights.get(i - 1);
            if (d > 0) gain += d; else loss -= d;
        }
        return new int[]{(int) Math.round(gain), (int) Math.round(loss)};
    }

    /** 8-way compass name of a bearing: N, NE, E, ... */
    static String compass(double bearing) {
        String[] names = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        return names[(int) Math.round(((bearing % 360) + 360) % 360 / 45.0) % 8];
    }
}
