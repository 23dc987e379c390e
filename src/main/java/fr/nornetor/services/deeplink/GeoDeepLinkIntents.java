/*
 * Reads geo: and osmand.geo: links into a destination. A trailing "(label)" is stripped off as the
 * waypoint name, and the query is split away from the location part. The code then reads "lat,lng"
 * from the location part, and from the q parameter when the location is 0,0. Coordinates go to
 * itinerariesFromDestination, and plain text in q goes to itinerariesFromDestinationString.
 */
package fr.nornetor.services.deeplink;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;

import java.net.URI;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeoDeepLinkIntents {

    public static DeepLinkData parse(DeepLinkManager manager, String scheme) {
        URI uri = manager.parseURI(scheme);

        String uriSchemeSpecific = uri.getSchemeSpecificPart();

        if (uriSchemeSpecific == null) {
            return null;
        }

        String name = null;

        // For example, "48.8,2.3(Tour+Eiffel)" gives the name "Tour Eiffel" after decoding and
        // leaves "48.8,2.3" to parse.
        Pattern patternArobase = Pattern.compile("[\\+\\s]*\\((.*)\\)[\\+\\s]*$");
        Matcher matcherArobase = patternArobase.matcher(uriSchemeSpecific);

        if (matcherArobase.find()) {
            name = URLDecoder.decode(matcherArobase.group(1));
            if (name != null) {
                uriSchemeSpecific = uriSchemeSpecific.substring(0, matcherArobase.start());
            }
        }

        String query = "";

        int qpos = uriSchemeSpecific.indexOf('?');
        if (qpos != -1) {
            String location = uriSchemeSpecific.substring(0, qpos);
            if (qpos < uriSchemeSpecific.length()) {
                query = uriSchemeSpecific.substring(qpos + 1);
            }

            uriSchemeSpecific = location;
        }

        double lat = 0.0;
        double lng = 0.0;

        // parseURI has already turned a space after the comma into '+', and the optional sign
        // absorbs it. So "48.8,+2.3" gives lat 48.8 and lng 2.3.
        Pattern pattern = Pattern.compile("([+-]?\\d+(?:\\.\\d+)?),\\s?([+-]?\\d+(?:\\.\\d+)?)");
        Matcher matcher = pattern.matcher(uriSchemeSpecific);

        if (matcher.find()) {
            lat = Double.parseDouble(matcher.group(1));
            lng = Double.parseDouble(matcher.group(2));
        } else {
            // With no coordinate pair in the location part, the result is null even when q holds a
            // place.
            return null;
        }

        String[] params = query.split("&");
        String qValue = null;

        for (String param : params) {
            String paramName = param;
            String value = null;
            int pos = param.indexOf('=');
            if (pos != -1) {
                paramName = param.substring(0, pos);
                if (pos < param.length()) {
                    value = param.substring(pos + 1);
                }
            }

            // If q appears more than once, the last value wins.
            if ("q".equals(paramName) && value != null) {
                qValue = URLDecoder.decode(value);
            }
        }

        if (qValue != null) {
            pattern = Pattern.compile("([+-]?\\d+(?:\\.\\d+)?),\\s?([+-]?\\d+(?:\\.\\d+)?)");
            matcher = pattern.matcher(qValue);

            // Coordinates in q are used only when the location part was exactly 0,0, the usual
            // form for "search here". For example, "geo:0,0?q=48.9,2.4" routes to 48.9, 2.4.
            if (lat == 0.0 && lng == 0.0 && matcher.find()) {
                lat = Double.parseDouble(matcher.group(1));
                lng = Double.parseDouble(matcher.group(2));
            }
        }

        // For example, "geo:0,0?q=Paris" still has 0,0 after the q check, so the decoded text
        // "Paris" is geocoded.
        if (lat == 0.0 && lng == 0.0 && qValue != null) {
            return manager.itinerariesFromDestinationString(qValue);
        }

        return manager.itinerariesFromDestination(new Waypoint(name, new GeoPoint(lat, lng)));
    }

}
