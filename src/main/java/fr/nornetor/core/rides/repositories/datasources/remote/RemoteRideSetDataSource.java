/*
 * Declares a single remote operation that delivers all ride sets asynchronously through a
 * callback.
 */
package fr.nornetor.core.rides.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.rides.RideSet;

import java.util.List;

public interface RemoteRideSetDataSource {

    void getRideSets(NornetorCallback<List<RideSet>> callback);

}
