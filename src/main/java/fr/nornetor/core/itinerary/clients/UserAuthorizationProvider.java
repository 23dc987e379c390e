/*
 * Marker interface that declares no methods and no behaviour of its own.
 */
package fr.nornetor.core.itinerary.clients;

public interface UserAuthorizationProvider {
}
