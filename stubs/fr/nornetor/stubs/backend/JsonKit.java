/*
 * Stand-in for the app's own backend (stubs/): JSON helpers of the stand-in server (Gson), with
 * the geo point and date forms the app's adapters read.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.function.Predicate;

final class JsonKit {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private JsonKit() {
    }

    static String now() {
        return iso(Instant.now());
    }

    /** "2024-05-01T10:00:00Z": read by joda DateTime, kotlinx Instant and the app's own parsers. */
    static String iso(Instant instant) {
        return instant.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** Reads an ISO date-time (with Z, an offset, or neither: UTC), a date, or epoch millis. */
    static Instant parseInstant(String text) {
        if (text == null || text.isEmpty()) return null;
        String value = text.trim().replace(' ', 'T');
        try {
            return OffsetDateTime.parse(value).toInstant();
        } catch (DateTimeParseException ignored) {
        }
        try {
            return Instant.parse(value);
        } catch (DateTimeParseException ignored) {
        }
        try {
            return Instant.parse(value.length() == 10 ? value + "T00:00:00Z" : value + "Z");
        } catch (DateTimeParseException ignored) {
        }
        try {
            return Instant.ofEpochMilli(Long.parseLong(value));
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    static String string(JsonObject object, String... names) {
        for (String name : names) {
            JsonElement value = object.get(name);
            if (value != null && value.isJsonPrimitive()) return value.getAsString();
        }
        return null;
    }

    static Double number(JsonObject object, String... names) {
        for (String name : names) {
            JsonElement value = object.get(name);
            if (value != null && value.isJsonPrimitive()) {
                try {
                    return value.getAsDouble();
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return null;
    }

    static long longOf(JsonObject object, String name, long fallback) {
        Double value = number(object, name);
        return value == null ? fallback : value.longValue();
    }

    static boolean bool(JsonObject object, String name, boolean fallback) {
        JsonElement value = object.get(name);
        if (value == null || !value.isJsonPrimitive()) return fallback;
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        return primitive.isBoolean() ? primitive.getAsBoolean() : Boolean.parseBoolean(primitive.getAsString());
    }

    /**
     * A point as [latitude, longitude] from any of the forms the app sends: GeoJSON
     * {"coordinates": [lon, lat]}, {"latitude", "longitude"} (also lat/lon/lng), a "lat;lon" or
     * "lat,lon" string, or an object holding one of those under geo_point, location or geoPoint.
     */
    static double[] point(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            String[] parts = element.getAsString().split("[;,]");
            if (parts.length < 2) return null;
            try {
                return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            if (array.size() < 2 || !array.get(0).isJsonPrimitive()) return null;
            return new double[]{array.get(1).getAsDouble(), array.get(0).getAsDouble()};
        }
        JsonObject object = element.getAsJsonObject();
        if (object.has("coordinates")) return point(object.get("coordinates"));
        Double lat = number(object, "latitude", "lat");
        Double lon = number(object, "longitude", "lon", "lng");
        if (lat != null && lon != null) return new double[]{lat, lon};
        for (String nested : new String[]{"geo_point", "geoPoint", "location", "geopoint", "point", "geo_point_center", "geo_point_a", "geo_point_icon"}) {
            if (object.has(nested)) return point(object.get(nested));
        }
        return null;
    }

    /** GeoJSON point, as the Gson GeoPoint adapters and GeoPointFromLocationSerializer read. */
    static JsonObject geoJsonPoint(double latitude, double longitude) {
        JsonObject point = new JsonObject();
        point.addProperty("type", "Point");
        JsonArray coordinates = new JsonArray();
        coordinates.add(longitude);
        coordinates.add(latitude);
        point.add("coordinates", coordinates);
        return point;
    }

    static JsonObject geoJsonPoint(double[] latLon) {
        return latLon == null ? null : geoJsonPoint(latLon[0], latLon[1]);
    }

    /** GeoJSON LineString of [lon, lat] pairs. */
    static JsonObject lineString(List<double[]> points) {
        JsonObject line = new JsonObject();
        line.addProperty("type", "LineString");
        JsonArray coordinates = new JsonArray();
        for (double[] p : points) {
            JsonArray pair = new JsonArray();
            pair.add(p[1]);
            pair.add(p[0]);
            coordinates.add(pair);
        }
        line.add("coordinates", coordinates);
        return line;
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) array.add(item.deepCopy());
        return array;
    }

    static JsonArray filter(Iterable<JsonObject> items, Predicate<JsonObject> keep) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            if (keep.test(item)) array.add(item.deepCopy());
        }
        return array;
    }

    /**
     * One page in the form the app's PaginatedResult reads: count, next, next_path, previous,
     * results. page starts at 1; next_path keeps the path and query with the page moved on.
     */
    static JsonObject page(Call call, JsonArray all, int page, int pageSize) {
        if (page < 1) page = 1;
        if (pageSize < 1) pageSize = 10;
        int from = Math.min(all.size(), (page - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JsonArray results = new JsonArray();
        for (int i = from; i < to; i++) results.add(all.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("count", all.size());
        String next = to < all.size() ? pathWithPage(call, page + 1, pageSize) : null;
        String previous = page > 1 ? pathWithPage(call, page - 1, pageSize) : null;
        String host = "http://" + (call.header("Host") == null ? "localhost" : call.header("Host"));
        result.addProperty("next", next == null ? null : host + next);
        result.addProperty("next_path", next);
        result.addProperty("previous", previous == null ? null : host + previous);
        result.add("results", results);
        return result;
    }

    static JsonObject page(Call call, JsonArray all) {
        return page(call, all, call.paramInt("page", 1), call.paramInt("page_size", 10));
    }

    private static String pathWithPage(Call call, int page, int pageSize) {
        StringBuilder path = new StringBuilder(call.path).append("?page=").append(page)
                .append("&page_size=").append(pageSize);
        call.query.forEach((key, values) -> {
            if (key.equals("page") || key.equals("page_size")) return;
            for (String value : values) {
                path.append('&').append(encode(key)).append('=').append(encode(value));
            }
        });
        return path.toString();
    }

    private static String encode(String text) {
        return java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
    }
}
