/*
 * Uploads one UserTrace as a Kotlin suspend call and yields the server's UserTraceResponse.
 * Failures may surface as the declared RemoteDataSourceException.
 */
package fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources;

import fr.telronex.nornetor.data.common.clients.exceptions.RemoteDataSourceException;
import fr.telronex.nornetor.data.userTraceRecording.UserTrace;

import kotlin.coroutines.Continuation;

public interface UserTracesRemoteDataSource {

    Object send(final UserTrace trace, Continuation<? super UserTraceResponse> continuation)
        throws RemoteDataSourceException;
}
