/*
 * Stand-in for the app's own backend (stubs/): geocoding, which no served package does here.
 * Autocomplete answers the places the server knows whose name holds the typed text (user places,
 * POIs, stations, parkings), a typed "lat,lon" as that point, and the typed text itself as a place
 * derived from it: a point set by the text's hash within 5 km of the given location, so the same
 * words always lead to the same place. Reverse geocoding names the nearest known place within
 * 50 m, else the point's coordinates.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import fr.nornetor.stubs.backend.BackendStore.Table;

final class Geocoder {

    private static final Table[] NAMED = {Table.PLACES, Table.POIS, Table.BIKE_STATIONS, Table.PARKINGS};

    private Geocoder() {
    }

    private static String name(JsonObject row) {
        String name = JsonKit.string(row, "title", "label", "name");
        return name == null || name.isEmpty() ? JsonKit.string(row, "address") : name;
    }

    static JsonArray autocomplete(BackendStore store, Call call) {
        String input = call.param("input");
        if (input == null || input.trim().isEmpty()) throw Reply.fail(400, "input is required");
        input = input.trim();
        Double lat = call.paramDouble("latitude"), lon = call.paramDouble("longitude");
        double[] near = lat != null && lon != null ? new double[]{lat, lon} : null;
        int size = call.paramInt("result_size", 5);
        List<JsonObject> results = new ArrayList<>();
        double[] typed = JsonKit.point(new com.google.gson.JsonPrimitive(input));
        if (typed != null && Math.abs(typed[0]) <= 90 && Math.abs(typed[1]) <= 180) {
            results.add(result(input, "", typed, near));
        }
        String needle = input.toLowerCase(Locale.ROOT);
        BackendStore.Account me = store.byToken(call.header("Authorization"));
        synchronized (store.lock) {
            for (Table table : NAMED) {
                // a user's own places only
                for (JsonObject row : table == Table.PLACES ? store.rows(table).ownedBy(me == null ? -1 : me.id) : store.rows(table).all()) {
                    String name = name(row);
                    String address = JsonKit.string(row, "address");
                    double[] p = JsonKit.point(row);
                    if (p == null || name == null) continue;
                    if (name.toLowerCase(Locale.ROOT).contains(needle)
                            || (address != null && address.toLowerCase(Locale.ROOT).contains(needle))) {
                        results.add(result(name, address == null ? "" : address, p, near));
                    }
                }
            }
        }
        if (near != null) results.sort(Comparator.comparingLong(r -> r.get("distance").getAsLong()));
        if (typed == null) {
            double[] origin = near != null ? near : new double[]{0, 0};
            int hash = input.toLowerCase(Locale.ROOT).hashCode();
            double bearing = Math.floorMod(hash, 360);
            double distance = 500 + Math.floorMod(hash / 360, 4500);
            results.add(result(input, "stand-in geocoder", Geo.destination(origin, bearing, distance), near));
        }
        JsonArray answer = new JsonArray();
        for (JsonObject result : results.subList(0, Math.min(size, results.size()))) answer.add(result);
        return answer;
    }

    private static JsonObject result(String main, String secondary, double[] p, double[] near) {
        JsonObject result = new JsonObject();
        result.addProperty("main_text", main);
        result.addProperty("secondary_text", secondary);
        result.addProperty("distance", near == null ? 0 : Math.round(Geo.distance(near, p)));
        JsonArray location = new JsonArray();
        location.add(p[0]);
        location.add(p[1]);
        result.add("location", location);
        result.addProperty("osm_key", "");
        result.addProperty("osm_value", "");
        return result;
    }

    static JsonObject reverse(BackendStore store, Call call) {
        Double lat = call.paramDouble("latitude"), lon = call.paramDouble("longitude");
        if (lat == null || lon == null) throw Reply.fail(400, "latitude and longitude are required");
        double[] point = {lat, lon};
        JsonObject nearest = null;
        double best = 50;
        BackendStore.Account me = store.byToken(call.header("Authorization"));
        synchronized (store.lock) {
            for (Table table : NAMED) {
                for (JsonObject row : table == Table.PLACES ? store.rows(table).ownedBy(me == null ? -1 : me.id) : store.rows(table).all()) {
                    double[] p = JsonKit.point(row);
                    if (p != null && name(row) != null && Geo.distance(point, p) <= best) {
                        best = Geo.distance(point, p);
                        nearest = row;
                    }
                }
            }
        }
        JsonObject address = new JsonObject();
        String coordinates = String.format(Locale.ROOT, "%.5f, %.5f", lat, lon);
        String title = nearest == null ? coordinates : name(nearest);
        String street = nearest == null ? null : JsonKit.string(nearest, "address");
        address.addProperty("address", street == null ? coordinates : street);
        address.add("streetNumber", null);
        address.addProperty("streetName", street);
        address.addProperty("city", nearest == null ? null : JsonKit.string(nearest, "city"));
        address.add("postalCode", null);
        address.add("country", null);
        address.addProperty("title", title);
        return address;
    }
}
