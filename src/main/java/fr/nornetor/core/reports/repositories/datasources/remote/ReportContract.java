/*
 * Maps report HTTP endpoints for Retrofit, with each method tied to a relative path under api/v2
 * or api/v3 and its arguments filled into the path or query. Every method except get returns a
 * Call that the caller must execute or enqueue. The bounded search, the near-geometry search and
 * both creation calls return a raw ResponseBody, so the caller has to parse the reply.
 */
package fr.nornetor.core.reports.repositories.datasources.remote;

import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportSource;
import fr.nornetor.core.reports.ReportType;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReportContract {
    @GET("api/v2/reports/{id}")
    Call<Report> getById(@Path("id") long id);

    /**
     * Uses the same endpoint as getById, but as a Kotlin suspend function, so it returns Object
     * and takes a Continuation instead of returning a Call.
     */
    @GET("api/v2/reports/{id}")
    Object get(@Path("id") long id, Continuation<? super Report> $completion);

    /**
     * The four report type filters are fixed in the URL. The bounds are passed as strings, so the
     * caller decides how the coordinates are formatted.
     */
    @GET("api/v2/reports?report_type_codes[]=DANGEROUS&report_type_codes[]=ROADWORK&report_type_codes[]=ROAD_BLOCKED&report_type_codes[]=POTHOLE")
    Call<ResponseBody> getReportsV2(@Query("west") String west,@Query("east") String east, @Query("north") String north, @Query("south") String south);

    /**
     * Results come 400 per page, and the caller moves through them with page. The geometry string
     * is sent as a single query value.
     */
    @GET("api/v3/reports?type_code=ROAD_BLOCKED,ROADWORK&page_size=400&query={id,geo_point,report_type_code,type}")
    Call<ResponseBody> getReportsNearGeometryV3(@Query("page") int page, @Query("geometry") String geometry);
    
    @GET("api/v3/reports?type_code=DANGEROUS,ROADWORK,ROAD_BLOCKED,POTHOLE&page_size=400&query={id,geo_point,report_type_code,type}")
    Call<ResponseBody> getReportsV3(@Query("page") int page, @Query("west") String west,@Query("east") String east, @Query("north") String north, @Query("south") String south);

    @GET("api/v3/report_sources")
    Call<ArrayList<ReportSource>> reportSources();

    @GET("api/v3/report_sources/{id}")
    Call<ReportSource> getReportSources(@Path("id") long itineraryId);

    @GET("api/v2/report_types")
    Call<ArrayList<ReportType>> reportTypes();

    @GET("api/v2/reports")
    Call<ArrayList<Report>> getUserReports(@Query("creatorId") String userId);

    /**
     * Sends the report and the file as separate parts of one multipart request, with the report
     * under the part name "report".
     */
    @Multipart
    @POST("api/v2/reports")
    Call<ResponseBody> createReportWithPhoto(@Part("report") Report report, @Part MultipartBody.Part file);

    @POST("api/v2/reports")
    Call<ResponseBody> createReport(@Body Report report);
}
