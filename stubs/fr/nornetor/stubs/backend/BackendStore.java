/*
 * Stand-in for the app's own backend (stubs/): the stand-in server's memory. Accounts and what
 * the app posts (traces, places, favourites, reports, saved routes, community joins and news, push
 * tokens, logs) are kept here and read back; content only the real backend holds (POIs, stations,
 * parkings, rides, groups, report types) is empty until a run or a test adds it with insert().
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendStore {

    /** The collections a run or a test can fill with insert(). */
    public enum Table {
        POIS, POI_CATEGORIES, POI_LABELS, REPORT_TYPES, REPORT_SOURCES, REPORTS, REVIEWS,
        BIKE_STATIONS, BIKE_STATION_PROVIDERS, PARKINGS, RIDES, RIDE_SETS, RIDE_THEMES,
        GROUPS, GROUP_CHALLENGES, NEWS, USER_TRIPS, USER_TRIP_STEPS, POI_ANNOTATIONS, AB_TESTS,
        TRACES, PLACES, USER_BIKE_STATIONS, USER_RIDES, ROUTES, WEATHER_ALERTS, MEMBERSHIPS,
        CHALLENGE_PROGRESSES, PUSH_TOKENS, LOGS, ROUTE_REPORTS, EMPLOYEES, GEO_AGGLOS, NEWS_LIKES,
        INVITATIONS, JERSEYS
    }

    /** One account: its login, its tokens and its user object as the app reads it. */
    static final class Account {
        final long id;
        String email;
        String password;
        final List<String> tokens = new ArrayList<>();
        final JsonObject user;
        boolean garminConnected;

        Account(long id, String email, String password, JsonObject user) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.user = user;
        }
    }

    /** Rows of one collection, each with the id of the account that owns it (0: nobody). */
    static final class Rows {
        final Map<Long, JsonObject> byId = new LinkedHashMap<>();
        final Map<Long, Long> owners = new LinkedHashMap<>();

        List<JsonObject> all() {
            return new ArrayList<>(byId.values());
        }

        List<JsonObject> ownedBy(long owner) {
            List<JsonObject> result = new ArrayList<>();
            byId.forEach((id, row) -> {
                if (owners.getOrDefault(id, 0L) == owner) result.add(row);
            });
            return result;
        }

        JsonObject get(long id) {
            return byId.get(id);
        }

        long owner(long id) {
            return owners.getOrDefault(id, 0L);
        }
    }

    private final AtomicLong ids = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();
    final Object lock = new Object();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, JsonObject> computedRoutes = new LinkedHashMap<>();
    private final Map<String, byte[]> photos = new LinkedHashMap<>();
    private final Map<String, String> photoTypes = new LinkedHashMap<>();
    private final Map<Table, Rows> tables = new LinkedHashMap<>();

    long nextId() {
        return ids.getAndIncrement();
    }

    String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder("Token ");
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }

    Rows rows(Table table) {
        synchronized (lock) {
            return tables.computeIfAbsent(table, t -> new Rows());
        }
    }

    /**
     * Adds a row to a collection, gives it an "id" when it has none, and returns that id. Rows
     * are read back in the forms the app's adapters read (see the routes of each collection).
     */
    public long insert(Table table, JsonObject row) {
        return insert(table, 0L, row);
    }

    /**
     * Adds the rows of a JSON object keyed by table name, e.g. {"BIKE_STATIONS": [{...}, ...]};
     * returns how many were added.
     */
    public int insertAll(String json) {
        int count = 0;
        JsonObject tables = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : tables.entrySet()) {
            Table table = Table.valueOf(entry.getKey());
            for (com.google.gson.JsonElement row : entry.getValue().getAsJsonArray()) {
                insert(table, row.getAsJsonObject());
                count++;
            }
        }
        return count;
    }

    /** Like insert(), for a row that belongs to an account (a ride the user made, a membership...). */
    public long insertFor(Table table, long userId, JsonObject row) {
        return insert(table, userId, row);
    }

    long insert(Table table, long owner, JsonObject row) {
        synchronized (lock) {
            long id = row.has("id") && row.get("id").isJsonPrimitive() ? row.get("id").getAsLong() : nextId();
            // keep generated ids above any id given by the caller
            ids.accumulateAndGet(id + 1, Math::max);
            row.addProperty("id", id);
            Rows rows = rows(table);
            rows.byId.put(id, row);
            rows.owners.put(id, owner);
            return id;
        }
    }

    JsonObject remove(Table table, long id) {
        synchronized (lock) {
            Rows rows = rows(table);
            rows.owners.remove(id);
            return rows.byId.remove(id);
        }
    }

    /** Keeps a posted photo; it is served at any path ending with the returned name. */
    String addPhoto(String folder, byte[] data, String contentType, String fileName) {
        String extension = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = folder + "/" + nextId() + extension;
        synchronized (lock) {
            photos.put(name, data);
            photoTypes.put(name, contentType == null ? "image/jpeg" : contentType);
        }
        return name;
    }

    Reply photo(String path) {
        synchronized (lock) {
            for (Map.Entry<String, byte[]> photo : photos.entrySet()) {
                if (path.endsWith("/" + photo.getKey())) return Reply.bytes(photo.getValue(), photoTypes.get(photo.getKey()));
            }
        }
        return null;
    }

    /** The account a request's Authorization header names, or null. */
    Account byToken(String authorization) {
        if (authorization == null || authorization.isEmpty()) return null;
        String token = authorization.trim();
        String bare = token.startsWith("Token ") ? token.substring(6) : token;
        synchronized (lock) {
            for (Account account : accounts.values()) {
                for (String known : account.tokens) {
                    if (known.equals(token) || known.equals("Token " + bare) || known.equals(bare)) {
                        return account;
                    }
                }
            }
        }
        return null;
    }

    Account byEmail(String email) {
        synchronized (lock) {
            for (Account account : accounts.values()) {
                if (account.email != null && account.email.equalsIgnoreCase(email)) return account;
            }
        }
        return null;
    }
}
