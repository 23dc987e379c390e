/*
 * Stand-in for the app's own backend (stubs/): content the app reads (POIs and their categories
 * and labels, bike stations, providers and availabilities, parkings, rides, ride sets and themes,
 * urban areas) and the hazard reports and reviews users post, plus the geocoder stand-in. Content
 * rows are those added with BackendStore.insert(), kept in the app's wire form; lists are filtered
 * by the request's bounds, distance, ids, text, themes and categories, and cut to the fields a
 * "query={a,b}" parameter names.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fr.nornetor.stubs.backend.BackendStore.Account;
import fr.nornetor.stubs.backend.BackendStore.Table;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(Router router, BackendStore store) {
        // POIs
        for (String version : new String[]{"v1", "v2"}) {
            list(router, store, "api/" + version + "/pois", Table.POIS, false, ContentRoutes::poi);
            router.get("api/" + version + "/pois/{id}", call -> Reply.json(poi(store, one(store, Table.POIS, call))));
        }
        list(router, store, "api/v1/poi_categories", Table.POI_CATEGORIES, false, null);
        list(router, store, "api/v1/poi_labels", Table.POI_LABELS, false, null);
        list(router, store, "api/v2/geoagglos", Table.GEO_AGGLOS, false, null);

        // bike stations
        for (String version : new String[]{"v1", "v2"}) {
            list(router, store, "api/" + version + "/bikestations", Table.BIKE_STATIONS, false, ContentRoutes::station);
            router.get("api/" + version + "/bikestations/{id}", call -> Reply.json(station(store, one(store, Table.BIKE_STATIONS, call))));
            router.get("api/" + version + "/bikestationsproviders", call -> Reply.json(providers(store)));
        }
        list(router, store, "api/v1/bikestationsavailabilities", Table.BIKE_STATIONS, false, ContentRoutes::availability);
        router.get("api/v1/bikestationsavailabilities/{id}", call -> Reply.json(availability(store, one(store, Table.BIKE_STATIONS, call))));

        // parkings
        list(router, store, "api/v1/parkings", Table.PARKINGS, false, ContentRoutes::parking);
        router.get("api/v1/parkings/{id}", call -> Reply.json(parking(store, one(store, Table.PARKINGS, call))));

        // rides, ride sets, themes
        list(router, store, "api/v1/rides", Table.RIDES, false, null);
        list(router, store, "api/v2/rides", Table.RIDES, true, null);
        for (String version : new String[]{"v1", "v2"}) {
            router.get("api/" + version + "/rides/{id}", call -> Reply.json(one(store, Table.RIDES, call)));
        }
        list(router, store, "api/v1/ridesets", Table.RIDE_SETS, false, null);
        router.get("api/v1/ridesets/{id}", call -> Reply.json(one(store, Table.RIDE_SETS, call)));
        list(router, store, "api/v1/ride_themes", Table.RIDE_THEMES, false, null);

        // hazard reports and reviews
        list(router, store, "api/v2/report_types", Table.REPORT_TYPES, false, null);
        list(router, store, "api/v3/report_sources", Table.REPORT_SOURCES, false, null);
        router.get("api/v3/report_sources/{id}", call -> Reply.json(one(store, Table.REPORT_SOURCES, call)));
        list(router, store, "api/v2/reports", Table.REPORTS, false, ContentRoutes::report);
        list(router, store, "api/v3/reports", Table.REPORTS, true, ContentRoutes::report);
        router.get("api/v2/reports/{id}", call -> Reply.json(report(store, one(store, Table.REPORTS, call))));
        router.post("api/v2/reports", call -> createReport(store, call));
        router.get("api/v2/reviews", call -> reviews(store, call));
        router.post("api/v2/reviews", call -> createReview(store, call));

        // geocoder stand-in
        router.get("api/v2/geocoder/autocomplete", call -> Reply.json(Geocoder.autocomplete(store, call)));
        router.get("api/v2/geocoder/reverse", call -> Reply.json(Geocoder.reverse(store, call)));
    }

    interface Decorator {
        JsonObject apply(BackendStore store, JsonObject row);
    }

    private static void list(Router router, BackendStore store, String path, Table table, boolean paginated, Decorator decorator) {
        router.get(path, call -> {
            JsonArray rows = select(store, call, table, decorator);
            return Reply.json(paginated ? JsonKit.page(call, rows) : rows);
        });
    }

    static JsonObject one(BackendStore store, Table table, Call call) {
        synchronized (store.lock) {
            JsonObject row = store.rows(table).get(call.varLong("id"));
            if (row == null) throw Reply.fail(404, "no such item: " + call.var("id"));
            return row.deepCopy();
        }
    }

    /** Comma list or repeated parameter values, trimmed. */
    static List<String> values(Call call, String... names) {
        List<String> values = new ArrayList<>();
        for (String name : names) {
            for (String value : call.params(name)) {
                for (String piece : value.split(",")) {
                    if (!piece.trim().isEmpty()) values.add(piece.trim());
                }
            }
        }
        return values;
    }

    /** The rows of a table that the request's filters keep, decorated and cut to its fields. */
    static JsonArray select(BackendStore store, Call call, Table table, Decorator decorator) {
        List<JsonObject> rows = new ArrayList<>();
        Account me = store.byToken(call.header("Authorization"));
        synchronized (store.lock) {
            BackendStore.Rows all = store.rows(table);
            for (JsonObject row : all.all()) {
                if ("true".equalsIgnoreCase(call.param("edition"))
                        && (me == null || all.owner(row.get("id").getAsLong()) != me.id)) continue;
                rows.add(decorator == null ? row.deepCopy() : decorator.apply(store, row.deepCopy()));
            }
        }
        Double west = call.paramDouble("west"), east = call.paramDouble("east");
        Double north = call.paramDouble("north"), south = call.paramDouble("south");
        if (west != null && east != null && north != null && south != null) {
            rows.removeIf(row -> {
                double[] p = JsonKit.point(row);
                return p == null || p[0] < south || p[0] > north || p[1] < west || p[1] > east;
            });
        }
        double[] closeTo = null;
        String close = call.param("close_to");
        if (close != null && close.contains(",")) {
            String[] parts = close.split(",");
            closeTo = new double[]{Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())};
            double radius = call.paramInt("close_to_radius", Integer.MAX_VALUE);
            double[] centre = closeTo;
            rows.removeIf(row -> {
                double[] p = JsonKit.point(row);
                return p == null || Geo.distance(centre, p) > radius;
            });
        }
        List<String> ids = values(call, "id", "ids");
        // An id list sent empty (a user with no favourites) matches no row.
        if (!ids.isEmpty() || call.param("id") != null || call.param("ids") != null) rows.removeIf(row -> !ids.contains(row.get("id").getAsString()));
        String text = call.param("search");
        String query = call.param("query");
        if (query != null && !query.startsWith("{") && !query.isEmpty()) text = query;
        if (text != null && !text.isEmpty()) {
            String needle = text.toLowerCase();
            rows.removeIf(row -> {
                for (String key : new String[]{"title", "label", "description", "address", "name"}) {
                    String value = JsonKit.string(row, key);
                    if (value != null && value.toLowerCase().contains(needle)) return false;
                }
                return true;
            });
        }
        List<String> themes = values(call, "themes");
        if (!themes.isEmpty()) rows.removeIf(row -> !anyId(row.get("themes"), themes));
        List<String> categories = values(call, "category_codes", "category_code", "categories");
        if (!categories.isEmpty()) {
            Set<String> categoryIds = categoryIds(store, categories);
            rows.removeIf(row -> !anyId(row.get("categories"), new ArrayList<>(categoryIds)));
        }
        List<String> typeCodes = values(call, "type_code", "report_type_codes");
        if (!typeCodes.isEmpty()) rows.removeIf(row -> !typeCodes.contains(JsonKit.string(row, "report_type_code")));
        String creator = call.param("creatorId");
        if (creator != null) rows.removeIf(row -> !creator.equals(JsonKit.string(row, "creator_id")));
        String geometry = call.param("geometry");
        if (geometry != null && !geometry.isEmpty()) {
            List<double[]> line = TraceRoutes.geometry(new com.google.gson.JsonPrimitive(geometry));
            rows.removeIf(row -> {
                double[] p = JsonKit.point(row);
                return p == null || distanceToLine(p, line) > 100;
            });
        }
        Double minDistance = call.paramDouble("min_distance"), maxDistance = call.paramDouble("max_distance");
        if (minDistance != null) rows.removeIf(row -> JsonKit.longOf(row, "distance", 0) < minDistance);
        if (maxDistance != null) rows.removeIf(row -> JsonKit.longOf(row, "distance", 0) > maxDistance);
        order(rows, call.param("ordering"), closeTo);
        Set<String> fields = fields(query);
        JsonArray result = new JsonArray();
        for (JsonObject row : rows) {
            if (fields != null) row.keySet().removeIf(key -> !fields.contains(key) && !key.equals("id"));
            row.remove("creator_id");
            result.add(row);
        }
        return result;
    }

    private static void order(List<JsonObject> rows, String ordering, double[] closeTo) {
        if (ordering == null || ordering.isEmpty()) return;
        boolean descending = ordering.startsWith("-");
        String key = descending ? ordering.substring(1) : ordering;
        Comparator<JsonObject> comparator;
        if (key.startsWith("distance_from") && closeTo != null) {
            comparator = Comparator.comparingDouble(row -> Geo.distance(closeTo, JsonKit.point(row)));
        } else if (key.equals("id") || key.equals("distance") || key.equals("order_atob")) {
            comparator = Comparator.comparingDouble(row -> JsonKit.number(row, key) == null ? 0 : JsonKit.number(row, key));
        } else {
            comparator = Comparator.comparing(row -> String.valueOf(JsonKit.string(row, key)));
        }
        rows.sort(descending ? comparator.reversed() : comparator);
    }

    /** "{id,location,capacity}" gives those names; anything else gives null (all fields). */
    private static Set<String> fields(String query) {
        if (query == null || !query.startsWith("{")) return null;
        return new HashSet<>(Arrays.asList(query.replaceAll("[{}\\s]", "").split(",")));
    }

    private static boolean anyId(JsonElement element, List<String> ids) {
        if (element == null || element.isJsonNull()) return false;
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) if (anyId(item, ids)) return true;
            return false;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            return ids.contains(JsonKit.string(object, "id")) || ids.contains(JsonKit.string(object, "code"));
        }
        return ids.contains(element.getAsString());
    }

    /** POI category ids of the asked codes (the app's PoiCategory ids, or the categories added). */
    private static Set<String> categoryIds(BackendStore store, List<String> codes) {
        Set<String> ids = new HashSet<>();
        String[] known = {"1:ACCOMODATION", "2:CAMPING", "3:HOTEL", "4:RESIDENCE", "5:HOLIDAY_VILLAGE", "6:BnB",
                "7:RESTAURANT", "8:TO_DO_TO_SEE", "9:SMALL_HERITAGE", "10:GARDEN", "11:MUSEUM", "12:USEFUL",
                "13:BICYCLE_RENTAL", "14:BICYCLE_REPAIR", "15:BICYCLE_PUMP", "16:BICYCLE_HOME", "17:CAVE",
                "18:DRINKING_WATER", "19:VIEWPOINT", "22:BEACH", "29:SPORT", "30:LEISURE_PARK", "31:TOILETS",
                "32:PICNIC", "33:COLLECTIVE", "34:ANTICS", "35:REMARKABLE_CITY", "36:RELIGIOUS", "37:CASTLE",
                "38:RUINS", "39:TOURISM_OFFICE", "40:INDUSTRY", "41:CHARGING_STATION"};
        for (String entry : known) {
            String[] idCode = entry.split(":");
            if (codes.contains(idCode[1]) || codes.contains(idCode[0])) ids.add(idCode[0]);
        }
        synchronized (store.lock) {
            for (JsonObject category : store.rows(Table.POI_CATEGORIES).all()) {
                if (codes.contains(JsonKit.string(category, "code"))) ids.add(category.get("id").getAsString());
            }
        }
        ids.addAll(codes);
        return ids;
    }

    /** Shortest distance (m) from a point to a polyline, on a local flat projection. */
    static double distanceToLine(double[] p, List<double[]> line) {
        if (line.isEmpty()) return Double.MAX_VALUE;
        if (line.size() == 1) return Geo.distance(p, line.get(0));
        double best = Double.MAX_VALUE;
        double scale = Math.cos(Math.toRadians(p[0]));
        for (int i = 1; i < line.size(); i++) {
            double[] a = line.get(i - 1), b = line.get(i);
            double ax = (a[1] - p[1]) * scale, ay = a[0] - p[0];
            double bx = (b[1] - p[1]) * scale, by = b[0] - p[0];
            double dx = bx - ax, dy = by - ay;
            double length = dx * dx + dy * dy;
            double t = length == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / length));
            double x = ax + t * dx, y = ay + t * dy;
            best = Math.min(best, Math.toRadians(Math.sqrt(x * x + y * y)) * Geo.EARTH_RADIUS);
        }
        return best;
    }

    // ---------------------------------------------------------------- wire forms

    private static void geoJson(JsonObject row, String key) {
        double[] p = JsonKit.point(row.get(key));
        if (p == null && key.equals("location")) p = JsonKit.point(row.get("geo_point"));
        if (p == null && key.equals("geo_point")) p = JsonKit.point(row.get("location"));
        if (p != null) row.add(key, JsonKit.geoJsonPoint(p));
    }

    private static JsonObject poi(BackendStore store, JsonObject poi) {
        geoJson(poi, "geo_point");
        if (!poi.has("categories")) poi.add("categories", new JsonArray());
        return poi;
    }

    /** A station in both the Gson form (availableBikes, vlsProvider) and the Ktor one. */
    private static JsonObject station(BackendStore store, JsonObject station) {
        geoJson(station, "location");
        long classic = JsonKit.longOf(station, "availableClassicBikes", -1);
        long electric = JsonKit.longOf(station, "availableEBikes", 0);
        long bikes = JsonKit.longOf(station, "availableBikes", -1);
        if (classic < 0) {
            classic = Math.max(0, bikes - electric);
            station.addProperty("availableClassicBikes", classic);
        }
        if (!station.has("availableEBikes")) station.addProperty("availableEBikes", electric);
        station.addProperty("availableBikes", classic + electric);
        if (!station.has("availablePlaces")) {
            station.addProperty("availablePlaces", Math.max(0, JsonKit.longOf(station, "capacity", 0) - classic - electric));
        }
        if (!station.has("status")) station.addProperty("status", "OPEN");
        if (!station.has("updated")) station.addProperty("updated", JsonKit.now());
        if (!station.has("label")) station.addProperty("label", "");
        if (!station.has("number")) station.addProperty("number", station.get("id").getAsString());
        return station;
    }

    private static JsonObject availability(BackendStore store, JsonObject row) {
        JsonObject station = station(store, row);
        JsonObject availability = new JsonObject();
        for (String key : new String[]{"id", "capacity", "updated", "availableBikes", "availablePlaces",
                "availableClassicBikes", "availableEBikes", "status", "location"}) {
            if (station.has(key)) availability.add(key, station.get(key));
        }
        return availability;
    }

    private static JsonArray providers(BackendStore store) {
        JsonArray result = new JsonArray();
        synchronized (store.lock) {
            for (JsonObject provider : store.rows(Table.BIKE_STATION_PROVIDERS).all()) {
                JsonObject copy = provider.deepCopy();
                int count = 0;
                for (JsonObject station : store.rows(Table.BIKE_STATIONS).all()) {
                    if (provider.get("id").getAsString().equals(JsonKit.string(station, "vlsProvider"))) count++;
                }
                copy.addProperty("nbStations", count);
                result.add(copy);
            }
        }
        return result;
    }

    /** A parking in both key styles: isPayant / is_payant, isStation / is_station. */
    private static JsonObject parking(BackendStore store, JsonObject parking) {
        geoJson(parking, "location");
        String[][] pairs = {{"isPayant", "is_payant"}, {"isStation", "is_station"}, {"isSheltered", "is_sheltered"}};
        for (String[] pair : pairs) {
            boolean value = JsonKit.bool(parking, pair[0], JsonKit.bool(parking, pair[1], false));
            parking.addProperty(pair[0], value);
            parking.addProperty(pair[1], value);
        }
        if (!parking.has("capacity")) parking.addProperty("capacity", 0);
        return parking;
    }

    /** A report as read back: report_type_code from its type, creator as {username}. */
    private static JsonObject report(BackendStore store, JsonObject report) {
        geoJson(report, "geo_point");
        String typeId = JsonKit.string(report, "type");
        synchronized (store.lock) {
            for (JsonObject type : store.rows(Table.REPORT_TYPES).all()) {
                if (type.get("id").getAsString().equals(typeId)) report.add("report_type_code", type.get("code"));
            }
        }
        return report;
    }

    private static Reply createReport(BackendStore store, Call call) {
        Account account = AccountRoutes.me(store, call);
        JsonObject sent;
        String photo = null;
        if (Multipart.is(call)) {
            Map<String, Multipart.Part> parts = Multipart.parse(call);
            Multipart.Part part = parts.get("report");
            if (part == null) throw Reply.fail(400, "the report part is missing");
            sent = JsonParser.parseString(part.text()).getAsJsonObject();
            Multipart.Part file = parts.get("photo");
            if (file != null && file.data.length > 0) {
                photo = store.addPhoto("reports", file.data, file.contentType, file.fileName);
            }
        } else {
            sent = call.object();
        }
        double[] point = JsonKit.point(sent.get("geo_point"));
        if (point == null) throw Reply.fail(400, "a report needs a geo_point");
        String type = JsonKit.string(sent, "type");
        synchronized (store.lock) {
            if (!store.rows(Table.REPORT_TYPES).all().isEmpty()
                    && (type == null || store.rows(Table.REPORT_TYPES).get(Long.parseLong(type)) == null)) {
                throw Reply.fail(400, "unknown report type: " + type);
            }
        }
        JsonObject report = new JsonObject();
        for (String key : new String[]{"description", "address", "type", "computed_route_id", "tags", "start_date", "end_date"}) {
            report.add(key, sent.has(key) ? sent.get(key) : null);
        }
        report.add("geo_point", JsonKit.geoJsonPoint(point));
        report.addProperty("created", JsonKit.now());
        report.addProperty("updated", JsonKit.now());
        report.addProperty("status", "OPEN");
        JsonObject creator = new JsonObject();
        creator.add("username", account.user.get("username"));
        report.add("creator", creator);
        report.addProperty("creator_id", String.valueOf(account.id));
        report.addProperty("photo", photo);
        report.addProperty("source", "APP");
        store.insert(Table.REPORTS, account.id, report);
        JsonObject answer = report(store, report.deepCopy());
        answer.remove("creator_id");
        return Reply.json(201, answer);
    }

    private static Reply reviews(BackendStore store, Call call) {
        Account me = store.byToken(call.header("Authorization"));
        JsonArray result = new JsonArray();
        synchronized (store.lock) {
            BackendStore.Rows rows = store.rows(Table.REVIEWS);
            for (JsonObject review : rows.all()) {
                boolean keep = true;
                for (String[] filter : new String[][]{{"report_id", "report"}, {"ride_id", "ride"}, {"rideset_id", "rideset"}, {"poi_id", "poi"}}) {
                    String wanted = call.param(filter[0]);
                    if (wanted != null && !wanted.isEmpty() && !wanted.equals(JsonKit.string(review, filter[1]))) keep = false;
                }
                if (!keep) continue;
                JsonObject copy = review.deepCopy();
                copy.addProperty("is_creator", me != null && rows.owner(review.get("id").getAsLong()) == me.id);
                result.add(copy);
            }
        }
        return Reply.json(result);
    }

    private static Reply createReview(BackendStore store, Call call) {
        Account account = AccountRoutes.me(store, call);
        JsonObject sent = call.object();
        JsonObject review = new JsonObject();
        review.add("rating", sent.get("rating"));
        review.add("comment", sent.get("comment"));
        for (String key : new String[]{"report", "poi", "ride", "rideset"}) {
            JsonElement value = sent.get(key);
            review.add(key, value == null || value.isJsonNull() ? null : new com.google.gson.JsonPrimitive(value.getAsString()));
        }
        review.add("creator", account.user.get("username"));
        review.addProperty("created", JsonKit.now());
        review.addProperty("updated", JsonKit.now());
        review.addProperty("publicationStatus", "PUBLISHED");
        store.insert(Table.REVIEWS, account.id, review);
        JsonObject answer = review.deepCopy();
        answer.addProperty("is_creator", true);
        return Reply.json(201, answer);
    }

}
