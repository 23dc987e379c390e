/*
 * Declares calls that load, add and remove the user's saved rides, each answering through a
 * callback with the list or with the single ride it affected.
 */
package fr.nornetor.core.rides.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.rides.UserRide;

import java.util.List;

public interface UserRideClient {

    void loadUserRide(NornetorCallback<List<UserRide>> listener);

    void addUserRide(UserRide userRide, NornetorCallback<UserRide> listener);

    void removeUserRide(UserRide userRide, NornetorCallback<UserRide> listener);

}
