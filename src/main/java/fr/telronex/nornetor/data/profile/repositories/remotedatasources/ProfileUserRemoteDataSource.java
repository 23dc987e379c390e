/*
 * Suspending profile calls that fetch the ProfileUser, rename it, change the name and picture
 * bytes together, or read any user's PublicProfile by id.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.profile.ProfileUser;
import fr.telronex.nornetor.data.profile.PublicProfile;

import kotlin.coroutines.Continuation;

public interface ProfileUserRemoteDataSource {

    Object get(Continuation<? super ProfileUser> continuation);

    Object updateUsername(String username, Continuation<? super ProfileUser> continuation);

    Object getPublicProfile(long userId, Continuation<? super PublicProfile> continuation);
    /**
     * Returns the updated ProfileUser, as updateUsername does.
     */
    Object updateUser(String username, byte[] profilePicture, Continuation<? super ProfileUser> continuation);

}
