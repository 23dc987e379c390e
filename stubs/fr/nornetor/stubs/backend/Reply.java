/*
 * Stand-in for the app's own backend (stubs/): one HTTP answer of the stand-in server.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {

    final int status;
    final String body;
    final byte[] bytes;
    final String contentType;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String body, String contentType) {
        this.status = status;
        this.body = body;
        this.bytes = null;
        this.contentType = contentType;
    }

    private Reply(byte[] bytes, String contentType) {
        this.status = 200;
        this.body = null;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    static Reply bytes(byte[] bytes, String contentType) {
        return new Reply(bytes, contentType);
    }

    static Reply json(JsonElement element) {
        return new Reply(200, JsonKit.GSON.toJson(element), "application/json");
    }

    static Reply json(int status, JsonElement element) {
        return new Reply(status, JsonKit.GSON.toJson(element), "application/json");
    }

    static Reply text(String text) {
        return new Reply(200, text, "text/plain; charset=utf-8");
    }

    /** A success with no body (DELETE and the like). */
    static Reply empty() {
        return new Reply(204, null, null);
    }

    static Reply error(int status, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("detail", detail);
        return new Reply(status, JsonKit.GSON.toJson(body), "application/json");
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Thrown by handlers to answer at once with an error. */
    static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(int status, String detail) {
            super(detail, null, false, false);
            this.reply = error(status, detail);
        }
    }

    static Failure fail(int status, String detail) {
        return new Failure(status, detail);
    }
}
