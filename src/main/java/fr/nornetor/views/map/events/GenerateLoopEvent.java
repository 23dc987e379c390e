/*
 * Carries a single waypoint, stored as given, to whoever handles the event.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.engine.Waypoint;

public class GenerateLoopEvent {
    public Waypoint waypoint;

    public GenerateLoopEvent(Waypoint waypoint) {
        this.waypoint = waypoint;
    }
}
