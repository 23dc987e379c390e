package fr.nornetor.core.geolocation.events;

/**
 * This event is fired when a location provider update is detected by the location manager
 */
public class LocationManagerProviderUpdateEvent {
}
