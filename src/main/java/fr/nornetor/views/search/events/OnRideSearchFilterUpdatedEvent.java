/*
 * Wraps a RideSearchFilter in an event object whose final field holds the reference passed in.
 */
package fr.nornetor.views.search.events;

import fr.nornetor.views.search.RideSearchFilter;

public class OnRideSearchFilterUpdatedEvent {

    public final RideSearchFilter searchFilter;

    public OnRideSearchFilterUpdatedEvent(RideSearchFilter searchFilter) {
        this.searchFilter = searchFilter;
    }
}
