/*
 * Stand-in for the app's own backend (stubs/): A/B tests (a visitor gets each test added to
 * AB_TESTS, switched on or off by a draw it keeps; a new account takes over the visitor's draw),
 * and the user's trips, trip steps and POI annotations (USER_TRIPS, USER_TRIP_STEPS with
 * "user_trip", POI_ANNOTATIONS, each added for a user with insertFor()).
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import fr.nornetor.stubs.backend.BackendStore.Account;
import fr.nornetor.stubs.backend.BackendStore.Table;

final class MiscRoutes {

    private static final Random DRAW = new Random();

    private MiscRoutes() {
    }

    static void register(Router router, BackendStore store) {
        router.post("api/v1/ab_testing/preregistration", call -> {
            JsonArray tests = new JsonArray();
            synchronized (store.lock) {
                for (JsonObject test : store.rows(Table.AB_TESTS).all()) {
                    JsonObject drawn = new JsonObject();
                    drawn.add("id", test.get("id"));
                    drawn.add("code", test.get("code"));
                    drawn.addProperty("enabled", DRAW.nextBoolean());
                    tests.add(drawn);
                }
            }
            return Reply.json(tests);
        });
        router.put("api/v1/ab_testing/postregistration", call -> {
            Account account = AccountRoutes.me(store, call);
            JsonElement sent = call.json();
            JsonArray tests = sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
            synchronized (store.lock) {
                account.user.add("ab_tests", tests.deepCopy());
            }
            return Reply.json(tests);
        });
        router.get("api/v1/users/{userId}/ab_tests", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            synchronized (store.lock) {
                JsonElement tests = account.user.get("ab_tests");
                return Reply.json(tests == null ? new JsonArray() : tests.deepCopy());
            }
        });

        router.get("api/v3/users/{userId}/trips", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(JsonKit.array(store.rows(Table.USER_TRIPS).ownedBy(account.id)));
        });
        router.get("api/v2/users/{userId}/trips/{tripId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(ItineraryRoutes.ownedRow(store, Table.USER_TRIPS, call.varLong("tripId"), account).deepCopy());
        });
        router.get("api/v2/users/{userId}/trips/{tripId}/steps", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            long tripId = call.varLong("tripId");
            ItineraryRoutes.ownedRow(store, Table.USER_TRIPS, tripId, account);
            return Reply.json(JsonKit.filter(store.rows(Table.USER_TRIP_STEPS).all(),
                    step -> JsonKit.longOf(step, "user_trip", -1) == tripId));
        });
        router.get("api/v3/users/{userId}/poi_annotations", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(JsonKit.page(call, JsonKit.array(store.rows(Table.POI_ANNOTATIONS).ownedBy(account.id))));
        });
    }
}
