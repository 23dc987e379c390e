/*
 * Event carrying an integer zoom level in a public mutable field.
 */
package fr.nornetor.views.map.events;

public class ZoomOnMapEvent {

    public int zoom;

    public ZoomOnMapEvent(int zoom) {
        this.zoom = zoom;
    }
}
