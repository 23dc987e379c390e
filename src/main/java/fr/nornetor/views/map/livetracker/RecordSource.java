/*
 * Names two record sources: navigation and live tracking.
 */
package fr.nornetor.views.map.livetracker;

public enum RecordSource {
	Navigation,
	LiveTracking
}
