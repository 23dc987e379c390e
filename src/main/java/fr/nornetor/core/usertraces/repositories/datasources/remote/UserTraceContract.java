/*
 * Retrofit endpoints for user traces: send a trace, load one trace or its problems, request the
 * raw GPX trace with a HEAD call, and delete a trace. Each method returns an unexecuted Retrofit
 * Call, so the caller decides whether to execute it synchronously or enqueue it.
 */
package fr.nornetor.core.usertraces.repositories.datasources.remote;

import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.UserTraceProblem;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@SuppressWarnings("SpellCheckingInspection")
public interface UserTraceContract {

    @POST("api/v2/user_traces")
    Call<UserTrace> sendTrace(@Body UserTrace trace);

    @GET("api/v4/users/{userId}/traces/{userTraceId}")
    Call<UserTrace> loadUserTrace(@Path("userId") String userId, @Path("userTraceId") long userTraceId);

    @GET("api/v2/users/{userId}/traces/{userTraceId}/user_trace_problems")
    Call<ArrayList<UserTraceProblem>> loadUserTraceProblems(@Path("userId") String userId, @Path("userTraceId") long userTraceId, @Query("query") String query);

    /**
     * A HEAD response carries headers but no body, so the Call is typed Void and any result must
     * be read from the response headers.
     */
    @HEAD("api/v2/users/{userId}/traces/{userTraceId}/raw_user_trace")
    @Headers("Content-Type: application/gpx+xml")
    Call<Void> getUserTraceGpxFileName(@Path("userId") String userId, @Path("userTraceId") long userTraceId, @Header("Accept") String mediaType);

    @DELETE("api/v2/users/{userId}/traces/{userTraceId}")
    Call<ResponseBody> removeUserTrace(@Path("userId") String userId, @Path("userTraceId") long userTraceId);

    /**
     * Same endpoint as sendTrace, but the Authorization header value is passed in for this single
     * call.
     */
    @POST("api/v2/user_traces")
    Call<UserTrace> sendTraceToDev(@Header("Authorization") String auth, @Body UserTrace trace);
}
