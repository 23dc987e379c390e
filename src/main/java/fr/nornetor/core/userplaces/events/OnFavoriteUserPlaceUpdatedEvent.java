/*
 * Empty marker event whose type alone signals that a favorite user place changed.
 */
package fr.nornetor.core.userplaces.events;

public class OnFavoriteUserPlaceUpdatedEvent {
}
