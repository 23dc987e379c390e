/*
 * Turns a google.navigation:q=lat,lon link into itineraries toward that point, reading latitude
 * first and longitude second; a missing or non-numeric coordinate yields null.
 */
package fr.nornetor.services.deeplink;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.utils.Strings;

public class GoogleNavigationLinkIntents {

	public static DeepLinkData parse(DeepLinkManager deepLinkManager, String base) {
		String query = base.replace("google.navigation:q=", "");

		if (!Strings.isNullOrEmpty(query)) {
			String[] params = query.split(",");
			// Fields after the second one are ignored.
			if (params.length < 2) return null;
			String lat = params[0];
			String lon = params[1];

			if (lat != null && lon != null) {
				double latitude;
				double longitude;
				try {
					latitude = Double.parseDouble(lat);
					longitude = Double.parseDouble(lon);
				} catch (NumberFormatException e) {
					return null;
				}

				return deepLinkManager.itinerariesFromDestination(new Waypoint(null, new GeoPoint(latitude, longitude)));
			}
		}
		return null;
	}
}
