/*
 * Immutable pair set once by the constructor: the new bearing and the isRouteOriented flag, both
 * read as public fields.
 */
package fr.nornetor.core.navigation.events;

/**
 * Posted when the navigation map changes orientation.
 */
public class OnNavigationOrientationChangedEvent {

    public final double bearing;
    public final boolean isRouteOriented;

    public OnNavigationOrientationChangedEvent(double bearing, boolean isRouteOriented) {
        this.bearing = bearing;
        this.isRouteOriented = isRouteOriented;
    }
}
