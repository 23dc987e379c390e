/*
 * Carries either a station object or only its id; the field the chosen constructor does not set
 * stays null, since the id is a boxed Long.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.bikestations.BikeStation;

public class OnBikeStationSelectedEvent {
    public Long stationId;
    public BikeStation station;

    public OnBikeStationSelectedEvent(BikeStation station) {
        this.station = station;
    }

    public OnBikeStationSelectedEvent(long stationId) {
        this.stationId = stationId;
    }
}
