/*
 * Declares suspending remote calls to create, list, update and remove the user's places. Create
 * and update return the resulting UserPlace, and removal takes only the long place id.
 */
package fr.telronex.nornetor.data.userPlace.repositories.remotedatasources;

import fr.telronex.nornetor.data.userPlace.UserPlace;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserPlacesRemoteDataSource {
    Object createUserPlace(UserPlace userPlace, Continuation<? super UserPlace> continuation);

    Object getUserPlaces(Continuation<? super List<UserPlace>> continuation);

    Object removeUserPlace(long id, Continuation<? super Unit> continuation);

    Object updateUserPlace(UserPlace userPlace, Continuation<? super UserPlace> continuation);
}
