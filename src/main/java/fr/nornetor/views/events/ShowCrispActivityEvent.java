/*
 * Event with no payload, so receivers tell it apart by its type alone.
 */
package fr.nornetor.views.events;

public final class ShowCrispActivityEvent {
}
