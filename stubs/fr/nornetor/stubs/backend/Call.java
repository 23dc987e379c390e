/*
 * Stand-in for the app's own backend (stubs/): one request to the stand-in server, with its path
 * variables, query parameters, headers and body.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {

    final String method;
    final String path;
    final String body;
    final byte[] raw;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, String> vars = new HashMap<>();
    private final Map<String, List<String>> headers;
    private JsonElement json;

    /**
     * target is the request line's target: "/path?query", or "http://host/path?query" when the
     * request came through a proxy setting. Characters that a strict URI would refuse (such as the
     * raw braces of "query={id,location}") are taken as they are.
     */
    Call(String method, String target, Map<String, List<String>> headers, byte[] raw) {
        this.method = method.toUpperCase();
        int scheme = target.indexOf("://");
        if (scheme >= 0 && scheme < target.indexOf('/') + 1) {
            int pathStart = target.indexOf('/', scheme + 3);
            target = pathStart < 0 ? "/" : target.substring(pathStart);
        }
        int question = target.indexOf('?');
        String rawPath = question < 0 ? target : target.substring(0, question);
        int fragment = rawPath.indexOf('#');
        if (fragment >= 0) rawPath = rawPath.substring(0, fragment);
        this.path = decode(rawPath.isEmpty() ? "/" : rawPath);
        this.headers = headers;
        this.raw = raw;
        this.body = new String(raw, StandardCharsets.UTF_8);
        String rawQuery = question < 0 ? null : target.substring(question + 1);
        if (rawQuery != null) {
            for (String pair : rawQuery.replace("+", "%20").split("&")) {
                if (pair.isEmpty()) continue;
                int equals = pair.indexOf('=');
                String key = decode(equals < 0 ? pair : pair.substring(0, equals));
                String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
    }

    /** Percent-decoding that keeps "+" (a space only in a query) and a stray "%" as they are. */
    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B").replaceAll("%(?![0-9a-fA-F]{2})", "%25"), StandardCharsets.UTF_8);
    }

    String header(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    String var(String name) {
        return vars.get(name);
    }

    long varLong(String name) {
        try {
            return Long.parseLong(vars.get(name));
        } catch (NumberFormatException e) {
            throw Reply.fail(404, "no such " + name + ": " + vars.get(name));
        }
    }

    /** The first value of a query parameter, or null. "ids" also finds "ids[]". */
    String param(String name) {
        List<String> values = params(name);
        return values.isEmpty() ? null : values.get(0);
    }

    List<String> params(String name) {
        List<String> values = query.get(name);
        if (values == null) values = query.get(name + "[]");
        return values == null ? Collections.emptyList() : values;
    }

    Double paramDouble(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) return null;
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int paramInt(String name, int fallback) {
        Double value = paramDouble(name);
        return value == null ? fallback : value.intValue();
    }

    /** The body as JSON; an empty body is JSON null. */
    JsonElement json() {
        if (json == null) {
            if (body == null || body.trim().isEmpty()) {
                json = JsonNull.INSTANCE;
            } else {
                try {
                    json = JsonParser.parseString(body);
                } catch (RuntimeException e) {
                    throw Reply.fail(400, "body is not JSON");
                }
            }
        }
        return json;
    }

    /** The body as a JSON object (an empty object when there is none). */
    JsonObject object() {
        JsonElement element = json();
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
