/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package fr.nornetor.views.events.floatingactionbutton;

public class OnFabRideSetPreviewClickedEvent {
}
