/*
 * Stand-in for the app's own backend (stubs/): the signed-in user's account, parameters and
 * options, account deletion, data download request, logs, push tokens, Garmin link and employee
 * records. The user object carries both the keys the Gson adapters read and those the
 * kotlinx.serialization DTOs read.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import fr.nornetor.stubs.backend.BackendStore.Account;
import fr.nornetor.stubs.backend.BackendStore.Table;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Router router, BackendStore store) {
        router.get("api/v1/users/{userId}", call -> Reply.json(userJson(store, AccountRoutes.owner(store, call, "userId"))));
        router.put("api/v1/users/{userId}", call -> updateUser(store, call));
        router.patch("api/v1/users/{userId}", call -> updateUser(store, call));
        router.delete("api/v1/users/{userId}", call -> deleteAccount(store, call));
        router.get("api/v1/users/{userId}/parameters", call -> Reply.json(part(store, call, "parameters")));
        router.put("api/v1/users/{userId}/parameters", call -> Reply.json(updatePart(store, call, "parameters")));
        router.get("api/v1/users/{userId}/options", call -> Reply.json(part(store, call, "options")));
        router.put("api/v1/users/{userId}/options", call -> Reply.json(updatePart(store, call, "options")));
        router.post("api/v1/users/{userId}/logs", call -> addLogs(store, call));
        router.get("api/v1/users/{userId}/logs", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(JsonKit.array(store.rows(Table.LOGS).ownedBy(account.id)));
        });
        router.post("api/v1/users/{userId}/gdpr", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            JsonObject request = new JsonObject();
            request.addProperty("email", account.email);
            request.addProperty("requested", JsonKit.now());
            synchronized (store.lock) {
                account.user.add("gdpr_request", request);
            }
            return Reply.json(request);
        });
        router.post("api/v1/users/{userId}/device_notification_tokens", call -> addPushToken(store, call));
        router.delete("api/v1/users/{userId}/device_notification_tokens/{token}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            synchronized (store.lock) {
                BackendStore.Rows rows = store.rows(Table.PUSH_TOKENS);
                for (JsonObject row : rows.ownedBy(account.id)) {
                    if (call.var("token").equals(JsonKit.string(row, "token"))) {
                        store.remove(Table.PUSH_TOKENS, row.get("id").getAsLong());
                    }
                }
            }
            return Reply.empty();
        });
        router.get("api/v1/users/{userId}/device_notification_tokens", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(JsonKit.array(store.rows(Table.PUSH_TOKENS).ownedBy(account.id)));
        });
        router.get("api/v1/users/{userId}/employees", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            return Reply.json(JsonKit.array(store.rows(Table.EMPLOYEES).ownedBy(account.id)));
        });
        router.patch("api/v1/users/{userId}/employees/{employeeId}", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            synchronized (store.lock) {
                JsonObject employee = ItineraryRoutes.ownedRow(store, Table.EMPLOYEES, call.varLong("employeeId"), account);
                for (Map.Entry<String, JsonElement> entry : call.object().entrySet()) employee.add(entry.getKey(), entry.getValue());
                return Reply.json(employee.deepCopy());
            }
        });
        // Garmin Connect: "start" gives the page that authorises the link; opening it links the
        // account, as the Garmin consent page would.
        router.post("api/v1/garmin_connect/start", call -> {
            Account account = AccountRoutes.me(store, call);
            JsonObject answer = new JsonObject();
            String host = call.header("Host") == null ? "localhost" : call.header("Host");
            answer.addProperty("garmin_url", "http://" + host + "/api/v1/garmin_connect/authorize?user=" + account.id);
            return Reply.json(answer);
        });
        router.get("api/v1/garmin_connect/authorize", call -> {
            Account account;
            synchronized (store.lock) {
                account = store.accounts.get((long) call.paramInt("user", -1));
                if (account == null) throw Reply.fail(404, "no such user");
                account.garminConnected = true;
            }
            return Reply.text("Garmin Connect is now linked to account " + account.id);
        });
        router.get("api/v1/users/{userId}/garmin_connect", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            if (!account.garminConnected) throw Reply.fail(404, "Garmin Connect is not linked");
            JsonObject params = new JsonObject();
            params.addProperty("oauth_token_authorized", true);
            params.addProperty("activity_api_authorized", true);
            return Reply.json(params);
        });
        router.delete("api/v1/users/{userId}/garmin_connect", call -> {
            Account account = AccountRoutes.owner(store, call, "userId");
            account.garminConnected = false;
            return Reply.empty();
        });
    }

    static JsonObject defaultParameters(long userId) {
        JsonObject parameters = new JsonObject();
        parameters.addProperty("id", userId);
        parameters.addProperty("profile", "MEDIAN");
        parameters.addProperty("bike_type", "TRADITIONAL");
        parameters.addProperty("average_speed", 16);
        parameters.addProperty("e_bike", false);
        return parameters;
    }

    static JsonObject defaultOptions() {
        JsonObject options = new JsonObject();
        for (String name : new String[]{"vocal_guide", "notifications", "vibrations", "automatic_recalcul", "save_traces"}) {
            options.addProperty(name, true);
        }
        for (String name : new String[]{"share_data", "activity_detection", "receive_email", "receive_newsletter"}) {
            options.addProperty(name, false);
        }
        return options;
    }

    /** The user as the app reads it, with stats from the traces the user sent. */
    static JsonObject userJson(BackendStore store, Account account) {
        synchronized (store.lock) {
            JsonObject user = account.user.deepCopy();
            user.remove("gdpr_request");
            long distance = 0;
            for (JsonObject trace : store.rows(Table.TRACES).ownedBy(account.id)) {
                distance += JsonKit.longOf(trace, "distance", 0);
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("distance_total", distance);
            user.add("stats", stats);
            return user;
        }
    }

    private static Reply updateUser(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        JsonObject changes = call.object();
        synchronized (store.lock) {
            for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
                String key = entry.getKey();
                switch (key) {
                    case "username":
                    case "url":
                        if (!entry.getValue().isJsonNull()) account.user.add(key, entry.getValue());
                        break;
                    case "profile_picture":
                        // sent as bytes (a JSON array) or a URL; kept as the picture's data URL
                        account.user.add(key, entry.getValue().isJsonArray()
                                ? new com.google.gson.JsonPrimitive("data:image/jpeg;base64," + base64(entry.getValue().getAsJsonArray()))
                                : entry.getValue());
                        break;
                    case "email":
                        if (!entry.getValue().isJsonNull()) {
                            String email = entry.getValue().getAsString();
                            Account other = store.byEmail(email);
                            if (other != null && other != account) throw Reply.fail(409, "an account already uses this email");
                            account.email = email;
                            account.user.addProperty("email", email);
                        }
                        break;
                    case "parameters":
                    case "options":
                        if (entry.getValue().isJsonObject()) merge(account.user.getAsJsonObject(key), entry.getValue().getAsJsonObject());
                        break;
                    default:
                        break;
                }
            }
            account.user.getAsJsonObject("parameters").addProperty("id", account.id);
        }
        return Reply.json(userJson(store, account));
    }

    private static String base64(JsonArray bytes) {
        byte[] data = new byte[bytes.size()];
        for (int i = 0; i < data.length; i++) data[i] = bytes.get(i).getAsByte();
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    private static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!entry.getValue().isJsonNull() && !entry.getKey().equals("id")) target.add(entry.getKey(), entry.getValue());
        }
    }

    private static JsonObject part(BackendStore store, Call call, String name) {
        Account account = AccountRoutes.owner(store, call, "userId");
        synchronized (store.lock) {
            return account.user.getAsJsonObject(name).deepCopy();
        }
    }

    private static JsonObject updatePart(BackendStore store, Call call, String name) {
        Account account = AccountRoutes.owner(store, call, "userId");
        synchronized (store.lock) {
            merge(account.user.getAsJsonObject(name), call.object());
            return account.user.getAsJsonObject(name).deepCopy();
        }
    }

    private static Reply deleteAccount(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        synchronized (store.lock) {
            store.accounts.remove(account.id);
            for (Table table : Table.values()) {
                BackendStore.Rows rows = store.rows(table);
                for (JsonObject row : rows.ownedBy(account.id)) store.remove(table, row.get("id").getAsLong());
            }
        }
        return Reply.empty();
    }

    /** Logs arrive as {"logs": ...} (Gson), as a JSON list of events, or as plain text. */
    private static Reply addLogs(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        JsonObject row = new JsonObject();
        JsonElement body;
        try {
            body = call.json();
        } catch (Reply.Failure notJson) {
            body = new com.google.gson.JsonPrimitive(call.body);
        }
        // a log list encoded to a string and then sent as a JSON string is unwrapped once
        if (body.isJsonPrimitive() && body.getAsJsonPrimitive().isString()) {
            try {
                body = com.google.gson.JsonParser.parseString(body.getAsString());
            } catch (RuntimeException keepText) {
                // plain text logs
            }
        }
        row.add("logs", body);
        row.addProperty("created", JsonKit.now());
        store.insert(Table.LOGS, account.id, row);
        return Reply.json(201, row);
    }

    private static Reply addPushToken(BackendStore store, Call call) {
        Account account = AccountRoutes.owner(store, call, "userId");
        JsonObject payload = call.object();
        String token = JsonKit.string(payload, "token");
        if (token == null || token.isEmpty()) throw Reply.fail(400, "token is required");
        synchronized (store.lock) {
            for (JsonObject row : store.rows(Table.PUSH_TOKENS).ownedBy(account.id)) {
                if (token.equals(JsonKit.string(row, "token"))) {
                    row.add("device_model", payload.get("device_model"));
                    return Reply.json(row.deepCopy());
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("token", token);
            row.add("device_model", payload.get("device_model"));
            store.insert(Table.PUSH_TOKENS, account.id, row);
            return Reply.json(201, row.deepCopy());
        }
    }
}
