package fr.nornetor.views.compass;

import fr.nornetor.core.engine.GeoPoint;

/**
 * A point shown on the compass: its bearing from the user (degrees, set by the compass as the user
 * moves) and, when showDistance is set, its distance as text.
 */
public class CompassTarget {
	public GeoPoint geoPoint;
	public boolean showDistance;
	public double bearing;
	public String distanceText;

	public CompassTarget(GeoPoint geoPoint, boolean showDistance) {
		this.geoPoint = geoPoint;
		this.showDistance = showDistance;
	}
}
