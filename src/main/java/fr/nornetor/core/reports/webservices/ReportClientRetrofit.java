/*
 * Implements the report server calls on a Retrofit contract and writes the results into the local
 * repositories. Create calls and area queries run synchronously with execute, so they block the
 * calling thread, and they pass I/O errors to the exception handler instead of throwing. Both area
 * queries follow server pages recursively, and only the outermost call, page 1, saves the merged
 * list, which replaces every synced report. Type and source fetches run asynchronously, save what
 * they receive into their repositories before passing it on, and retry a retryable failure once.
 */
package fr.nornetor.core.reports.webservices;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.common.webservices.PaginatedResult;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.webservices.utils.PolylineUtils;
import fr.nornetor.core.reports.Report;
import fr.nornetor.core.reports.ReportSource;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.ReportSourceRepository;
import fr.nornetor.core.reports.repositories.ReportTypeRepository;
import fr.nornetor.core.utils.Doubles;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.bus.AppBus;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ReportClientRetrofit implements ReportClient {

    public AppBus bus;
    public Context context;
    public AccountManager accountManager;
    public ReportContract client;
    /**
     * Receives the merged results of both area queries.
     */
    public ReportRepository reportRepository;
    public ReportTypeRepository reportTypeRepository;
    public ReportSourceRepository reportSourceRepository;

    public ReportClientRetrofit(Context context,
                                AppBus bus,
                                Retrofit restAdapter,
                                AccountManager accountManager,
                                ReportRepository reportRepository,
                                ReportTypeRepository reportTypeRepository,
                                ReportSourceRepository reportSourceRepository) {
        this.context = context;
        this.bus = bus;
        // The contract interface is turned into a Retrofit proxy once here, and every method below
        // calls through it.
        this.client = restAdapter.create(ReportContract.class);
        this.accountManager = accountManager;
        this.reportRepository = reportRepository;
        this.reportTypeRepository = reportTypeRepository;
        this.reportSourceRepository = reportSourceRepository;
    }

    @Override
    public boolean createReport(Report report) {

        String.valueOf("report: " + report);

        try {
            retrofit2.Response<ResponseBody> response = client.createReport(report).execute();
            // Success means any 2xx status, and the body is ignored. A non-2xx answer returns
            // false, and so does an IOException after it is passed to the handler.
            return response.isSuccessful();
        } catch (IOException e) {
            ExceptionsHandler.handle(e);
        }
        return false;
    }

    @Override
    public boolean createReportWithPhoto(Report report, File pictureFile) {

        String.valueOf("report: " + report);

        boolean photoReportCreated = false;
        try {
            // The file goes as a part named photo, under its own file name, next to the report
            // part.
            RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), pictureFile);

            MultipartBody.Part body = MultipartBody.Part.createFormData("photo",
                    pictureFile.getName(), filePart);

            retrofit2.Response<ResponseBody> response = client.createReportWithPhoto(report, body).execute();
            photoReportCreated = response.isSuccessful();
        } catch (IOException e) {
            ExceptionsHandler.handle(e);
        }
        return photoReportCreated;
    }

    @Override
    public List<Report> inBoundsV3(Bounds bounds) { return inBoundsV3(bounds, 1); }

    public List<Report> inBoundsV3(Bounds bounds, int page) {

        List<Report> allReportsList = new ArrayList<>();

        try {
            Call<ResponseBody> call = client.getReportsV3(page,
                    Doubles.toStringWithoutExponent(bounds.west),
                    Doubles.toStringWithoutExponent(bounds.east),
                    Doubles.toStringWithoutExponent(bounds.north),
                    Doubles.toStringWithoutExponent(bounds.south));

            Response<ResponseBody> response = call.execute();

            if (response.isSuccessful()) {
                Gson gson = GsonWebservices.getInstance();
                Type jsonType = new TypeToken<PaginatedResult<Report>>() {
                }.getType();
                // The body is parsed as a paginated wrapper. A null wrapper or null results list
                // adds nothing, and page 1 then saves an empty list, which still deletes all
                // synced reports.
                PaginatedResult<Report> results = gson.fromJson(response.body().charStream(), jsonType);

                if (results != null && results.results != null) {
                    allReportsList.addAll(results.results);

                    if (results.hasNextPage()) {
                        // Each page recurses into the next, so call depth grows with the page
                        // count. If the server returns the 400 per page requested in the contract,
                        // 1,200 reports take three nested calls.
                        List<Report> nextPageReports = inBoundsV3(bounds, results.getNextPage());
                        // An empty list from the next page, for whatever reason, discards the
                        // pages gathered so far.
                        if (nextPageReports.isEmpty()) {
                            // A later page failed: return nothing and save nothing.
                            return new ArrayList<>();
                        }
                        allReportsList.addAll(nextPageReports);
                    }
                }

                // Only the outermost call saves, once, with all pages merged. Save replaces every
                // synced report, so saving on every page would keep only the last page.
                if (page == 1) {
                    reportRepository.save(allReportsList, null);
                }

            } else {
                // A non-2xx page is reported and returns an empty list. For a later page, that
                // empty result makes the call above discard its pages as well.
                ExceptionsHandler.handle(ClientFailure.fromRetrofitResponse(call, response).toException());
            }
        } catch (UnknownHostException | InterruptedIOException e) {
            // Unknown host and interrupted I/O, which includes socket timeouts, are dropped
            // without reporting. Like any other exception, they return an empty list and skip the
            // save.
            allReportsList.clear();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            // Clearing also drops pages already gathered when a later step throws, such as a parse
            // error or a failure inside save.
            allReportsList.clear();
        }

        return allReportsList;
    }

    @Override
    public List<Report> nearGeometry(List<GeoPoint> geoPoints) { return nearGeometry(geoPoints, 1); }

    /**
     * Pages through results the same way as inBoundsV3, with the points sent as one encoded
     * polyline. Here an empty or failed later page is simply appended, so the earlier pages are
     * kept and saved.
     */
    public List<Report> nearGeometry(List<GeoPoint> geoPoints, int page) {

        List<Report> allReportsList = new ArrayList<Report>();

        try {
            Call<ResponseBody> call = client.getReportsNearGeometryV3(page, PolylineUtils.encode(geoPoints));

            Response<ResponseBody> response = call.execute();

            if (response.isSuccessful()) {
                Gson gson = GsonWebservices.getInstance();
                Type jsonType = new TypeToken<PaginatedResult<Report>>() {
                }.getType();
                PaginatedResult<Report> results = gson.fromJson(response.body().charStream(), jsonType);

                if (results != null && results.results != null) {
                    allReportsList.addAll(results.results);

                    if (results.hasNextPage()) {
                        allReportsList.addAll(nearGeometry(geoPoints, results.getNextPage()));
                    }
                }

                if (page == 1) {
                    // This also replaces every synced report, so reports saved by an earlier
                    // bounds query are removed.
                    reportRepository.save(allReportsList, null);
                }
            } else {
                ExceptionsHandler.handle(ClientFailure.fromRetrofitResponse(call, response).toException());
            }
        } catch (UnknownHostException | InterruptedIOException e) {
            allReportsList.clear();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            allReportsList.clear();
        }

        return allReportsList;

    }

    @Override
    public void getReportTypes(final NornetorCallback<List<ReportType>> callback) {
        getReportTypes(callback, false);
    }

    private void getReportTypes(final NornetorCallback<List<ReportType>> callback, final boolean retried) {
        // A new Call is built on every attempt, since a Retrofit Call can be executed only once.
        final Call<ArrayList<ReportType>> call = client.getReportTypes();
        call.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<ReportType>>() {
            @Override
            public void onSuccess(ArrayList<ReportType> reportTypes) {
                // Types are saved before the caller hears of them, so the report manager sets its
                // ready flag only after the table and cache hold the new list. A null callback is
                // allowed and only skips the notification.
                reportTypeRepository.save(reportTypes);
                if (callback != null) {
                    callback.onSuccess(reportTypes);
                }
            }

            @Override
            public void onFailure(ClientFailure clientFailure) {
                // A retryable failure starts a new request once with the same callback; a second
                // failure reaches the callback.
                if (clientFailure.isRetryable() && !retried) {
                    getReportTypes(callback, true);
                } else if (callback != null) {
                    callback.onFailure(clientFailure);
                }
            }
        }));
    }

    @Override
    public void getReportSources(final NornetorCallback<List<ReportSource>> callback) {
        getReportSources(callback, false);
    }

    private void getReportSources(final NornetorCallback<List<ReportSource>> callback, final boolean retried) {
        final Call<ArrayList<ReportSource>> call = client.getReportSources();
        call.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ArrayList<ReportSource>>() {
            @Override
            public void onSuccess(ArrayList<ReportSource> reportSources) {
                // Sources are saved first; a null callback only skips the notification.
                reportSourceRepository.save(reportSources);
                if (callback != null) {
                    callback.onSuccess(reportSources);
                }
            }

            @Override
            public void onFailure(ClientFailure clientFailure) {
                // A retryable failure starts a new request once; a second failure reaches the
                // callback.
                if (clientFailure.isRetryable() && !retried) {
                    getReportSources(callback, true);
                } else if (callback != null) {
                    callback.onFailure(clientFailure);
                }
            }
        }));
    }


}
