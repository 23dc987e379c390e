/*
 * Declares callback-style operations to list, add, update and remove user places, each passing its
 * result to a NornetorCallback. Removal still reports a UserPlace rather than an empty result.
 */
package fr.nornetor.core.userplaces.repositories.datasources.remote;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.userplaces.UserPlace;

import java.util.List;

public interface RemoteUserPlaceDataSource {
    public void getUserPlaces(NornetorCallback<List<UserPlace>> callback);
    public void addUserPlace(UserPlace userPlace, NornetorCallback<UserPlace> callback);
    public void updateUserPlace(UserPlace userPlace, NornetorCallback<UserPlace> callback);
    public void removeUserPlace(UserPlace userPlace, NornetorCallback<UserPlace> callback);
}
