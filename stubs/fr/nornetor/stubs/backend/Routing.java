/*
 * Stand-in for the app's own backend (stubs/): route computing, which no served package does. A
 * route joins the requested waypoints along great circles (an alternative bends each leg aside), a
 * loop circles out from its start for the asked distance or duration, and a route to a geometry
 * ends at that geometry's nearest point. Lengths are the real great-circle lengths, durations come
 * from the requested cycling speed, heights from the stand-in terrain. The answer has the form the
 * app's Itinerary serializers read (encoded geometry, instruction and elevation tables).
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class Routing {

    /** Points of a computed geometry are about this many metres apart. */
    private static final double STEP = 25;
    private static final int MAX_POINTS = 4000;

    private Routing() {
    }

    /** What a route request asks for, read from the app's ItineraryRequest JSON. */
    static final class Request {
        final List<JsonObject> waypoints = new ArrayList<>();
        final List<double[]> points = new ArrayList<>();
        List<double[]> arrivalGeometry;
        JsonObject loop;
        double speedKmh = 16;
        String profile = "MEDIAN";
        String bikeType = "TRADITIONAL";
        boolean eBike;
        Instant departure;
        Instant arrival;
        boolean alternatives;
        String transportMode = "BIKE";

        static Request read(JsonObject body) {
            Request request = new Request();
            JsonArray waypoints = body.has("waypoints") && body.get("waypoints").isJsonArray()
                    ? body.getAsJsonArray("waypoints") : new JsonArray();
            for (JsonElement waypoint : waypoints) {
                double[] point = JsonKit.point(waypoint);
                if (point == null) throw Reply.fail(400, "a waypoint has no position: " + waypoint);
                request.waypoints.add(waypoint.isJsonObject() ? waypoint.getAsJsonObject() : waypoint(point, null));
                request.points.add(point);
            }
            JsonElement geometry = body.get("geometry");
            if (geometry != null && !geometry.isJsonNull()) {
                request.arrivalGeometry = TraceRoutes.geometry(geometry);
                if (request.arrivalGeometry.isEmpty()) request.arrivalGeometry = null;
            }
            for (String key : new String[]{"loop_details", "loopDetails"}) {
                if (body.has(key) && body.get(key).isJsonObject()) request.loop = body.getAsJsonObject(key);
            }
            JsonObject bike = body.has("bikeDetails") && body.get("bikeDetails").isJsonObject()
                    ? body.getAsJsonObject("bikeDetails") : new JsonObject();
            String profile = JsonKit.string(bike, "profile", "bikeProfile");
            if (profile != null) request.profile = profile.toUpperCase();
            request.speedKmh = profileSpeed(request.profile);
            Double speed = JsonKit.number(bike, "bikeAverageSpeed", "averageSpeed");
            if (speed != null && speed > 0) request.speedKmh = speed;
            request.eBike = JsonKit.bool(bike, "eBike", false) || JsonKit.bool(bike, "e_bike", false);
            String bikeType = JsonKit.string(bike, "bikeType");
            if (bikeType != null && (bikeType.equalsIgnoreCase("SHARED") || bikeType.equalsIgnoreCase("BSS"))) request.bikeType = "BSS";
            request.departure = JsonKit.parseInstant(JsonKit.string(body, "datetimeOfDeparture"));
            request.arrival = JsonKit.parseInstant(JsonKit.string(body, "datetimeOfArrival"));
            request.alternatives = JsonKit.bool(body, "queryAlternatives", false);
            JsonElement modes = body.get("transportModes");
            if (modes != null && modes.isJsonArray() && modes.getAsJsonArray().size() == 1
                    && "PEDESTRIAN".equalsIgnoreCase(modes.getAsJsonArray().get(0).getAsString())) {
                // walking only: a walking section at walking speed
                request.transportMode = "PEDESTRIAN";
                request.profile = "WALKING";
                request.speedKmh = profileSpeed("WALKING");
            }
            boolean enough = request.points.size() >= 2
                    || (request.points.size() == 1 && (request.loop != null || request.arrivalGeometry != null));
            if (!enough) throw Reply.fail(400, "a route needs two waypoints, or one with loop details");
            return request;
        }
    }

    static double profileSpeed(String profile) {
        switch (profile) {
            case "BEGINNER": return 13;
            case "EXPERT": case "VTC": return 20;
            case "RIDE": return 14;
            case "WALKING": return 5;
            default: return 16;
        }
    }

    static JsonObject waypoint(double[] point, String title) {
        JsonObject waypoint = new JsonObject();
        waypoint.addProperty("title", title);
        waypoint.addProperty("latitude", point[0]);
        waypoint.addProperty("longitude", point[1]);
        return waypoint;
    }

    /** The itineraries answering a request: one, or two when alternatives are asked for. */
    static List<JsonObject> compute(BackendStore store, Request request, boolean singleResult) {
        List<JsonObject> result = new ArrayList<>();
        if (request.loop != null && request.arrivalGeometry == null) {
            result.add(itinerary(store, request, loop(request), request.waypoints, "RECOMMENDED"));
            return result;
        }
        List<double[]> corners = new ArrayList<>(request.points);
        List<JsonObject> waypoints = new ArrayList<>(request.waypoints);
        if (request.arrivalGeometry != null) {
            double[] start = corners.get(0);
            double[] end = nearest(start, request.arrivalGeometry);
            corners = new ArrayList<>(List.of(start, end));
            JsonObject arrival = waypoints.get(0).deepCopy();
            arrival.addProperty("title", "");
            arrival.addProperty("latitude", end[0]);
            arrival.addProperty("longitude", end[1]);
            waypoints = new ArrayList<>(List.of(waypoints.get(0), arrival));
        }
        result.add(itinerary(store, request, new Path(corners, legsOf(corners)), waypoints, "RECOMMENDED"));
        if (!singleResult && request.arrivalGeometry == null && Geo.length(corners) > 200) {
            result.add(itinerary(store, request, bent(corners), waypoints, "SAFER"));
        }
        return result;
    }

    /** A polyline through corner points, with the index of each waypoint among the corners. */
    private static final class Path {
        final List<double[]> corners;
        final List<Integer> waypointCorners;

        Path(List<double[]> corners, List<Integer> waypointCorners) {
            this.corners = corners;
            this.waypointCorners = waypointCorners;
        }
    }

    private static List<Integer> legsOf(List<double[]> corners) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < corners.size(); i++) indices.add(i);
        return indices;
    }

    /** The alternative: each leg bends aside through a point off its middle (an eighth of it). */
    private static Path bent(List<double[]> points) {
        List<double[]> corners = new ArrayList<>();
        List<Integer> waypointCorners = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (i > 0) {
                double[] a = points.get(i - 1), b = points.get(i);
                double[] middle = Geo.interpolate(a, b, 0.5);
                double aside = Geo.distance(a, b) / 8;
                if (aside > 20) corners.add(Geo.destination(middle, Geo.bearing(a, b) + 90, aside));
            }
            waypointCorners.add(corners.size());
            corners.add(points.get(i));
        }
        return new Path(corners, waypointCorners);
    }

    /**
     * A loop from the start: a twelve-sided round whose length is the asked distance (or the
     * asked duration at the request's speed, or a circle of the asked radius), leaving towards a
     * heading derived from the start point.
     */
    private static Path loop(Request request) {
        double[] start = request.points.get(0);
        Double distance = JsonKit.number(request.loop, "distance");
        Double duration = JsonKit.number(request.loop, "duration");
        Double radius = JsonKit.number(request.loop, "max_radius", "maxRadius");
        double length;
        if (distance != null && distance > 0) length = distance;
        else if (duration != null && duration > 0) length = duration * request.speedKmh / 3.6;
        else if (radius != null && radius > 0) length = 2 * Math.PI * radius / 2;
        else length = 10000;
        int sides = 12;
        double circleRadius = length / (2 * sides * Math.sin(Math.PI / sides));
        double heading = Math.abs((start[0] * 7919 + start[1] * 104729) % 360);
        double[] centre = Geo.destination(start, heading, circleRadius);
        double back = (heading + 180) % 360;
        List<double[]> corners = new ArrayList<>();
        for (int i = 0; i < sides; i++) corners.add(Geo.destination(centre, back + i * 360.0 / sides, circleRadius));
        corners.set(0, start);
        corners.add(start);
        return new Path(corners, List.of(0, corners.size() - 1));
    }

    private static double[] nearest(double[] from, List<double[]> points) {
        double[] best = points.get(0);
        for (double[] p : points) {
            if (Geo.distance(from, p) < Geo.distance(from, best)) best = p;
        }
        return best;
    }

    private static JsonObject itinerary(BackendStore store, Request request, Path path, List<JsonObject> waypoints, String title) {
        double total = Geo.length(path.corners);
        double step = Math.max(STEP, total / MAX_POINTS);
        List<double[]> geometry = new ArrayList<>();
        List<Integer> cornerIndices = new ArrayList<>();
        for (int i = 0; i < path.corners.size(); i++) {
            cornerIndices.add(geometry.size());
            if (i + 1 < path.corners.size()) geometry.addAll(Geo.densify(path.corners.get(i), path.corners.get(i + 1), step));
            else geometry.add(path.corners.get(i));
        }
        double speed = request.speedKmh / 3.6;
        int distance = (int) Math.round(total);
        int duration = (int) Math.round(total / speed);
        Instant departure = request.departure != null ? request.departure
                : request.arrival != null ? request.arrival.minusSeconds(duration) : Instant.now();
        Instant arrival = departure.plusSeconds(duration);

        // heights and elevation table
        List<Double> heights = new ArrayList<>();
        JsonArray elevations = new JsonArray();
        elevations.add(row("distanceFromStart", "elevation", "geometryIndex"));
        double along = 0;
        for (int i = 0; i < geometry.size(); i++) {
            if (i > 0) along += Geo.distance(geometry.get(i - 1), geometry.get(i));
            double height = Math.round(Geo.terrain(geometry.get(i)) * 10) / 10.0;
            heights.add(height);
            JsonArray point = new JsonArray();
            point.add((int) Math.round(along));
            point.add(height);
            point.add(i);
            elevations.add(point);
        }
        int[] gainLoss = Geo.gainLoss(heights);

        JsonObject distances = new JsonObject();
        distances.addProperty("total", distance);
        distances.addProperty("normalRoads", distance);

        JsonArray indices = new JsonArray();
        for (int corner : path.waypointCorners) indices.add(cornerIndices.get(corner));

        JsonObject details = new JsonObject();
        details.addProperty("direction", summary(waypoints));
        details.add("distances", distances);
        details.add("elevations", elevations);
        details.add("instructions", instructions(path, cornerIndices, waypoints, speed));
        details.addProperty("profile", request.profile);
        details.addProperty("bikeType", request.bikeType);
        details.addProperty("averageSpeed", (int) Math.round(request.speedKmh));
        details.addProperty("verticalGain", gainLoss[0]);
        details.addProperty("verticalLoss", gainLoss[1]);
        details.addProperty("electric_adapted_itinerary", request.eBike);
        // about 25 kcal a km, in calories as the app's Itinerary counts them
        details.addProperty("calories", (int) Math.round(total / 1000 * 25 * 1000));

        JsonObject section = new JsonObject();
        section.addProperty("estimatedDatetimeOfDeparture", JsonKit.iso(departure));
        section.addProperty("estimatedDatetimeOfArrival", JsonKit.iso(arrival));
        section.addProperty("duration", duration);
        section.addProperty("geometry", Geo.encode(geometry));
        section.addProperty("transportMode", request.transportMode);
        section.add("waypoints", JsonKit.array(waypoints));
        section.add("waypointsIndices", indices);
        section.add("details", details);
        JsonArray sections = new JsonArray();
        sections.add(section);

        JsonObject itinerary = new JsonObject();
        String id = "r" + Long.toString(store.nextId(), 36) + Long.toString(System.nanoTime() % 1296, 36);
        itinerary.addProperty("id", id);
        itinerary.addProperty("estimatedDatetimeOfArrival", JsonKit.iso(arrival));
        itinerary.addProperty("estimatedDatetimeOfDeparture", JsonKit.iso(departure));
        itinerary.addProperty("duration", duration);
        itinerary.addProperty("title", title);
        itinerary.add("distances", distances.deepCopy());
        itinerary.add("waypoints", JsonKit.array(waypoints));
        itinerary.add("sections", sections);
        itinerary.add("nextItineraryId", null);
        return itinerary;
    }

    private static String summary(List<JsonObject> waypoints) {
        List<String> titles = new ArrayList<>();
        for (JsonObject waypoint : waypoints) {
            String title = JsonKit.string(waypoint, "title");
            if (title != null && !title.isEmpty() && !titles.contains(title)) titles.add(title);
        }
        return String.join(", ", titles);
    }

    private static JsonArray row(Object... values) {
        JsonArray row = new JsonArray();
        for (Object value : values) {
            if (value instanceof Number) row.add((Number) value);
            else row.add(value == null ? null : String.valueOf(value));
        }
        return row;
    }

    /**
     * One instruction at the start ("head_on"), at each bend (turn by the change of heading), at
     * each intermediate waypoint ("reach_via_location") and at the end.
     */
    private static JsonArray instructions(Path path, List<Integer> cornerIndices, List<JsonObject> waypoints, double speed) {
        JsonArray table = new JsonArray();
        table.add(row("direction", "roadName", "roadLength", "facility", "cyclability", "geometryIndex",
                "orientation", "cityNames", "duration"));
        List<double[]> corners = path.corners;
        for (int i = 0; i < corners.size(); i++) {
            boolean last = i == corners.size() - 1;
            int waypointIndex = path.waypointCorners.indexOf(i);
            String direction;
            if (i == 0) direction = "head_on";
            else if (last) direction = "reached_your_destination";
            else if (waypointIndex > 0 && waypointIndex < path.waypointCorners.size() - 1) direction = "reach_via_location";
            else direction = turn(Geo.bearing(corners.get(i - 1), corners.get(i)), Geo.bearing(corners.get(i), corners.get(i + 1)));
            double legLength = last ? 0 : Geo.distance(corners.get(i), corners.get(i + 1));
            double heading = last ? Geo.bearing(corners.get(Math.max(0, i - 1)), corners.get(i))
                    : Geo.bearing(corners.get(i), corners.get(i + 1));
            String road = "";
            int nextWaypoint = nextWaypoint(path, i);
            if (nextWaypoint >= 0 && nextWaypoint < waypoints.size()) {
                String title = JsonKit.string(waypoints.get(nextWaypoint), "title");
                if (title != null) road = title;
            }
            table.add(row(direction, road, (int) Math.round(legLength), "unknown", 0, cornerIndices.get(i),
                    Geo.compass(heading), "", (int) Math.round(legLength / speed)));
        }
        return table;
    }

    private static int nextWaypoint(Path path, int corner) {
        for (int k = 0; k < path.waypointCorners.size(); k++) {
            if (path.waypointCorners.get(k) > corner) return k;
        }
        return path.waypointCorners.size() - 1;
    }

    private static String turn(double before, double after) {
        double change = ((after - before) % 360 + 540) % 360 - 180;
        double size = Math.abs(change);
        String side = change < 0 ? "left" : "right";
        if (size < 15) return "go_straight";
        if (size < 45) return "turn_slight_" + side;
        if (size < 135) return "turn_" + side;
        if (size < 170) return "turn_sharp_" + side;
        return "u_turn";
    }

    /** Waypoints in the order a rider would take them: start, nearest step next, ..., end. */
    static JsonArray reorder(JsonObject request) {
        JsonElement start = request.get("start");
        JsonElement end = request.get("end");
        List<JsonElement> steps = new ArrayList<>();
        if (request.has("steps") && request.get("steps").isJsonArray()) {
            for (JsonElement step : request.getAsJsonArray("steps")) steps.add(step);
        }
        JsonArray ordered = new JsonArray();
        ordered.add(start.deepCopy());
        double[] here = JsonKit.point(start);
        while (!steps.isEmpty()) {
            JsonElement best = steps.get(0);
            for (JsonElement step : steps) {
                if (Geo.distance(here, JsonKit.point(step)) < Geo.distance(here, JsonKit.point(best))) best = step;
            }
            steps.remove(best);
            ordered.add(best.deepCopy());
            here = JsonKit.point(best);
        }
        ordered.add(end.deepCopy());
        return ordered;
    }
}
