/*
 * Declares remote operations on user rides (listing, adding and removing), each reporting its
 * outcome through a callback instead of a return value.
 */
package fr.nornetor.core.rides.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.rides.UserRide;

import java.util.List;

public interface RemoteUserRideDataSource {
    
    void loadUserRide(NornetorCallback<List<UserRide>> callback);

    void addUserRide(UserRide userRide, NornetorCallback<UserRide> callback);

    void removeUserRide(UserRide userRide, NornetorCallback<UserRide> callback);

}
