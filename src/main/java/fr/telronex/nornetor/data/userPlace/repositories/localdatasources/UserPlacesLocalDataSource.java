/*
 * Local store of UserPlace entries: add, update, delete by long id, bulk create and read the list.
 */
package fr.telronex.nornetor.data.userPlace.repositories.localdatasources;

import fr.telronex.nornetor.data.userPlace.UserPlace;

import java.util.List;

public interface UserPlacesLocalDataSource {
    void addUserPlace(UserPlace newUserPlace);

    void createUserPlaces(List<UserPlace> userPlaces);

    void deleteUserPlace(long id);

    List<UserPlace> getUserPlaces();

    void updateUserPlace(UserPlace updatedUserPlace);
}
