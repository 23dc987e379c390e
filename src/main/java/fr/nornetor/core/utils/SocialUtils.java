/*
 * Builds share messages for points of interest, addresses, bike parkings, itineraries and rides,
 * and hands them to the system share chooser. Each method reads a localized template and records a
 * ClickContentShare analytics event before it builds the text. It then fills the template's %s
 * placeholders and sends an ACTION_SEND intent with a subject and that text. Links come from URL
 * templates whose marker, {TO_WAYPOINT}, [ITINERARY_ID] or [RIDE_ID], is replaced by coordinates
 * or an id. Any exception inside a method's try block is passed to ExceptionsHandler, so nothing
 * is thrown to the caller.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.parkings.BikeParking;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.rides.Ride;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.Event;

import java.util.regex.Matcher;

public class SocialUtils {

    public static void launchSharePoi(@NonNull Context context, @NonNull Poi poi, @NonNull AnalyticsTracker analyticsTracker) {
        try {
            String content = context.getString(R.string.poi_poi_share_content);
            analyticsTracker.event(new Event.ClickContentShare(Event.ContentShareType.Poi));
            // replaceFirst reads its first argument as a regex, and "%s" has no special
            // characters, so it matches literally. Each call fills the next placeholder in the
            // order title, description, map link, address, email, phone, web. Empty fields become
            // empty text rather than being skipped, so later values keep their positions.
            // quoteReplacement stops a $ or backslash in user text from being read as a group
            // reference, which would throw or garble the message. The waypoint is written
            // longitude first, e.g. 2.35,48.85.
            String message = content
                    .replaceFirst("%s", Strings.isNullOrEmpty(poi.getTitle()) ? "" : Matcher.quoteReplacement(poi.getTitle()))
                    .replaceFirst("%s", Strings.isNullOrEmpty(poi.getDescription()) ? "" : Matcher.quoteReplacement(poi.getDescription()))
                    .replaceFirst("%s", context.getString(R.string.url_share_address).replace("{TO_WAYPOINT}", poi.getLongitude() + "," + poi.getLatitude()))
                    .replaceFirst("%s", Strings.isNullOrEmpty(poi.getAddress()) ? "" : Matcher.quoteReplacement(poi.getAddress()))
                    .replaceFirst("%s", Strings.isNullOrEmpty(poi.getEmail()) ? "" : Matcher.quoteReplacement(poi.getEmail()))
                    .replaceFirst("%s", Strings.isNullOrEmpty(poi.getPhone()) ? "" : Matcher.quoteReplacement(poi.getPhone()))
                    .replaceFirst("%s", Strings.isNullOrEmpty(poi.getWeb()) ? "" : Matcher.quoteReplacement(poi.getWeb()));

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/html");
            share.putExtra(Intent.EXTRA_SUBJECT, poi.getTitle());
            share.putExtra(Intent.EXTRA_TEXT, message);

            // The chooser asks the user to pick an app each time instead of opening a default one.
            context.startActivity(Intent.createChooser(share, context.getString(R.string.common_action_share)));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void launchShareAddress(@NonNull Context context, @Nullable GeoAddress address, @NonNull AnalyticsTracker analyticsTracker) {
        // A null address shares nothing and logs no event.
        if (null == address) return;
        try {
            String content = context.getString(R.string.poi_address_share_content);
            analyticsTracker.event(new Event.ClickContentShare(Event.ContentShareType.Address));
            // The first placeholder takes the address text. replace, unlike replaceFirst, is
            // literal and fills every remaining %s with the map link. For "%s\n%s" and an address
            // at longitude 2.35, latitude 48.85, the text becomes the address, a newline, then the
            // link carrying 2.35,48.85. A null address text makes quoteReplacement throw, which is
            // caught below.
            String message = content
                    .replaceFirst("%s", Matcher.quoteReplacement(address.getAddress()))
                    .replace("%s", context.getString(R.string.url_share_address).replace("{TO_WAYPOINT}", address.getLongitude() + "," + address.getLatitude()));

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/html");
            share.putExtra(Intent.EXTRA_SUBJECT, address.getAddress());
            share.putExtra(Intent.EXTRA_TEXT, message);

            context.startActivity(Intent.createChooser(share, context.getString(R.string.common_action_share)));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void launchShareParking(@NonNull Context context,
                                          @NonNull BikeParking bikeParking,
                                          @Nullable String address,
                                          @NonNull AnalyticsTracker analyticsTracker) {
        // Without address text nothing is shared and no event is logged.
        if (null == address) return;
        try {
            String content = context.getString(R.string.poi_parking_share_content);
            analyticsTracker.event(new Event.ClickContentShare(Event.ContentShareType.BikeParking));
            // Placeholders fill as the address, then the capacity as text, then the map link in
            // every %s left; a capacity of 12 gives "12" in the second slot.
            String message = content
                    .replaceFirst("%s", Matcher.quoteReplacement(address))
                    .replaceFirst("%s", bikeParking.getCapacity() + "")
                    .replace("%s", context.getString(R.string.url_share_address).replace("{TO_WAYPOINT}", bikeParking.getLongitude() + "," + bikeParking.getLatitude()));

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/html");
            // The subject is a fixed localized label, not the address.
            share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.common_parking_one));
            share.putExtra(Intent.EXTRA_TEXT, message);

            context.startActivity(Intent.createChooser(share, context.getString(R.string.common_action_share)));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void launchShareItinerary(@NonNull Context context, @Nullable final Itinerary itinerary, @NonNull AnalyticsTracker analyticsTracker) {
        if (null == itinerary) return;
        try {
            String content = context.getString(R.string.itinerary_share_content);
            analyticsTracker.event(new Event.ClickContentShare(Event.ContentShareType.Itinerary));
            // Gives a subject such as "Station A -> Park B" from the departure and arrival titles.
            String subject = itinerary.getDeparture().getTitle() + " -> " + itinerary.getArrival().getTitle();

            // String.replace is literal, so the id needs no escaping; an id of "42" puts 42 where
            // [ITINERARY_ID] stood.
            String url = context.getString(R.string.url_share_itinerary).replace("[ITINERARY_ID]", itinerary.getId());

            // Every %s in the template receives the same link.
            String message = content.replace("%s", url);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/html");
            share.putExtra(Intent.EXTRA_SUBJECT, subject);
            share.putExtra(Intent.EXTRA_TEXT, message);

            context.startActivity(Intent.createChooser(share, context.getString(R.string.common_action_share)));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void launchShareRide(@NonNull Context context,
                                       @NonNull Ride ride,
                                       @NonNull AnalyticsTracker analyticsTracker) {
        try {
            String content = context.getString(R.string.ride_share_content);
            analyticsTracker.event(new Event.ClickContentShare(Event.ContentShareType.Ride));
            String subject = ride.getTitle();

            // Long.toString turns id 7 into "7" for the [RIDE_ID] marker.
            String url = context.getString(R.string.url_share_ride).replace("[RIDE_ID]", Long.toString(ride.getId()));

            String message = content.replace("%s", url);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/html");
            share.putExtra(Intent.EXTRA_SUBJECT, subject);
            share.putExtra(Intent.EXTRA_TEXT, message);

            context.startActivity(Intent.createChooser(share, context.getString(R.string.common_action_share)));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * For callers holding only an id and a title; it builds the same text and logs the same event
     * type as the Ride overload.
     */
    public static void launchShareRide(@NonNull Context context,
                                       @NonNull Long rideId,
                                       @NonNull String rideTitle,
                                       @NonNull AnalyticsTracker analyticsTracker) {
        try {
            String content = context.getString(R.string.ride_share_content);
            analyticsTracker.event(new Event.ClickContentShare(Event.ContentShareType.Ride));
            // Unboxing a null rideId would throw here, and the exception would only be reported.
            String url = context.getString(R.string.url_share_ride).replace("[RIDE_ID]", Long.toString(rideId));

            String message = content.replace("%s", url);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/html");
            share.putExtra(Intent.EXTRA_SUBJECT, rideTitle);
            share.putExtra(Intent.EXTRA_TEXT, message);

            context.startActivity(Intent.createChooser(share, context.getString(R.string.common_action_share)));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
