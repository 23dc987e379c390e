/*
 * Holds either a parking object or its id, depending on the constructor used; the field that is
 * not set stays null.
 */
package fr.nornetor.views.map.events;

import fr.nornetor.core.parkings.BikeParking;

public class OnParkingSelectedEvent {
    public Long parkingId;
    public BikeParking parking;

    public OnParkingSelectedEvent(BikeParking parking) {
        this.parking = parking;
    }

    public OnParkingSelectedEvent(long parkingId) {
        this.parkingId = parkingId;
    }
}
