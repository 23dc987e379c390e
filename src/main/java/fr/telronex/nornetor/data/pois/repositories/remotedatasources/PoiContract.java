/*
 * Builds full URLs for the points-of-interest endpoints by joining fixed paths to the host from
 * the base contract, which receives the secure flag.
 */
package fr.telronex.nornetor.data.pois.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

/**
 * Endpoint Representation for /pois tree
 */
public final class PoiContract extends BaseContract {

    public PoiContract(boolean isSecure) {
        super(isSecure);
    }

    public final String getMinimalPois() {
        return getUrlWithHost("/api/v1/pois?query={id,geo_point,title,address,categories}");
    }

    public final String getPoi(int poiId) {
    	// The id is appended in decimal, so 42 gives /api/v1/pois/42.
    	return this.getUrlWithHost("/api/v1/pois/" + poiId);
    }
}
