/*
 * Stand-in for the app's own backend (stubs/): computed routes (the routing stand-in in
 * Routing), route details by id, saved routes with their weather alerts, route feedback, waypoint
 * reordering and weather on a route (computed from position and time in Weather).
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import fr.nornetor.stubs.backend.BackendStore.Account;
import fr.nornetor.stubs.backend.BackendStore.Table;

final class ItineraryRoutes {

    /** Computed routes kept for their details and for saving; the oldest go first. */
    private static final int KEPT_ROUTES = 500;

    private ItineraryRoutes() {
    }

    static void register(Router router, BackendStore store) {
        for (String version : new String[]{"v1", "v2", "v3"}) {
            router.post("api/" + version + "/computedroutes", call -> computeRoutes(store, call));
            router.post("api/" + version + "/computedroutes_to_geometry", call -> computeRoutes(store, call));
            router.get("api/" + version + "/computedroutes/{routeId}", call -> {
                JsonArray answer = new JsonArray();
                answer.add(computedRoute(store, call.var("routeId")));
                return Reply.json(answer);
            });
        }
        router.post("api/v2/route_reorder", call -> Reply.json(Routing.reorder(call.object())));

        // saved routes
        router.post("api/v2/routes", call -> saveRoute(store, call));
        router.get("api/v2/routes", call -> Reply.json(savedRoutes(store, null, call.params("ids"))));
        router.get("api/v2/routes/{id}", call -> Reply.json(savedRoute(store, call)));
        router.put("api/v2/routes/{id}", call -> updateRoute(store, call));
        router.delete("api/v2/routes/{id}", call -> {
            Account account = AccountRoutes.me(store, call);
            JsonObject route = savedRoute(store, call);
            if (store.rows(Table.ROUTES).owner(route.get("id").getAsLong()) != account.id) throw Reply.fail(403, "not your route");
            store.remove(Table.ROUTES, route.get("id").getAsLong());
            return Reply.empty();
        });
        router.get("api/v2/users/{userId}/routes", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(savedRoutes(store, account, call.params("ids")));
        });

        // weather alerts of a saved route
        String alerts = "api/v2/users/{userId}/routes/{routeId}/weather_alerts";
        router.get(alerts, call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            long routeId = call.varLong("routeId");
            return Reply.json(JsonKit.filter(store.rows(Table.WEATHER_ALERTS).ownedBy(account.id),
                    alert -> JsonKit.longOf(alert, "itinerary", -1) == routeId));
        });
        router.post(alerts, call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            JsonObject alert = call.object().deepCopy();
            alert.remove("id");
            alert.addProperty("itinerary", call.varLong("routeId"));
            store.insert(Table.WEATHER_ALERTS, account.id, alert);
            return Reply.json(201, alert);
        });
        router.put(alerts + "/{alertId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            synchronized (store.lock) {
                JsonObject alert = ownedRow(store, Table.WEATHER_ALERTS, call.varLong("alertId"), account);
                for (java.util.Map.Entry<String, JsonElement> entry : call.object().entrySet()) {
                    if (!entry.getKey().equals("id") && !entry.getKey().equals("itinerary")) alert.add(entry.getKey(), entry.getValue());
                }
                return Reply.json(alert.deepCopy());
            }
        });
        router.delete(alerts + "/{alertId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            ownedRow(store, Table.WEATHER_ALERTS, call.varLong("alertId"), account);
            store.remove(Table.WEATHER_ALERTS, call.varLong("alertId"));
            return Reply.empty();
        });

        // feedback on a computed route
        router.post("api/v2/route_reports", call -> {
            Account account = store.byToken(call.header("Authorization"));
            JsonObject report = call.object().deepCopy();
            report.remove("id");
            report.addProperty("created", JsonKit.now());
            store.insert(Table.ROUTE_REPORTS, account == null ? 0 : account.id, report);
            return Reply.json(201, report);
        });

        for (String version : new String[]{"v1", "v2", "v3"}) {
            router.post("api/" + version + "/weather_on_route", call -> Reply.json(Weather.onRoute(store, call.object())));
        }
    }

    static JsonObject ownedRow(BackendStore store, Table table, long id, Account account) {
        BackendStore.Rows rows = store.rows(table);
        synchronized (store.lock) {
            JsonObject row = rows.get(id);
            if (row == null) throw Reply.fail(404, "no such item: " + id);
            if (rows.owner(id) != account.id) throw Reply.fail(403, "not yours");
            return row;
        }
    }

    private static Reply computeRoutes(BackendStore store, Call call) {
        JsonObject body = call.object();
        Routing.Request request = Routing.Request.read(body);
        String single = call.param("single_result");
        boolean singleResult = single != null ? Boolean.parseBoolean(single) : !request.alternatives;
        List<JsonObject> itineraries = Routing.compute(store, request, singleResult);
        JsonArray answer = new JsonArray();
        synchronized (store.lock) {
            for (JsonObject itinerary : itineraries) {
                store.computedRoutes.put(itinerary.get("id").getAsString(), itinerary);
                answer.add(itinerary.deepCopy());
            }
            Iterator<String> oldest = store.computedRoutes.keySet().iterator();
            while (store.computedRoutes.size() > KEPT_ROUTES) {
                oldest.next();
                oldest.remove();
            }
        }
        return Reply.json(answer);
    }

    private static JsonObject computedRoute(BackendStore store, String id) {
        synchronized (store.lock) {
            JsonObject route = store.computedRoutes.get(id);
            if (route == null) {
                // a saved route's computed route stays readable after the cache let it go
                for (JsonObject saved : store.rows(Table.ROUTES).all()) {
                    if (id.equals(JsonKit.string(saved, "computedRouteId"))) {
                        route = saved.deepCopy();
                        route.addProperty("id", id);
                        for (String key : new String[]{"computedRouteId", "description", "type"}) route.remove(key);
                    }
                }
            }
            if (route == null) throw Reply.fail(404, "no such computed route: " + id);
            return route.deepCopy();
        }
    }

    /**
     * Saves a route: the computed route named by computedRouteId when it is known, else a route
     * computed through the given waypoints. The saved route is the itinerary itself plus its saved
     * id (a string, read both as the itinerary id and as the saved id), description and type.
     */
    private static Reply saveRoute(BackendStore store, Call call) {
        Account account = AccountRoutes.me(store, call);
        JsonObject payload = call.object();
        String computedRouteId = JsonKit.string(payload, "computedRouteId", "computed_route_id");
        JsonObject itinerary = null;
        synchronized (store.lock) {
            if (computedRouteId != null && store.computedRoutes.containsKey(computedRouteId)) {
                itinerary = store.computedRoutes.get(computedRouteId).deepCopy();
            }
        }
        if (itinerary == null) {
            JsonObject request = new JsonObject();
            request.add("waypoints", payload.has("waypoints") ? payload.get("waypoints") : new JsonArray());
            itinerary = Routing.compute(store, Routing.Request.read(request), true).get(0);
            synchronized (store.lock) {
                store.computedRoutes.put(itinerary.get("id").getAsString(), itinerary.deepCopy());
            }
        }
        JsonObject saved = itinerary.deepCopy();
        saved.addProperty("computedRouteId", itinerary.get("id").getAsString());
        saved.add("description", payload.get("description"));
        String type = JsonKit.string(payload, "type");
        saved.addProperty("type", type == null ? "USER" : type);
        saved.remove("id");
        long id = store.insert(Table.ROUTES, account.id, saved);
        saved.addProperty("id", String.valueOf(id));
        return Reply.json(201, saved);
    }

    private static JsonObject withStringId(JsonObject saved) {
        JsonObject copy = saved.deepCopy();
        copy.addProperty("id", String.valueOf(saved.get("id").getAsLong()));
        return copy;
    }

    private static JsonArray savedRoutes(BackendStore store, Account owner, List<String> ids) {
        JsonArray answer = new JsonArray();
        synchronized (store.lock) {
            BackendStore.Rows rows = store.rows(Table.ROUTES);
            List<JsonObject> routes = owner == null ? rows.all() : rows.ownedBy(owner.id);
            for (JsonObject route : routes) {
                String id = String.valueOf(route.get("id").getAsLong());
                if (ids.isEmpty() || ids.contains(id)) answer.add(withStringId(route));
            }
        }
        return answer;
    }

    private static JsonObject savedRoute(BackendStore store, Call call) {
        synchronized (store.lock) {
            JsonObject route = store.rows(Table.ROUTES).get(call.varLong("id"));
            if (route == null) throw Reply.fail(404, "no such route");
            return withStringId(route);
        }
    }

    private static Reply updateRoute(BackendStore store, Call call) {
        Account account = AccountRoutes.me(store, call);
        JsonObject payload = call.object();
        synchronized (store.lock) {
            JsonObject route = ownedRow(store, Table.ROUTES, call.varLong("id"), account);
            if (payload.has("description")) route.add("description", payload.get("description"));
            return Reply.json(withStringId(route));
        }
    }

}
