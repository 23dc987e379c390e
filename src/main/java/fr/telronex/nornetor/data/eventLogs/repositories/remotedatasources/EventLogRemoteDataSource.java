/*
 * Sends a UserLogs value to the server as a Kotlin suspend call that completes with Unit.
 */
package fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources;

import fr.telronex.nornetor.data.eventLogs.UserLogs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventLogRemoteDataSource {

    Object create(UserLogs userLogs, Continuation<? super Unit> continuation);

}
