/*
 * Builds Garmin Connect endpoint URLs by passing fixed paths to BaseContract.getUrlWithHost, with
 * the debug flag handed to the base constructor. For userId 7, isConnected and disconnect both
 * yield the path "/api/v1/users/7/garmin_connect".
 */
package fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class GarminConnectContract extends BaseContract {

    public GarminConnectContract(boolean debug) {
        super(debug);
    }

    public final String connect() {
        return getUrlWithHost("/api/v1/garmin_connect/start");
    }

    public final String isConnected(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/garmin_connect");
    }

    public final String disconnect(long userId) {
        return getUrlWithHost("/api/v1/users/" + userId + "/garmin_connect");
    }
}
