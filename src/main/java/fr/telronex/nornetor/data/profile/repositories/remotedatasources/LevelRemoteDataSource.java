/*
 * Suspending fetch of a Level, with no user id passed in.
 */
package fr.telronex.nornetor.data.profile.repositories.remotedatasources;

import fr.telronex.nornetor.data.profile.Level;

import kotlin.coroutines.Continuation;

public interface LevelRemoteDataSource {

    Object get(Continuation<? super Level> continuation);

}
