/*
 * Empty marker object whose type alone requests the map be invalidated.
 */
package fr.nornetor.views.map.events;

public class MapInvalidateEvent {

    public MapInvalidateEvent() {
    }
}
