package fr.nornetor.stubs.backend;

import com.google.gson.JsonObject;

import java.util.List;

/** Test side: reads back what the stand-in backend kept for an account. */
public final class StoredRows {

    private StoredRows() {
    }

    public static List<JsonObject> of(BackendServer backend, BackendStore.Table table, long owner) {
        return backend.store().rows(table).ownedBy(owner);
    }

    public static boolean hasAccount(BackendServer backend, long id) {
        synchronized (backend.store().lock) {
            return backend.store().accounts.containsKey(id);
        }
    }

    /** A part of the account's user as the backend keeps it, e.g. "options". */
    public static JsonObject userPart(BackendServer backend, long id, String name) {
        synchronized (backend.store().lock) {
            return backend.store().accounts.get(id).user.getAsJsonObject(name).deepCopy();
        }
    }
}
