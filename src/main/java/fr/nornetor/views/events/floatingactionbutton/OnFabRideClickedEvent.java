package fr.nornetor.views.events.floatingactionbutton;

/**
 * On FAB for Ride clicked event
 */
public class OnFabRideClickedEvent {
}
