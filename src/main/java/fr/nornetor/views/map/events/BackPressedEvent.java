/*
 * Empty marker object whose type alone announces a back press.
 */
package fr.nornetor.views.map.events;

public class BackPressedEvent {

    public BackPressedEvent() {

    }
}
