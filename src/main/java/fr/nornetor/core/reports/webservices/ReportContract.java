/*
 * Declares the Retrofit endpoints for reports, report types and report sources. A report is
 * created by posting it as the body, or as a multipart part next to a photo. Report list queries
 * return raw bodies that the client parses itself, while Retrofit converts the type and source
 * lists directly.
 */
package fr.nornetor.core.reports.webservices;

import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportSource;
import fr.nornetor.core.reports.ReportType;

import java.util.ArrayList;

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

    @POST("api/v2/reports")
    Call<ResponseBody> createReport(@Body Report report);

    @Multipart
    @POST("api/v2/reports")
    Call<ResponseBody> createReportWithPhoto(@Part("report") Report report, @Part MultipartBody.Part bodyFile);


    @GET("api/v2/reports")
    Call<ArrayList<Report>> getUserReports(
            @Query("creatorId") String creatorId
    );

    @GET("api/v2/report_types")
    Call<ArrayList<ReportType>> getReportTypes();

    @GET("api/v3/report_sources")
    Call<ArrayList<ReportSource>> getReportSources();

    @GET("api/v3/report_sources/{id}")
    Call<ReportSource> getReportSources(
        @Path("id") long reportSourceId
    );

    /**
     * The type codes are fixed in the path as repeated array parameters, and each call supplies
     * only the bounds.
     */
    @GET("api/v2/reports?report_type_codes[]=DANGEROUS&report_type_codes[]=ROADWORK&report_type_codes[]=ROAD_BLOCKED&report_type_codes[]=POTHOLE")
    Call<ResponseBody> getReportsV2(
            @Query("west") String west,
            @Query("east") String east,
            @Query("north") String north,
            @Query("south") String south
    );

    /**
     * The same four type codes are fixed as a comma list, with a page size of 400. Callers supply
     * the page number, starting at 1, and the bounds.
     */
    @GET("api/v3/reports?type_code=DANGEROUS,ROADWORK,ROAD_BLOCKED,POTHOLE&page_size=400")
    Call<ResponseBody> getReportsV3(
            @Query("page") int page,
            @Query("west") String west,
            @Query("east") String east,
            @Query("north") String north,
            @Query("south") String south
    );

    /**
     * Results near a geometry are limited to two type codes.
     */
    @GET("api/v3/reports?type_code=ROAD_BLOCKED,ROADWORK&page_size=400")
    Call<ResponseBody> getReportsNearGeometryV3(
            @Query("page") int page,
            @Query("geometry") String encodedGeometry
    );
}
