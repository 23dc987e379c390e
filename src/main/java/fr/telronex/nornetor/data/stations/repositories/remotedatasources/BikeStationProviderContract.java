/*
 * Builds the single bike station providers URL, "/api/v1/bikestationsproviders", through
 * BaseContract.getUrlWithHost with the given debug flag.
 */
package fr.telronex.nornetor.data.stations.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class BikeStationProviderContract extends BaseContract {

    public BikeStationProviderContract(boolean debug) {
        super(debug);
    }

    public final String getProviders() {
        return getUrlWithHost("/api/v1/bikestationsproviders");
    }
}
