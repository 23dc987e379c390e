/*
 * Event carrying the Bounds area to zoom to, in a public mutable field.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.engine.Bounds;

public class MapZoomToAreaEvent {

    public Bounds bounds;

    public MapZoomToAreaEvent(Bounds bounds) {
        this.bounds = bounds;
    }
}
