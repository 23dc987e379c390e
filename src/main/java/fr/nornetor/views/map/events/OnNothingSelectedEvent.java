/*
 * Empty marker object whose type alone announces that nothing is selected.
 */
package fr.nornetor.views.map.events;

public class OnNothingSelectedEvent {

    public OnNothingSelectedEvent() {
    }
}
