package fr.nornetor.views.events;

/**
 * Show nearby rides on the map event
 */
public class ShowNearbyRidesOnMapEvent {
}
