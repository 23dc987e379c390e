/*
 * Maps a motor type to its payload value: "BELT_DRIVE" passes through, and anything else, null
 * included, becomes "MID_DRIVE".
 */
package fr.nornetor.core.itinerary.webservices.utils;

public class ItineraryBikeMotorTypePayloadUtils {

   public static String toPayload(String bikeType) {
        if (bikeType != null && bikeType.equals("BELT_DRIVE")) {
            return "BELT_DRIVE";
        }
        return "MID_DRIVE";
    }
}
