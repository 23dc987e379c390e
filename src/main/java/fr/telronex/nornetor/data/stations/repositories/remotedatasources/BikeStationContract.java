/*
 * Builds bike station endpoint URLs from API paths through the inherited getUrlWithHost.
 */
package fr.telronex.nornetor.data.stations.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class BikeStationContract
        extends BaseContract
{

    public BikeStationContract(boolean isDebug) {
        super(isDebug);
    }

    public String getMinimalStations() {
        // Requests the station list with a query naming the fields to return, including
        // availability counts, status and last update.
        return getUrlWithHost("/api/v2/bikestations?query={id,location,capacity,status,availablePlaces,availableEBikes,availableClassicBikes,address,updated,label}");
    }

    public String getStation(long bikeStationId) {
        // Appends the numeric id to the path, for example 5 gives "/api/v2/bikestations/5".
        return getUrlWithHost("/api/v2/bikestations/" + bikeStationId);
    }
}
