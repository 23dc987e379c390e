/*
 * Declares the Retrofit endpoints for user traces, which UserTraceClientRetrofit turns into Call
 * objects and executes. Retrofit fills the {userId} and {userTraceId} placeholders from the @Path
 * arguments and adds the @Query arguments as URL parameters. Paths are relative to the base URL of
 * the Retrofit instance that creates the proxy.
 */
package fr.nornetor.core.usertraces.webservices;

import fr.nornetor.core.stats.StatUnit;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;
import fr.nornetor.core.usertraces.UserTrace;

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

public interface UserTraceContract {

    /**
     * A HEAD request returns only headers, so the Void body carries nothing; the caller supplies
     * the Accept header value on each call.
     */
    @HEAD("api/v2/users/{userId}/traces/{userTraceId}/raw_user_trace")
    @Headers("Content-Type: application/gpx+xml")
    Call<Void> getUserTraceGpxFileName(@Path("userId") String userId, @Path("userTraceId") long userTraceId, @Header("Accept") String gpxPrivateToken);

    @GET("api/v2/users/{userId}/traces/{userTraceId}")
    Call<UserTrace> loadUserTrace(@Path("userId") String userId, @Path("userTraceId") long userTraceId);

    @GET("api/v2/users/{userId}/traces")
    Call<ArrayList<UserTrace>> loadUserTraces(@Path("userId") String userId,
                                              @Query("condensed") boolean condensed,
                                              @Query("period") ApiStatPeriod statPeriod,
                                              @Query("unit") StatUnit unit,
                                              @Query("date_start") String dateStart,
                                              @Query("date_end") String dateEnd,
                                              @Query("show_no_clean_traces") boolean showNoClean);

    /**
     * The trace is serialized by the converter the Retrofit instance was built with, and unlike
     * the other endpoints this path contains no user id.
     */
    @POST("api/v2/user_traces")
    Call<ResponseBody> sendTrace(@Body UserTrace trace);

    @DELETE("api/v2/users/{userId}/traces/{userTraceId}")
    Call<ResponseBody> removeUserTrace(@Path("userId") String userId, @Path("userTraceId") long userTraceId);
}
