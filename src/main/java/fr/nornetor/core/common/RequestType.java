/*
 * Sorts requests into three kinds: tiles, itinerary and backend.
 */
package fr.nornetor.core.common;

public enum RequestType {
	TILES,
	ITINERARY,
	BACKEND
}
