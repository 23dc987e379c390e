package fr.nornetor.views.common.events;

/**
 * A debug metric changed: MetricsView refreshes its text.
 */
public class OnMetricsUpdatedEvent {
}
