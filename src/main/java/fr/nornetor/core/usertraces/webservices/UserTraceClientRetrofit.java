/*
 * Implements UserTraceClient over HTTP through a UserTraceContract proxy created from the injected
 * Retrofit instance. Every method builds a Call and runs it synchronously with execute, so it
 * blocks the calling thread until the response arrives. The two load methods first require a
 * connected account and then use its user id in the request path. Network and I/O failures become
 * false or null return values; upload failures are also written to the UserTraceLogger.
 */
package fr.nornetor.core.usertraces.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.PeriodRequest;
import fr.nornetor.core.stats.webservices.ApiStatPeriod;
import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.DateTimes;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.injects.bus.AppBus;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UserTraceClientRetrofit implements UserTraceClient {

    public Context context;
    public AppBus bus;
    public UserTraceContract client;
    public UserTraceLogger userTraceLogger;
    public Retrofit restAdapter;
    public AccountManager accountManager;

    public UserTraceClientRetrofit(Context context, AppBus bus, UserTraceLogger userTraceLogger, Retrofit restAdapter, AccountManager accountManager) {
        this.context = context;
        this.bus = bus;
        this.userTraceLogger = userTraceLogger;
        // The contract proxy is created once here and reused by every request.
        this.client = restAdapter.create(UserTraceContract.class);
        this.restAdapter = restAdapter;
        this.accountManager = accountManager;
    }

    @Override
    public boolean send(UserTrace trace) {
        try {
            Call<ResponseBody> addTravelCall = client.sendTrace(trace);
            Response<ResponseBody> response = addTravelCall.execute();
            // isSuccessful covers HTTP codes 200 to 299. The response body is never read, so any
            // 2xx status counts as uploaded.
            if (response.isSuccessful()) {
                return true;
            } else {
                try {
                    // Builds text starting with "code: " and the status, for example code 500, and
                    // appends the HTTP reason phrase when one is present. It then logs this text
                    // and reports it as an IllegalStateException.
                    StringBuilder message = new StringBuilder();
                    message.append("code: ").append(response.code());
                    if(!Strings.isNullOrEmpty(response.message())) {
                        message.append("message: ").append(response.message());
                    }

                    userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace + "(" + message.toString() + ")");
                    ExceptionsHandler.handle(new IllegalStateException("Not uploaded " + trace + "(" + message.toString() + ")"));
                } catch (Exception e) {
                    userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace + "(not able to give reason : " + e.getMessage() + ")");
                    ExceptionsHandler.handle(e);
                }
                return false;
            }
        } catch (UnknownHostException e) {
            userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace + "(" + e.getMessage() + ")");
            return false;
        } catch (InterruptedIOException e) {
            userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace + "(I/O interrupt : " + e.getMessage() + ")");
            return false;
        } catch (Exception e) {
            userTraceLogger.addActivityTransitionInfo("Not uploaded " + trace + "(" + e.getMessage() + ")");
            ExceptionsHandler.handle(e);
            return false;
        }
    }

    @Override
    public List<UserTrace> load(PeriodRequest periodRequest) {
        try {
            // Without a connected user there is no id for the path, so no request is made and null
            // is returned; callers must treat null as no result rather than as an empty list.
            if (!accountManager.isUserConnected()) {
                Logs.error(this, "User must be connected to retrieve his traces");
                return null;
            }

            // Each bound is formatted as dd-MM-yyyy text; a null bound stays null, and Retrofit
            // leaves null query parameters out of the URL.
            String startDate = (periodRequest.getStartDateTime() != null) ? DateTimes.simpleFormat(periodRequest.getStartDateTime(),
                    "dd-MM-yyyy") : null;

            String endDate = (periodRequest.getEndDateTime() != null) ? DateTimes.simpleFormat(periodRequest.getEndDateTime(),
                    "dd-MM-yyyy") : null;

            Call<ArrayList<UserTrace>> loadTravelCall = client.loadUserTraces(accountManager.getUser().id,
                    true,
                    ApiStatPeriod.CUSTOM,
                    periodRequest.getUnit(),
                    startDate,
                    endDate,
                    true
            );
            Response<ArrayList<UserTrace>> response = loadTravelCall.execute();
            if (response.isSuccessful()) {
                // body() can itself be null when a successful response has no content.
                return response.body();
            } else {
                return null;
            }
        } catch (Exception e) {
            // Date formatting and the network call share this try, so a failure in either is
            // reported and yields null.
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public UserTrace load(long userTraceId) {
        try {
            if (!accountManager.isUserConnected()) {
                Logs.error(this, "User must be connected to retrieve his traces");
                return null;
            }

            Call<UserTrace> loadTravelCall = client.loadUserTrace(accountManager.getUser().id, userTraceId);
            Response<UserTrace> response = loadTravelCall.execute();
            if (response.isSuccessful()) {
                return response.body();
            } else {
                return null;
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    @Override
    public boolean remove(long userTraceId) {
        try {
            Call<ResponseBody> removeTravelCall = client.removeUserTrace(accountManager.getUser().id, userTraceId);

            Response<ResponseBody> response = removeTravelCall.execute();
            if (response.isSuccessful()) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            ExceptionsHandler.handle(e);
            return false;
        }
    }
}
