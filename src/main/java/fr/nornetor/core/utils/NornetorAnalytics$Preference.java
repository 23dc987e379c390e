package fr.nornetor.core.utils;

/**
 * Only two values exist. Adding or reordering constants changes ordinal() and values() order.
 */
public enum NornetorAnalytics$Preference {

	TileserverParking,
	TileserverRide;
	
}
