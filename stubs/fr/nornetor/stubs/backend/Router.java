/*
 * Stand-in for the app's own backend (stubs/): maps method and path patterns such as
 * "api/v1/users/{userId}" to handlers. Matching starts at the path's "api" segment, so a url
 * resource with a base path in front still reaches the same routes.
 */
package fr.nornetor.stubs.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Router {

    interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String[] segments, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String pattern, Handler handler) { add("GET", pattern, handler); }

    void post(String pattern, Handler handler) { add("POST", pattern, handler); }

    void put(String pattern, Handler handler) { add("PUT", pattern, handler); }

    void patch(String pattern, Handler handler) { add("PATCH", pattern, handler); }

    void delete(String pattern, Handler handler) { add("DELETE", pattern, handler); }

    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), handler));
    }

    private static String[] split(String path) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    Reply dispatch(Call call) {
        String[] segments = split(call.path);
        int api = Arrays.asList(segments).indexOf("api");
        if (api > 0) {
            segments = Arrays.copyOfRange(segments, api, segments.length);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!matches(route.segments, segments)) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            call.vars.clear();
            for (int i = 0; i < segments.length; i++) {
                String segment = route.segments[i];
                if (segment.startsWith("{")) {
                    call.vars.put(segment.substring(1, segment.length() - 1), segments[i]);
                }
            }
            return route.handler.handle(call);
        }
        return pathKnown ? Reply.error(405, call.method + " not allowed on " + call.path)
                : Reply.error(404, "no such path: " + call.path);
    }

    private static boolean matches(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(segments[i])) return false;
        }
        return true;
    }
}
