/*
 * Builds saved-itinerary (route) URLs under "/api/v2" through BaseContract.getUrlWithHost.
 * getFromId, remove and updateDescription all yield the same path, such as "/api/v2/routes/42" for
 * routeId 42, while getFromUserId with userId 7 yields "/api/v2/users/7/routes".
 */
package fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources.payloads;

import fr.telronex.nornetor.data.common.clients.BaseContract;

public final class SavedItineraryContract extends BaseContract {

    public SavedItineraryContract(boolean debug) {
        super(debug);
    }

    public final String getFromId(int routeId) {
        return getUrlWithHost("/api/v2/routes/" + routeId);
    }

    public final String save() {
        return getUrlWithHost("/api/v2/routes");
    }

    public final String remove(int routeId) {
        return getUrlWithHost("/api/v2/routes/" + routeId);
    }

    public final String updateDescription(int routeId) {
        return getUrlWithHost("/api/v2/routes/" + routeId);
    }

    public final String getFromUserId(long userId) {
        return getUrlWithHost("/api/v2/users/" + userId + "/routes");
    }
}
