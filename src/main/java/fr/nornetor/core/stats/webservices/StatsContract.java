/*
 * Declares the Retrofit GET endpoint that returns a user's trace statistics, with the user id in
 * the path and the period, unit and date bounds as query parameters.
 */
package fr.nornetor.core.stats.webservices;

import fr.nornetor.core.stats.StatUnit;
import fr.nornetor.core.stats.UserTraceStat;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StatsContract {

    @GET("api/v1/users/{UserId}/stats_traces")
    Call<UserTraceStat> getUserTracesStats(
            @Path("UserId") String userId,
            @Query("period") ApiStatPeriod period,
            @Query("unit") StatUnit unit,
            @Query("date_start") String dateStart,
            @Query("date_end") String dateEnd
    );
}
