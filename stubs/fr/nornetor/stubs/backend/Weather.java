/*
 * Stand-in for the app's own backend (stubs/): weather on a route or at a place, which no served
 * package gives. It is computed from the position and the time alone: temperature from latitude,
 * season and hour; wind and rain from a smooth function of place and hour. The answer is the
 * app's four-line message: rain forecast, overall summary, temperature, wind.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;

final class Weather {

    private Weather() {
    }

    static JsonObject onRoute(BackendStore store, JsonObject request) {
        List<double[]> points = TraceRoutes.geometry(request.get("geometry"));
        String savedId = JsonKit.string(request, "saved_itinerary_id", "savedItineraryId");
        if (points.isEmpty() && savedId != null) {
            synchronized (store.lock) {
                JsonObject route = store.rows(BackendStore.Table.ROUTES).get(Long.parseLong(savedId));
                if (route != null) {
                    points = Geo.decode(route.getAsJsonArray("sections").get(0).getAsJsonObject().get("geometry").getAsString());
                }
            }
        }
        if (points.isEmpty()) throw Reply.fail(400, "weather needs a geometry or a saved itinerary");
        return forecast(points, Instant.now());
    }

    static JsonObject forecast(List<double[]> points, Instant when) {
        double temperature = 0, wind = 0, windDirection = 0, rain = 0;
        for (double[] p : points) {
            temperature += temperature(p, when);
            double[] w = wind(p, when);
            wind += w[0];
            windDirection += w[1];
            rain = Math.max(rain, rainChance(p, when));
        }
        temperature /= points.size();
        wind /= points.size();
        windDirection /= points.size();
        int rainPercent = (int) Math.round(rain * 100);
        String rainLine = rainPercent >= 50 ? "Rain likely (" + rainPercent + "%) along the way"
                : rainPercent >= 20 ? "Showers possible (" + rainPercent + "%)" : "No rain expected";
        String summary = rainPercent >= 50 ? "Rainy" : rainPercent >= 20 ? "Cloudy" : temperature >= 18 ? "Sunny" : "Fair";
        JsonObject answer = new JsonObject();
        answer.addProperty("message", rainLine + "\n"
                + summary + ", " + Math.round(temperature) + "°C\n"
                + Math.round(temperature) + "°C\n"
                + "Wind " + Math.round(wind) + " km/h from the " + Geo.compass(windDirection));
        return answer;
    }

    /** °C: warm at the equator, colder towards the poles, a summer/winter swing, and warmest at 15h. */
    static double temperature(double[] p, Instant when) {
        ZonedDateTime utc = when.atZone(ZoneOffset.UTC);
        double solarHour = (utc.getHour() + utc.getMinute() / 60.0 + p[1] / 15 + 24) % 24;
        double season = Math.cos(2 * Math.PI * (utc.getDayOfYear() - 200) / 365.0) * (p[0] >= 0 ? 1 : -1);
        double base = 28 - 0.45 * Math.abs(p[0]);
        return base + 8 * season * Math.min(1, Math.abs(p[0]) / 30) + 4 * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
    }

    /** [speed km/h, direction degrees]. */
    static double[] wind(double[] p, Instant when) {
        double hours = when.getEpochSecond() / 3600.0;
        double speed = 12 + 8 * Math.sin(p[0] * 0.9 + hours / 7.0) + 4 * Math.cos(p[1] * 1.3 + hours / 5.0);
        double direction = (270 + 60 * Math.sin(p[1] * 0.7 + hours / 11.0) + 360) % 360;
        return new double[]{Math.max(0, speed), direction};
    }

    static double rainChance(double[] p, Instant when) {
        double hours = when.getEpochSecond() / 3600.0;
        double wave = Math.sin(p[0] * 2.1 + hours / 9.0) * Math.cos(p[1] * 1.7 - hours / 13.0);
        return Math.max(0, Math.min(1, wave));
    }
}
