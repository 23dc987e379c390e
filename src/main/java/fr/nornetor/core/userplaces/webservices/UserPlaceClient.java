/*
 * Remote operations on the user's places: list, add, update and remove. Each method returns
 * nothing and delivers its result, either the list or one UserPlace, through the given
 * NornetorCallback.
 */
package fr.nornetor.core.userplaces.webservices;

import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.userplaces.UserPlace;

import java.util.List;

public interface UserPlaceClient {

    void getUserPlaces(NornetorCallback<List<UserPlace>> callback);

    void addUserPlace(UserPlace userPlace, NornetorCallback<UserPlace> callback);

    void updateUserPlace(UserPlace userPlace, NornetorCallback<UserPlace> callback);

    void removeUserPlace(UserPlace userPlace, NornetorCallback<UserPlace> callback);
}
