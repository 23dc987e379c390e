/*
 * Carries a list of bike station availabilities as an event payload, keeping the list it is given
 * in a public field that any holder can reassign.
 */
package fr.nornetor.core.bikestations.events;

import fr.nornetor.core.bikestations.BikeStationAvailability;

import java.util.List;

public class OnBikeStationsAvailabilitiesUpdatedEvent {
    public List<BikeStationAvailability> availabilities;

    public OnBikeStationsAvailabilitiesUpdatedEvent(List<BikeStationAvailability> availabilities) {
        this.availabilities = availabilities;
    }
}
