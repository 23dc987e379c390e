package fr.nornetor.views.events;

/**
 * On base application data loaded event
 */
public class OnBaseAppDataLoadedEvent {
}
