/*
 * Builds ride set endpoint URLs by handing API paths to the inherited getUrlWithHost, with isDebug
 * passed to the base class.
 */
package fr.telronex.nornetor.data.rides.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class RideSetContract
        extends BaseContract
{

    public RideSetContract(boolean isDebug) {
        super(isDebug);
    }

    public String getMinimalRideSets() {
        // The query parameter names a reduced field list for each set, matching the MinimalRideSet
        // form.
        return getUrlWithHost("/api/v1/ridesets?query={id,geometry_condensed,theme_primary_color}");
    }

    public String getDetails(long rideSetId) {
        // The id is concatenated straight into the path, for example 42 gives
        // "/api/v1/ridesets/42".
        return getUrlWithHost("/api/v1/ridesets/" + rideSetId);
    }
}
