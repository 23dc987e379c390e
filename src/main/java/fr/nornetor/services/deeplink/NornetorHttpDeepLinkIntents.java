/*
 * Maps a web deep link to the screens or itineraries it should open. The one-argument parse has
 * the manager turn the link string into a URI, then hands its path to the three-argument parse.
 * That method tests the path against substrings in a fixed order, and the first branch that
 * matches wins. Each branch either builds a DeepLinkData of fragments or stack items, or asks the
 * manager for itineraries or an address built from coordinates in the query. The profile, rides
 * and invite branches show the authentication screen instead when no user is connected. Unmatched
 * or malformed input yields null.
 */
package fr.nornetor.services.deeplink;

import android.net.Uri;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.community.ComposeCommunityFragment;
import fr.nornetor.views.explore.ComposeExploreFragment;
import fr.nornetor.views.favorites.FavoritesFragment_;
import fr.nornetor.views.map.SlidingModeStackItem;
import fr.nornetor.views.profile.ComposeProfileFragment;
import fr.nornetor.views.reports.ReportCreationFragment;
import fr.nornetor.views.settings.SettingsMainFragment_;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NornetorHttpDeepLinkIntents {

	/**
	 * The pattern runs on the path starting at its first "route/", so group 1 is everything after
	 * it, slashes included.
	 */
	public static String REGEX_COMPUTED_ROUTES = "route/(.*)";
	/**
	 * Group 1 is the numeric ride id right after /rides/; group 2 takes any trailing text, which
	 * is ignored.
	 */
	public static String REGEX_RIDES = "/rides/([0-9]+)(.*)";
	/**
	 * find matches the leading run of capitals, so /communities/invites/AB12 yields "AB". A code
	 * that starts with a lowercase letter or a digit does not match.
	 */
	public static String REGEX_COMMUNITY_INVITES = "/communities/invites/([A-Z]+)";
	/**
	 * Group 1 is the numeric id after /user/stats/; group 2 takes any trailing text, which is
	 * ignored.
	 */
	public static String REGEX_PROFILE_TRACE = "/user/stats/([0-9]+)(.*)";

	/**
	 * Parses a whole link: its path picks the screens, its query gives the coordinates.
	 */
	public static DeepLinkData parse(DeepLinkManager deepLinkManager, String scheme) {
		URI uri = deepLinkManager.parseURI(scheme);
		if (uri == null) {
			return null;
		}
		return parse(deepLinkManager, uri.getPath(), uri);
	}

	/**
	 * Branches use contains, not equality, and are tested in order. /communities/invites/AB
	 * reaches the invite branch only because it is checked before the plain /communities branch.
	 * Likewise /route/42 is taken by the computed-route branch before the query-based /route
	 * branch.
	 */
	public static DeepLinkData parse(DeepLinkManager deepLinkManager, String path, URI uri) {
		if (path.contains("/user/preferences")) {
			DeepLinkData.Builder builder = new DeepLinkData.Builder();
			builder.addFragment(SettingsMainFragment_.builder().build());
			return builder.build();

		} else if (path.contains("/user/stats")) {

			// ajoute le fragment du profil de l'utilisateur

			Pattern pattern = Pattern.compile(REGEX_PROFILE_TRACE);
			Matcher matcher = pattern.matcher(path);

			DeepLinkData.Builder builder = new DeepLinkData.Builder();

			// With a numeric id, the profile screen is built from that id; without one, the
			// default profile screen opens.
			if (matcher.find()) {
				String idRide = "";

				if (matcher.group(1) != null) {
					idRide = matcher.group(1);
				}

				if (idRide != null) {
					int rideId;
					try {
						// [0-9]+ guarantees digits, but an id above Integer.MAX_VALUE, such as
						// 3000000000, throws here and the whole link yields null.
						rideId = Integer.parseInt(idRide);
					} catch (NumberFormatException e) {
						return null;
					}
					if (deepLinkManager.accountRepository.isUserConnected()) {
						builder.addFragment(new ComposeProfileFragment(rideId, false));
					} else {
						builder.addFragment(MyAccountAuthenticationFragment_.builder().build());
					}
				}
			} else {
				// The path has no id, for example plain /user/stats.
				if (deepLinkManager.accountRepository.isUserConnected()) {
					builder.addFragment(new ComposeProfileFragment());
				} else {
					builder.addFragment(MyAccountAuthenticationFragment_.builder().build());
				}
			}

			return builder.build();


		} else if (path.contains("/favorites") || path.contains("/user/places")) {
			// ajoute le fragment des favoris
			DeepLinkData.Builder builder = new DeepLinkData.Builder();
			builder.addFragment(FavoritesFragment_.builder().build());
			return builder.build();

		} else if (path.contains("/loop")) {
			// ajoute le fragment de « boucle d’itinéraire »
			DeepLinkData.Builder builder = new DeepLinkData.Builder();
			// The stack item is built with the manager's context.
			builder.addStackItem(SlidingModeStackItem.itineraryLoopGeneration(deepLinkManager.context));
			return builder.build();

		} else if (path.contains("/trip") || path.contains("/saved-trip")) {
			DeepLinkData.Builder builder = new DeepLinkData.Builder();
			builder.addStackItem(SlidingModeStackItem.rideSetHome(deepLinkManager.context));
			return builder.build();

		} else if (path.contains("/reports/add")) {
			// ajoute écran de création d’un signalement d’un problème
			DeepLinkData.Builder builder = new DeepLinkData.Builder();
			// Opens report creation with all three arguments null.
			builder.addFragment(ReportCreationFragment.Companion.newInstance(null, null, null));
			return builder.build();

		} else if (path.contains("/rides")) {

			// ajoute le fragment explore, avec le trajet s'il est indiqué

			Pattern pattern = Pattern.compile(REGEX_RIDES);
			Matcher matcher = pattern.matcher(path);

			DeepLinkData.Builder builder = new DeepLinkData.Builder();

			// With a numeric ride id, explore opens on that ride; otherwise the default explore
			// screen opens.
			if (matcher.find()) {
				// ajoute le fragment de l'itinéraire depuis un trajet enregistré
				String idRide = "";

				if (matcher.group(1) != null) {
					idRide = matcher.group(1);
				}

				if (idRide != null) {
					int rideId;
					try {
						// Same overflow case as the profile id: too large a number makes the link
						// yield null.
						rideId = Integer.parseInt(idRide);
					} catch (NumberFormatException e) {
						return null;
					}
					if (deepLinkManager.accountRepository.isUserConnected()) {
						builder.addFragment(new ComposeExploreFragment(rideId));
					} else {
						builder.addFragment(MyAccountAuthenticationFragment_.builder().build());
					}
				}
			} else {
				if (deepLinkManager.accountRepository.isUserConnected()) {
					builder.addFragment(new ComposeExploreFragment());
				} else {
					builder.addFragment(MyAccountAuthenticationFragment_.builder().build());
				}
			}

			return builder.build();


		} else if (path.contains("/communities/invites")) {

			// ajoute le fragment de la communauté, ou l'authentification si l'utilisateur n'est pas connecté

			Pattern pattern = Pattern.compile(REGEX_COMMUNITY_INVITES);
			Matcher matcher = pattern.matcher(path);

			DeepLinkData.Builder builder = new DeepLinkData.Builder();

			// Without a matching code, for example /communities/invites/abc, the general community
			// screen opens instead.
			if (matcher.find()) {
				String uuid = "";

				if (matcher.group(1) != null) {
					uuid = matcher.group(1);
				}

				if (deepLinkManager.accountRepository.isUserConnected()) {
					builder.addFragment(new ComposeCommunityFragment(uuid));
				} else {
					builder.addFragment(MyAccountAuthenticationFragment_.builder().build());
				}
			} else {
				if (deepLinkManager.accountRepository.isUserConnected()) {
					builder.addFragment(new ComposeCommunityFragment());
				} else {
					builder.addFragment(MyAccountAuthenticationFragment_.builder().build());
				}
			}

			return builder.build();

		} else if (path.contains("/user/communities") || path.contains("/communities")) {

			// ajoute le fragment de la communauté
			DeepLinkData.Builder builder = new DeepLinkData.Builder();
			// Unlike the invite branch, this one opens without checking whether a user is
			// connected.
			builder.addFragment(new ComposeCommunityFragment());

			return builder.build();

		} else if (path.contains("/computed-route/") || path.contains("/route/")) {

			// l'identifiant de l'itinéraire calculé suit « route/ »
			Pattern pattern = Pattern.compile(REGEX_COMPUTED_ROUTES);
			// For /computed-route/abc-1 the matcher sees route/abc-1, so group 1 is abc-1.
			Matcher matcher = pattern.matcher(path.substring(path.indexOf("route/")));

			if (matcher.find()) {
				String computedRouteId = matcher.group(1);

				// A path ending in "route/" gives an empty id, so the link yields null.
				if (Strings.isNullOrEmpty(computedRouteId)) {
					return null;
				}

				return deepLinkManager.itinerariesFromComputedRouteId(computedRouteId);
			} else {
				return null;
			}

		} else if (path.contains("/route")) {

			// paramètres « from », « steps » (séparés par « ; ») et « to », chacun au format lon,lat[,nom]

			Pattern pattern = Pattern.compile(REGEX_COMPUTED_ROUTES);
			String from = deepLinkManager.getQueryParameter("from", uri);
			String destination = deepLinkManager.getQueryParameter("to", uri);
			String steps = deepLinkManager.getQueryParameter("steps", uri);

			List<Waypoint> waypointsList = new ArrayList<Waypoint>();

			// Waypoints keep the order from, steps, to, and that order is passed on to itinerary
			// computation.
			if (!Strings.isNullOrEmpty(from)) {
				Waypoint firstwaypoint = parseWaypoint(from);
				if (firstwaypoint != null) waypointsList.add(firstwaypoint);
			}

			if (!Strings.isNullOrEmpty(steps)) {

				// Steps are split on ";". A step that fails to parse is dropped, which shortens
				// the route instead of rejecting the link.
				String[] parts = steps.split(";");

				for (String part : parts) {
					Waypoint waypoint = parseWaypoint(part);
					if (waypoint != null) {
						waypointsList.add(waypoint);
					}
				}
			}

			if (!Strings.isNullOrEmpty(destination)) {
				Waypoint destinationwaypoint = parseWaypoint(destination);
				if (destinationwaypoint != null) waypointsList.add(destinationwaypoint);
			}

			// If nothing parsed, control falls through to the final return null.
			if (!waypointsList.isEmpty()) return deepLinkManager.itinerariesFromWaypoints(waypointsList);


		} else if (path.contains("/itineraries")) {

			if (!Strings.isNullOrEmpty(uri.getQuery())) {

				// Each &-separated part is parsed as a location. Parts that do not parse, such as
				// unrelated parameters, are skipped.
				String[] queryParts = uri.getQuery().split("&");
				LinkedList<Waypoint> waypoints = new LinkedList<Waypoint>();

				for (String part : queryParts) {
					Waypoint waypoint = parseLocation(part);
					if (waypoint != null) waypoints.add(waypoint);
				}

				if (waypoints.size() == 0) {
					return null;
				} else if (waypoints.size() == 1) {
					// When only one waypoint we consider that is the destination
					return deepLinkManager.itinerariesFromDestination(waypoints.getFirst());
				} else {
					// Two or more locations are treated as an ordered route, in query order.
					return deepLinkManager.itinerariesFromWaypoints(waypoints);
				}
			}

		} else if (path.contains("/address")) {

			if (!Strings.isNullOrEmpty(uri.getQuery())) {
				// The whole query is read as one location, and its name becomes the address title.
				Waypoint address = parseLocation(uri.getQuery());
				if (address == null) return null;
				return deepLinkManager.address(new GeoAddress(address.getTitle(), address.toGeoPoint()));
			}
		}

		return null;
	}

	/**
	 * Reads lat,lon[,name], latitude first, unlike parseWaypoint, after removing "location=" and
	 * "location[]=" anywhere in the text. For example, location=48.85,2.35,Home gives latitude
	 * 48.85, longitude 2.35 and the name Home.
	 */
	public static Waypoint parseLocation(String query) {

		String lat = null;
		String lon = null;
		String name = null;

		query = query.replace("location=", "");
		query = query.replace("location[]=", "");

		String[] params = query.split(",");
		// Text with no comma cannot hold two coordinates.
		if (params.length < 2) return null;
		lat = params[0];
		lon = params[1];
		if (params.length > 2) name = Uri.decode(params[2]);

		if (lat != null && lon != null) {
			double latitude;
			double longitude;
			try {
				latitude = Double.parseDouble(lat);
				longitude = Double.parseDouble(lon);
			} catch (NumberFormatException e) {
				return null;
			}
			return new Waypoint(name, new GeoPoint(latitude, longitude));
		}

		return null;
	}

	/**
	 * Reads lon,lat[,name], longitude first. For example, 2.35,48.85,My+place gives latitude
	 * 48.85, longitude 2.35 and the name "My place". Input without a comma, or with a non-numeric
	 * coordinate, returns null.
	 */
	public static Waypoint parseWaypoint(String latlonAndNameAsString) {

		String[] parts = latlonAndNameAsString.split(",");

		if (parts.length > 1) {

			double latitude;
			double longitude;
			try {
				latitude = Double.parseDouble(parts[1]);
				longitude = Double.parseDouble(parts[0]);
			} catch (NumberFormatException e) {
				return null;
			}

			String name = null;
			if (parts.length > 2) name = Uri.decode(parts[2]);
			// Uri.decode resolves percent escapes but leaves "+" alone, so plus signs are turned
			// into spaces here.
			if (name != null) name = name.replace("+", " ");

			return new Waypoint(name, latitude, longitude);
		}

		return null;
	}
}
