/*
 * Translates bike types between payload and app values: payload "BSS" in any letter case becomes
 * "SHARED" and back. Anything else, including null or empty, becomes "REGULAR" inbound or
 * "TRADITIONAL" outbound.
 */
package fr.nornetor.core.itinerary.webservices.utils;

import fr.nornetor.core.utils.Strings;

public class ItineraryBikeTypePayloadUtils {
	
	//---------------------------------------------------------
	public static String fromPayload(String bikeType) {
		if (Strings.isNullOrEmpty(bikeType) || bikeType.compareToIgnoreCase("BSS") != 0) {
			return "REGULAR";
			
		} else {
			return "SHARED";
		}	
	}
	
	//---------------------------------------------------------
	public static String toPayload(String bikeType) {
		// This match is case-sensitive, unlike the one in fromPayload.
		if (bikeType != null && bikeType.equals("SHARED")) {
			return "BSS";
			
		} else {
			return "TRADITIONAL";
		}	
	}
	
}
