package fr.nornetor.views.events;

/**
 * Unset action bar as overlay event
 */
public class UnsetActionBarAsOverlayEvent {
}
