/*
 * Event carrying an integer map bearing, fixed once in the constructor.
 */
package fr.nornetor.views.map.events;

public class UpdateMapBearingEvent {
    public final int bearing;

    public UpdateMapBearingEvent(int bearing) {
        this.bearing = bearing;
    }

}
