/*
 * Stand-in for the app's own backend (stubs/): the user's places (home, work, favourites), favourite
 * bike stations and favourite rides, kept per user.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonObject;

import fr.nornetor.stubs.backend.BackendStore.Account;
import fr.nornetor.stubs.backend.BackendStore.Table;

final class FavoriteRoutes {

    private FavoriteRoutes() {
    }

    static void register(Router router, BackendStore store) {
        String places = "api/v1/users/{userId}/places";
        router.get(places, call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(JsonKit.array(store.rows(Table.PLACES).ownedBy(account.id)));
        });
        router.post(places, call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            JsonObject place = place(call.object(), new JsonObject());
            store.insert(Table.PLACES, account.id, place);
            return Reply.json(201, place.deepCopy());
        });
        router.get(places + "/{placeId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(ItineraryRoutes.ownedRow(store, Table.PLACES, call.varLong("placeId"), account).deepCopy());
        });
        router.put(places + "/{placeId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            synchronized (store.lock) {
                JsonObject place = ItineraryRoutes.ownedRow(store, Table.PLACES, call.varLong("placeId"), account);
                return Reply.json(place(call.object(), place).deepCopy());
            }
        });
        router.delete(places + "/{placeId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            ItineraryRoutes.ownedRow(store, Table.PLACES, call.varLong("placeId"), account);
            store.remove(Table.PLACES, call.varLong("placeId"));
            return Reply.empty();
        });

        favourites(router, store, "api/v2/users/{userId}/bike_stations", Table.USER_BIKE_STATIONS, "bike_station_id", "bike_station_id");
        favourites(router, store, "api/v2/users/{userId}/rides", Table.USER_RIDES, "ride_id", "ride");
    }

    /**
     * A place as the app reads it: id, title, address, type (HOME, WORK, OTHER) and geo_point as
     * GeoJSON, whatever point form was sent.
     */
    private static JsonObject place(JsonObject sent, JsonObject place) {
        if (sent.has("title")) place.add("title", sent.get("title"));
        if (sent.has("address")) place.add("address", sent.get("address"));
        String type = JsonKit.string(sent, "type");
        if (type != null) place.addProperty("type", type.toUpperCase());
        else if (!place.has("type")) place.addProperty("type", "OTHER");
        double[] point = JsonKit.point(sent.has("geo_point") ? sent.get("geo_point") : sent.get("geoPoint"));
        if (point != null) place.add("geo_point", JsonKit.geoJsonPoint(point));
        if (!place.has("geo_point")) throw Reply.fail(400, "a place needs a geo_point");
        if (!place.has("title")) place.add("title", null);
        if (!place.has("address")) place.add("address", null);
        return place;
    }

    /**
     * Favourites that are just ids: posted as {sentKey: id}, read back as {readKey: id}; the DELETE
     * path names the favourite by that id (or by the row's own id).
     */
    private static void favourites(Router router, BackendStore store, String path, Table table, String sentKey, String readKey) {
        router.get(path, call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(JsonKit.array(store.rows(table).ownedBy(account.id)));
        });
        router.post(path, call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            JsonObject sent = call.object();
            Double target = JsonKit.number(sent, sentKey, readKey, "id");
            if (target == null) throw Reply.fail(400, sentKey + " is required");
            synchronized (store.lock) {
                for (JsonObject row : store.rows(table).ownedBy(account.id)) {
                    if (JsonKit.longOf(row, readKey, -1) == target.longValue()) return Reply.json(row.deepCopy());
                }
                JsonObject row = new JsonObject();
                row.addProperty(readKey, target.longValue());
                if (!readKey.equals(sentKey)) row.addProperty(sentKey, target.longValue());
                row.addProperty("created", JsonKit.now());
                store.insert(table, account.id, row);
                return Reply.json(201, row.deepCopy());
            }
        });
        router.delete(path + "/{favoriteId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            long target = call.varLong("favoriteId");
            boolean found = false;
            synchronized (store.lock) {
                for (JsonObject row : store.rows(table).ownedBy(account.id)) {
                    if (JsonKit.longOf(row, readKey, -1) == target || row.get("id").getAsLong() == target) {
                        store.remove(table, row.get("id").getAsLong());
                        found = true;
                    }
                }
            }
            if (!found) throw Reply.fail(404, "no such favourite: " + target);
            return Reply.empty();
        });
    }
}
