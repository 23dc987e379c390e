/*
 * Has no state at all; receivers react to the type alone.
 */
package fr.nornetor.views.map.events;

public class ShowItineraryLoopGeneratorEvent {

    public ShowItineraryLoopGeneratorEvent() {
    }
}
