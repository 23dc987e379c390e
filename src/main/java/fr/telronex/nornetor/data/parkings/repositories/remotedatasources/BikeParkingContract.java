/*
 * Builds bike parking endpoint URLs through getUrlWithHost, for either one parking by id or the
 * whole list.
 */
package fr.telronex.nornetor.data.parkings.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class BikeParkingContract extends BaseContract {

    public BikeParkingContract(boolean useHost) {
        super(useHost);
    }

    /**
     * The query asks only for id, location and capacity.
     */
    public final String getMinimalParkings() {
        return getUrlWithHost("/api/v1/parkings?query={id,location,capacity}");
    }

    public final String getParking(long parkingId) {
        return getUrlWithHost("/api/v1/parkings/" + parkingId);
    }

}
