/*
 * Stand-in for the app's own backend (stubs/): ride traces. Uploaded traces are kept per user and
 * read back in the trace list, details and stats; levels and badges are counted from them.
 * Elevations come from the stand-in terrain (Geo.terrain); the trace is kept as sent ("CLEAN").
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.nornetor.stubs.backend.BackendStore.Account;
import fr.nornetor.stubs.backend.BackendStore.Table;

final class TraceRoutes {

    /** g of CO2 a car would have given off per km, for the "co2e" saved by riding (the app's own figure). */
    private static final double CO2_G_PER_KM = 217.6;
    /** Points a user earns per km ridden, and the points each level starts at. */
    private static final int POINTS_PER_KM = 10;
    private static final int[] LEVEL_THRESHOLDS = {0, 100, 300, 600, 1000, 1500, 2500, 4000, 6000, 10000};

    private TraceRoutes() {
    }

    static void register(Router router, BackendStore store) {
        router.post("api/v2/user_traces", call -> upload(store, call));
        router.post("api/v1/user_traces", call -> upload(store, call));
        for (String version : new String[]{"v1", "v2", "v3", "v4", "v5"}) {
            router.get("api/" + version + "/users/{userId}/traces", call -> list(store, call));
            router.get("api/" + version + "/users/{userId}/traces/{traceId}", call -> Reply.json(trace(store, call)));
            router.delete("api/" + version + "/users/{userId}/traces/{traceId}", call -> {
                trace(store, call);
                store.remove(Table.TRACES, call.varLong("traceId"));
                return Reply.empty();
            });
            router.get("api/" + version + "/users/{userId}/traces/{traceId}/user_trace_problems", call -> {
                JsonObject trace = trace(store, call);
                JsonElement problems = trace.get("problems");
                return Reply.json(problems != null && problems.isJsonArray() ? problems : new JsonArray());
            });
            router.get("api/" + version + "/users/{userId}/stats_traces", call -> Reply.json(stats(store, call)));
        }
        // A ride tagged as a home-work trip (commute allowance) keeps the tag; "enabled" false clears it.
        router.post("api/v2/users/{userId}/traces/{traceId}/home_work", call -> {
            trace(store, call);
            boolean enabled = JsonKit.bool(call.object(), "enabled", true);
            synchronized (store.lock) {
                store.rows(Table.TRACES).get(call.varLong("traceId")).addProperty("is_home_work", enabled);
            }
            return Reply.empty();
        });
        router.get("api/v1/users/{userId}/game_main_level", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(level(points(store, account), "main_level_points"));
        });
        router.get("api/v1/users/{userId}/game_level_badges", call -> Reply.json(badges(store, call)));
        router.get("api/v1/users/{userId}/game_conditional_badges", call -> Reply.json(conditionalBadges(store, call)));
    }

    private static Reply upload(BackendStore store, Call call) {
        Account account = AccountRoutes.me(store, call);
        JsonObject sent = call.object();
        List<double[]> geometry = geometry(sent.get("geometry"));
        if (geometry.isEmpty()) throw Reply.fail(400, "a trace needs a geometry");
        JsonObject trace = sent.deepCopy();
        trace.remove("id");
        trace.remove("accelerometer");
        trace.add("geometry", JsonKit.lineString(geometry));
        long distance = JsonKit.longOf(sent, "distance", 0);
        if (distance <= 0) distance = Math.round(Geo.length(geometry));
        JsonArray times = sent.has("datetimes") && sent.get("datetimes").isJsonArray() ? sent.getAsJsonArray("datetimes") : new JsonArray();
        Instant start = JsonKit.parseInstant(JsonKit.string(sent, "start_datetime"));
        Instant end = JsonKit.parseInstant(JsonKit.string(sent, "end_datetime"));
        if (start == null && times.size() > 0) start = JsonKit.parseInstant(times.get(0).getAsString());
        if (end == null && times.size() > 0) end = JsonKit.parseInstant(times.get(times.size() - 1).getAsString());
        if (start == null) start = Instant.now();
        if (end == null) end = start;
        long duration = JsonKit.longOf(sent, "duration", 0);
        if (duration <= 0) duration = Math.max(0, end.getEpochSecond() - start.getEpochSecond());
        List<Double> heights = new ArrayList<>();
        JsonArray elevations = new JsonArray();
        for (double[] p : geometry) {
            double h = Math.round(Geo.terrain(p) * 10) / 10.0;
            heights.add(h);
            elevations.add(h);
        }
        int[] gainLoss = Geo.gainLoss(heights);
        trace.addProperty("distance", distance);
        trace.addProperty("cleaned_distance", distance);
        trace.addProperty("duration", duration);
        trace.addProperty("cleaned_duration", duration);
        trace.addProperty("start_datetime", JsonKit.iso(start));
        trace.addProperty("end_datetime", JsonKit.iso(end));
        trace.addProperty("created", JsonKit.now());
        trace.addProperty("average_speed", duration > 0 ? Math.round(distance / (double) duration * 36) / 10.0 : 0.0);
        trace.add("elevations", elevations);
        trace.addProperty("vertical_gain", gainLoss[0]);
        trace.addProperty("vertical_loss", gainLoss[1]);
        // about 25 kcal per km on a bike, in calories as the app reads them (it shows calories / 1000 as kcal)
        trace.addProperty("calories", Math.round(distance / 1000.0 * 25 * 1000));
        String source = JsonKit.string(sent, "record_source");
        trace.addProperty("record_source", source == null ? "UNKNOWN" : source.toUpperCase());
        trace.addProperty("clean_status", "CLEAN");
        trace.addProperty("has_problem", false);
        trace.add("preview", null);
        trace.addProperty("is_home_work", false);
        trace.add("problems", new JsonArray());
        // the app sends no pauses as null and reads the list back as an array
        if (!trace.has("pause_indices") || trace.get("pause_indices").isJsonNull()) trace.add("pause_indices", new JsonArray());
        if (!trace.has("title") || trace.get("title").isJsonNull()) {
            trace.addProperty("title", "Ride of " + start.atZone(ZoneOffset.UTC).toLocalDate());
        }
        trace.addProperty("creator_id", account.id);
        store.insert(Table.TRACES, account.id, trace);
        return Reply.json(201, trace);
    }

    /** Points from a GeoJSON LineString, an encoded polyline or a list of points. */
    static List<double[]> geometry(JsonElement element) {
        List<double[]> points = new ArrayList<>();
        if (element == null || element.isJsonNull()) return points;
        if (element.isJsonPrimitive()) {
            String text = element.getAsString();
            if (text.trim().startsWith("{")) return geometry(com.google.gson.JsonParser.parseString(text));
            return Geo.decode(text);
        }
        JsonArray array = element.isJsonObject() ? element.getAsJsonObject().getAsJsonArray("coordinates") : element.getAsJsonArray();
        if (array == null) return points;
        for (JsonElement item : array) {
            double[] p = JsonKit.point(item);
            if (p != null) points.add(p);
        }
        return points;
    }

    private static JsonObject trace(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        BackendStore.Rows rows = store.rows(Table.TRACES);
        synchronized (store.lock) {
            long id = call.varLong("traceId");
            JsonObject trace = rows.get(id);
            if (trace == null || rows.owner(id) != account.id) throw Reply.fail(404, "no such trace");
            return trace.deepCopy();
        }
    }

    private static List<JsonObject> traces(BackendStore store, Account account, Periods periods) {
        List<JsonObject> result = new ArrayList<>();
        synchronized (store.lock) {
            for (JsonObject trace : store.rows(Table.TRACES).ownedBy(account.id)) {
                if (periods.contains(JsonKit.parseInstant(JsonKit.string(trace, "start_datetime")))) result.add(trace.deepCopy());
            }
        }
        return result;
    }

    /**
     * The user's traces in the period, newest first ("ordering=start_datetime" turns it round).
     * With page or page_size it is a page (v5); otherwise a plain list. condensed=true drops the
     * point lists.
     */
    private static Reply list(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        List<JsonObject> traces = traces(store, account, Periods.of(call));
        Comparator<JsonObject> byStart = Comparator.comparing(t -> JsonKit.string(t, "start_datetime"));
        String ordering = call.param("ordering");
        traces.sort(ordering != null && !ordering.startsWith("-") ? byStart : byStart.reversed());
        boolean minimal = call.param("page") != null || call.param("page_size") != null
                || "true".equalsIgnoreCase(call.param("condensed"));
        JsonArray items = new JsonArray();
        for (JsonObject trace : traces) {
            if (minimal) {
                for (String key : new String[]{"geometry", "speeds", "accuracies", "datetimes", "elevations", "problems"}) {
                    trace.remove(key);
                }
            }
            items.add(trace);
        }
        if (call.param("page") != null || call.param("page_size") != null) return Reply.json(JsonKit.page(call, items));
        return Reply.json(items);
    }

    private static JsonObject totals(List<JsonObject> traces) {
        long distance = 0, duration = 0, gain = 0, loss = 0;
        for (JsonObject trace : traces) {
            distance += JsonKit.longOf(trace, "distance", 0);
            duration += JsonKit.longOf(trace, "duration", 0);
            gain += JsonKit.longOf(trace, "vertical_gain", 0);
            loss += JsonKit.longOf(trace, "vertical_loss", 0);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("count", traces.size());
        totals.addProperty("distance", distance);
        totals.addProperty("duration", duration);
        totals.addProperty("avg_speed", duration > 0 ? Math.round(distance / (double) duration * 36) / 10.0 : 0.0);
        totals.addProperty("vertical_gain", gain);
        totals.addProperty("vertical_loss", loss);
        totals.addProperty("co2e", Math.round(distance / 1000.0 * CO2_G_PER_KM));
        return totals;
    }

    /** Totals of the period and, by day or month, one item per bucket of the period. */
    private static JsonObject stats(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        Periods periods = Periods.of(call);
        List<JsonObject> traces = traces(store, account, periods);
        JsonObject result = totals(traces);
        JsonArray data = new JsonArray();
        if (!periods.unit.equals("unique")) {
            Map<String, List<JsonObject>> buckets = new LinkedHashMap<>();
            if (periods.start.isAfter(Instant.EPOCH) && periods.end.isBefore(Instant.parse("9000-01-01T00:00:00Z"))) {
                for (LocalDate day = periods.start.atZone(ZoneOffset.UTC).toLocalDate();
                     day.atStartOfDay(ZoneOffset.UTC).toInstant().isBefore(periods.end); day = day.plusDays(1)) {
                    buckets.putIfAbsent(periods.bucket(day.atStartOfDay(ZoneOffset.UTC).toInstant()), new ArrayList<>());
                }
            }
            traces.sort(Comparator.comparing(t -> JsonKit.string(t, "start_datetime")));
            for (JsonObject trace : traces) {
                String bucket = periods.bucket(JsonKit.parseInstant(JsonKit.string(trace, "start_datetime")));
                buckets.computeIfAbsent(bucket, b -> new ArrayList<>()).add(trace);
            }
            buckets.forEach((bucket, items) -> {
                JsonObject item = totals(items);
                item.addProperty("unit", bucket);
                data.add(item);
            });
        }
        result.add("data", data);
        return result;
    }

    private static int points(BackendStore store, Account account) {
        long metres = 0;
        synchronized (store.lock) {
            for (JsonObject trace : store.rows(Table.TRACES).ownedBy(account.id)) metres += JsonKit.longOf(trace, "distance", 0);
        }
        return (int) (metres / 1000 * POINTS_PER_KM);
    }

    private static JsonObject level(int points, String pointsKey) {
        JsonObject level = new JsonObject();
        int reached = 0;
        JsonArray thresholds = new JsonArray();
        for (int i = 0; i < LEVEL_THRESHOLDS.length; i++) {
            thresholds.add(LEVEL_THRESHOLDS[i]);
            if (points >= LEVEL_THRESHOLDS[i]) reached = i + 1;
        }
        level.addProperty(pointsKey, points);
        level.addProperty("level", reached);
        level.add("level_thresholds", thresholds);
        return level;
    }

    /**
     * Level badges counted from what the user did: km ridden (CYCLING_DISTANCE), days with a ride
     * (CYCLING_DAYS) and reports made (REPORT), each with its own progress and level.
     */
    private static JsonObject badges(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        List<JsonObject> traces = traces(store, account, Periods.allTime());
        java.util.Set<String> days = new java.util.HashSet<>();
        for (JsonObject trace : traces) days.add(JsonKit.string(trace, "start_datetime").substring(0, 10));
        int reports;
        synchronized (store.lock) {
            reports = store.rows(Table.REPORTS).ownedBy(account.id).size();
        }
        JsonArray list = new JsonArray();
        Object[][] codes = {{"CYCLING_DISTANCE", (int) (totals(traces).get("distance").getAsLong() / 1000)},
                {"CYCLING_DAYS", days.size()}, {"REPORT", reports}};
        int points = points(store, account);
        for (Object[] code : codes) {
            JsonObject badge = level((Integer) code[1], "progress");
            badge.addProperty("code", (String) code[0]);
            badge.addProperty("main_level_points", points);
            list.add(badge);
        }
        JsonObject result = new JsonObject();
        result.add("level_badges", list);
        return result;
    }

    /**
     * Conditional badges: how many rides climbed 100 m (ALTITUDE_GAIN_100M), went 50 km
     * (DISTANCE_50KM) or started between 22:00 and 5:00 UTC (NIGHT_BIRD).
     */
    private static JsonObject conditionalBadges(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        int climbs = 0, long50 = 0, night = 0;
        for (JsonObject trace : traces(store, account, Periods.allTime())) {
            if (JsonKit.longOf(trace, "vertical_gain", 0) >= 100) climbs++;
            if (JsonKit.longOf(trace, "distance", 0) >= 50000) long50++;
            int hour = JsonKit.parseInstant(JsonKit.string(trace, "start_datetime")).atZone(ZoneOffset.UTC).getHour();
            if (hour >= 22 || hour < 5) night++;
        }
        JsonArray list = new JsonArray();
        for (Object[] badge : new Object[][]{{"ALTITUDE_GAIN_100M", climbs}, {"DISTANCE_50KM", long50}, {"NIGHT_BIRD", night}}) {
            JsonObject item = new JsonObject();
            item.addProperty("code", (String) badge[0]);
            item.addProperty("count", (Integer) badge[1]);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("conditional_badges", list);
        return result;
    }
}
