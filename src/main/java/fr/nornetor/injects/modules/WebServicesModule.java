/*
 * Wires the app's networking layer into the Hilt singleton component. One shared OkHttpClient is
 * built from a fresh, unscoped builder. It gets request and performance network interceptors, plus
 * logging and metrics ones for developer users, and one shared Retrofit is built on that client
 * against the backend URL. The legacy Retrofit* and geocoding remote sources receive that Retrofit
 * or client, while each multiplatform source receives a ClientOptions that wraps the same
 * OkHttpClient with the API key, account repository, an identification string and an exception
 * handler. The local sources provided here are either constructed with no arguments or wrap an
 * injected database. Picasso, the saved-itinerary client and the event-log remote source each
 * build their own client or ClientOptions, so those are separate instances from the shared ones.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.NativeConfig;
import fr.nornetor.R;
import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource;
import fr.nornetor.core.abtesting.repositories.datasources.remote.RemoteAbTestingDataSource;
import fr.nornetor.core.abtesting.repositories.datasources.remote.RetrofitAbTestingDataSource;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteRegistrationDataSource;
import fr.nornetor.core.account.repositories.datasources.remote.RetrofitAuthenticationDataSource;
import fr.nornetor.core.account.repositories.datasources.remote.RetrofitRegistrationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RetrofitBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.UserBikeStationClientRetrofit;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.common.RequestType;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.common.webservices.NornetorSSLSocketFactory;
import fr.nornetor.core.common.webservices.NornetorTrustManager;
import fr.nornetor.core.common.webservices.NativeFileDownloadManager;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.common.webservices.interceptors.CommonRequestInterceptor;
import fr.nornetor.core.common.webservices.interceptors.FirebasePerformanceInterceptor;
import fr.nornetor.core.common.webservices.interceptors.MetricsIncrementRequestInterceptor;
import fr.nornetor.core.geolocation.repositories.datasources.remote.NornetorGeocodingDataSource;
import fr.nornetor.core.geolocation.repositories.datasources.remote.NornetorReverseGeocodingDataSource;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteGeocodingDataSource;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryWeatherAlertDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RetrofitItineraryFeedbackDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RetrofitSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RetrofitSavedItineraryWeatherAlertDataSource;
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.parkings.repositories.datasources.remote.RemoteBikeParkingDataSource;
import fr.nornetor.core.parkings.repositories.datasources.remote.RetrofitBikeParkingDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource;
import fr.nornetor.core.pois.repositories.datasources.remote.RemotePoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.remote.RetrofitPoiDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportSourceDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReviewDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RetrofitReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RetrofitReviewDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RetrofitRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RetrofitRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RetrofitUserRideDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RetrofitPushNotificationDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RetrofitUserDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RetrofitUserPlaceDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.datasources.remote.RemoteUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.remote.RetrofitUserTraceDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RetrofitUserTripDataSource;
import fr.nornetor.core.utils.AndroidCommonExceptionHandler;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.core.weather.repositories.datasources.remote.RemoteWeatherDataSource;
import fr.nornetor.core.weather.repositories.datasources.remote.RetrofitWeatherDataSource;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.GeofenceLocalDataSource;
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.GeofenceLocalDatabaseDataSource;
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.LastKnownLocationLocalDataSource;
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.LastKnownLocationLocalDatabaseDataSource;
import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSource;
import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.common.CommonExceptionHandler;
import fr.telronex.nornetor.data.common.clients.BaseContract;
import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.address.repositories.remotedatasources.AddressAutocompleteRemoteDataSource;
import fr.telronex.nornetor.data.address.repositories.remotedatasources.AddressAutocompleteRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB;
import fr.telronex.nornetor.data.community.repositories.localdatasources.NewsLocalDataSource;
import fr.telronex.nornetor.data.community.repositories.localdatasources.NewsLocalDataSourceInMemory;
import fr.telronex.nornetor.data.companies.repositories.localdatasources.EmployeeLocalDataSource;
import fr.telronex.nornetor.data.companies.repositories.localdatasources.EmployeeLocalDataSourceInMemory;
import fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources.GarminConnectRemoteDataSource;
import fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources.GarminConnectRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.savedItineraries.repositories.localdatasources.SavedItineraryLocalDataSource;
import fr.telronex.nornetor.data.savedItineraries.repositories.localdatasources.SavedItineraryLocalDataSourceInMemory;
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationProviderLocalDataSource;
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationProviderLocalDataSourceInMemory;
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationProviderRemoteDataSource;
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationProviderRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserLocalDataSource;
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserLocalDatabaseDataSource;
import fr.telronex.nornetor.data.user.repositories.remotedatasources.UserRemoteDataSource;
import fr.telronex.nornetor.data.user.repositories.remotedatasources.UserRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.userBikeStation.repositories.localdatasources.UserBikeStationsLocalDataSource;
import fr.telronex.nornetor.data.userBikeStation.repositories.localdatasources.UserBikeStationsLocalDataSourceInMemory;
import fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources.UserBikeStationsRemoteDataSource;
import fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources.UserBikeStationsRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.userPlace.repositories.localdatasources.UserPlacesLocalDataSource;
import fr.telronex.nornetor.data.userPlace.repositories.localdatasources.UserPlacesLocalDataSourceInMemory;
import fr.telronex.nornetor.data.userPlace.repositories.remotedatasources.UserPlacesRemoteDataSource;
import fr.telronex.nornetor.data.userPlace.repositories.remotedatasources.UserPlacesRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.common.clients.PreconfiguredHttpClient;
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB;
import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB;
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB;
import fr.telronex.nornetor.data.community.repositories.localdatasources.CommunityGroupChallengeUserProgressLocalDataSource;
import fr.telronex.nornetor.data.community.repositories.localdatasources.CommunityGroupsChallengeUserProgressLocalDataSourceInMemory;
import fr.telronex.nornetor.data.community.repositories.localdatasources.UserCommunityGroupLocalDataSource;
import fr.telronex.nornetor.data.community.repositories.localdatasources.UserCommunityGroupLocalDataSourceInMemory;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupChallengeUserProgressRemoteDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupChallengeUserProgressRemoteDataSourceMultiPlatform;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSourceMultiPlatform;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSourceMultiPlatform;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.JerseyRemoteDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.JerseyRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.UserCommunityGroupsRemoteDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.UserCommunityGroupsRemoteDataSourceMultiPlatform;
import fr.telronex.nornetor.data.companies.repositories.remotedatasources.EmployeeRemoteDataSource;
import fr.telronex.nornetor.data.companies.repositories.remotedatasources.EmployeeRemoteDataSourceMultiPlatform;
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.EventLogLocalDataSource;
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.EventLogLocalDatabaseDataSource;
import fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources.EventLogRemoteDataSource;
import fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources.EventLogRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.parkings.repositories.localdatasources.BikeParkingLocalDataSource;
import fr.telronex.nornetor.data.parkings.repositories.localdatasources.BikeParkingLocalDataSourceInMemory;
import fr.telronex.nornetor.data.parkings.repositories.remotedatasources.BikeParkingRemoteDataSource;
import fr.telronex.nornetor.data.parkings.repositories.remotedatasources.BikeParkingRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.pois.repositories.localdatasources.PoiLocalDataSource;
import fr.telronex.nornetor.data.pois.repositories.localdatasources.PoiLocalDataSourceInMemory;
import fr.telronex.nornetor.data.pois.repositories.remotedatasources.PoiRemoteDataSource;
import fr.telronex.nornetor.data.pois.repositories.remotedatasources.PoiRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.profile.repositories.localdatasources.ProfileUserLocalDataSource;
import fr.telronex.nornetor.data.profile.repositories.localdatasources.ProfileUserLocalDataSourceInMemory;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.LevelRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.LevelRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserRewardsRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserRewardsRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserStatsRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserStatsRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideLocalDataSource;
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideLocalDataSourceInMemory;
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideSetLocalDataSource;
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideSetLocalDataSourceInMemory;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideRemoteDataSource;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideSetRemoteDataSource;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideSetRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource;
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationLocalDataSource;
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationLocalDataSourceInMemory;
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationRemoteDataSource;
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.CurrentSessionDataLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.CurrentSessionDataLocalDatabaseDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDatabaseDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDatabaseDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources.UserTracesRemoteDataSource;
import fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources.UserTracesRemoteDataSourceMultiplatform;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class WebServicesModule {

    /**
     * Log level that provideOkHttpClient hands to getOkHttpClient for the shared client. BODY
     * records headers and full request and response bodies. It only takes effect for users flagged
     * as developers, because the logging interceptor is added in that branch alone.
     */
    public static final HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;

    /**
     * Resolves the base URL at call time, so the singleton Retrofit and the saved-itinerary
     * Retrofit each read it when they are first built. Callbacks are delivered on the injected
     * Executor, and JSON is converted with the shared Gson instance from GsonWebservices.
     */
    public final Retrofit createRetrofit(final Context context, final OkHttpClient httpClient,
                                    final SharedPreferencesRepository sharedPreferencesRepository, final Executor executor) {
        // The configured backend URL from BackendKt wins; the fallbacks below run only when it is
        // null or empty.
        String serverUrl = BackendKt.getDataServerUrl(context);

        if (Strings.isNullOrEmpty(serverUrl)) {
            // With no configured URL, builds where AppUtils.isFirebaseRelease is true use the
            // hardcoded URL, and all other builds use the url_server string resource.
            // provideClientOptions marks the server as development under the same empty-URL and
            // isFirebaseRelease condition.
            if (AppUtils.isFirebaseRelease(context)) {
                serverUrl = "https://backend-dev.example/";
            } else {
                serverUrl = context.getString(R.string.url_server);
            }
        }

        // Retrofit.Builder.baseUrl throws if the URL cannot be parsed or its path does not end
        // with a slash, so a bad value from BackendKt or the string resource fails when Retrofit
        // is first injected, not when a request is made.
        return new Retrofit.Builder()
                .baseUrl(serverUrl)
                .callbackExecutor(executor)
                .addConverterFactory(GsonConverterFactory.create(GsonWebservices.getInstance()))
                .client(httpClient)
                .build();
    }

    /**
     * Adds the shared interceptor chain to the supplied builder and builds a client from it. The
     * builder is changed in place, so each caller must pass its own builder. The unscoped
     * provideOkHttpClientBuilder gives one per injection, which keeps these interceptors from
     * piling up or reaching Picasso's client.
     */
    public final OkHttpClient getOkHttpClient(final Context context, final Logs logs,
                             final OkHttpClient.Builder okHttpClientBuilder, final SharedPreferencesRepository sharedPreferencesRepository,
                             final AccountRepository accountRepository, HttpLoggingInterceptor.Level logLevel, NativeConfig config, DebugMetricsService metricsService) {
        // Network interceptors run in the order they are added for each request that reaches the
        // network. CommonRequestInterceptor therefore sees a request first, and the logging and
        // metrics interceptors added below see whatever the earlier ones pass on.
        okHttpClientBuilder.addNetworkInterceptor(new CommonRequestInterceptor(context, logs, accountRepository, config));
        // Added unconditionally, so both the shared client and the saved-itinerary client carry
        // the performance interceptor whatever the developer flag says.
        okHttpClientBuilder.addNetworkInterceptor(new FirebasePerformanceInterceptor());
        OkHttpClient okHttpClient = null;

        // The developer flag is read once, while the client is being built. Since the shared
        // client is a singleton, changing the flag later does not add or remove logging on it
        // until the process restarts.
        if (sharedPreferencesRepository.isDeveloper()) {
            final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(logLevel);
            okHttpClientBuilder.addNetworkInterceptor(httpLoggingInterceptor);
            // Only in developer mode does MetricsIncrementRequestInterceptor run, reporting
            // requests on this client to DebugMetricsService under RequestType.BACKEND.
            okHttpClientBuilder.addNetworkInterceptor(new MetricsIncrementRequestInterceptor(metricsService, RequestType.BACKEND));
        }
        // OkHttp copies the builder's settings when building, so later changes to this builder
        // object would not alter the returned client.
        okHttpClient = okHttpClientBuilder.build();

        return okHttpClient;
    }

    /**
     * The single shared Retrofit for the legacy Retrofit* data sources, built on the singleton
     * OkHttpClient from provideOkHttpClient and the injected Executor.
     */
    @Provides
    @Singleton
    public Retrofit provideRestAdapter(@ApplicationContext Context context,
                                OkHttpClient httpClient, SharedPreferencesRepository sharedPreferencesRepository, Executor executor) {
        return createRetrofit(context, httpClient, sharedPreferencesRepository, executor);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(@ApplicationContext Context context, Logs logs,
                                     OkHttpClient.Builder okHttpClientBuilder, SharedPreferencesRepository sharedPreferencesRepository,
                                     AccountRepository accountRepository, NativeConfig config, DebugMetricsService metricsService) {
        // Passes the static logLevel, BODY, so this client and the one built in
        // provideSavedItineraryClient end up with the same logging level when the developer flag
        // is set.
        return getOkHttpClient(context, logs, okHttpClientBuilder, sharedPreferencesRepository, accountRepository, logLevel, config, metricsService);
    }

    /**
     * Unscoped, so each injection site gets its own AndroidCommonExceptionHandler. Each one is
     * given the scope returned by CoroutineModule.Companion.provideSupervisorScope and the
     * injected EventLogRepository.
     */
    @Provides
    public CommonExceptionHandler provideCommonExceptionHandler(EventLogRepository eventLogRepository) {
        return new AndroidCommonExceptionHandler(
                CoroutineModule.Companion.provideSupervisorScope(),
                eventLogRepository
        );
    }

    /**
     * Returns a new, partly configured builder for every injection. provideOkHttpClient,
     * providePicasso and provideSavedItineraryClient each receive their own, and each adds its own
     * interceptors on top of these shared settings.
     */
    @Provides
    public OkHttpClient.Builder provideOkHttpClientBuilder(AccountRepository accountRepository) {
        // The try covers NornetorSSLSocketFactory.getInstance as well as the builder calls, so a
        // failure creating the socket factory lands in the catch below.
        try {
            // A connection must be set up within 30 seconds. A value of 0 disables the read and
            // write timeouts in OkHttp, so a stalled transfer after connecting waits until the
            // call is cancelled. TLS uses NornetorSSLSocketFactory paired with
            // NornetorTrustManager instead of the platform defaults.
            return new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(0, TimeUnit.SECONDS) // Disable read timeout
                    .writeTimeout(0, TimeUnit.SECONDS) // Disable write timeout
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .sslSocketFactory(NornetorSSLSocketFactory.getInstance(), new NornetorTrustManager());
        } catch (final Exception e) {
            // On any exception the error goes to ExceptionsHandler and null is returned in place
            // of a builder.
            ExceptionsHandler.handle(e);
            return null;
        }

    }

    /**
     * Builds the Picasso singleton on a separate OkHttpClient with its own disk cache. It starts
     * from a fresh builder, so it keeps the 30-second connect timeout and TLS settings but none of
     * the backend interceptors from getOkHttpClient.
     */
    @Provides
    @Singleton
    public Picasso providePicasso(@ApplicationContext Context context,
                           final OkHttpClient.Builder okHttpClientBuilder, SharedPreferencesRepository sharedPreferencesRepository) {
        OkHttpClient.Builder builder = okHttpClientBuilder;

        // Developer users get BASIC logging here, one line per request and response, rather than
        // the BODY level used for backend calls, so image bytes are not written to the log.
        if (sharedPreferencesRepository.isDeveloper()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // addNetworkInterceptor returns the same builder, so the reassignment only keeps the
            // variable pointing at the builder it already held.
            builder = builder.addNetworkInterceptor(interceptor);
        }

        // Define cache folder

        File cacheDir = context.getExternalCacheDir();

        // getExternalCacheDir returns null when shared storage is unavailable. The internal cache
        // directory is then used, so the cache folder passed to Cache is never null.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        // Create cache

        final Cache cache = new Cache(new File(cacheDir, "http-picasso-cache"), 20 * 1024 * 1024); // 20 Mb


        // The http-picasso-cache folder is capped at 20 * 1024 * 1024 = 20,971,520 bytes, and
        // OkHttp evicts entries beyond that. The cache is set on the builder just before build,
        // and OkHttp3Downloader wraps the resulting client so Picasso's downloads go through it.
        Picasso picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(builder.cache(cache).build())).build();
        // Turns off Picasso's debug indicators that mark where each loaded image came from.
        picasso.setIndicatorsEnabled(false);

        return picasso;
    }

    /**
     * Each Retrofit* source provided from here on gets the one singleton Retrofit, so they share
     * its base URL, Gson converter, callback executor and interceptor chain. The exception is
     * RetrofitSavedItineraryDataSource, which provideSavedItineraryClient builds on its own
     * Retrofit.
     */
    @Provides
    @Singleton
    public RemoteItineraryFeedbackDataSource provideItineraryFeedbackClient(@ApplicationContext Context context, Retrofit retrofit) {
        return new RetrofitItineraryFeedbackDataSource(retrofit);
    }


    @Provides
    @Singleton
    public RemoteReverseGeocodingDataSource provideReverseGeocodingClient(@ApplicationContext Context context, SharedPreferencesRepository sharedPreferencesRepository, OkHttpClient okHttpClient) {
        // Reverse geocoding receives the singleton OkHttpClient directly instead of Retrofit,
        // together with the context and preferences repository. The saved-itinerary source below
        // depends on it.
        return new NornetorReverseGeocodingDataSource(context, sharedPreferencesRepository, okHttpClient);
    }

    @Provides
    @Singleton
    public RemoteGeocodingDataSource provideGeocodingClient(@ApplicationContext Context context, OkHttpClient okHttpClient, Logs logs) {
        // Forward geocoding likewise uses the raw singleton OkHttpClient, plus Logs, rather than
        // the shared Retrofit.
        return new NornetorGeocodingDataSource(context, okHttpClient, logs);
    }

    @Provides
    @Singleton
    public RemoteUserDataSource provideUserClient(@ApplicationContext Context context, SharedPreferencesRepository sharedPreferencesRepository, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit, UserTraceLogger userTraceLogger) {
        // The user source combines the shared Retrofit with preferences, the app bus, the account
        // repository and the user trace logger.
        return new RetrofitUserDataSource(context, sharedPreferencesRepository, appBus, retrofit, accountRepository, userTraceLogger);
    }

    /**
     * Registration and authentication both take RemoteAbTestingDataSource, so Dagger has to build
     * the A/B testing source, with its LocalAbTestingDataSource, before either of them.
     */
    @Provides
    @Singleton
    public RemoteRegistrationDataSource provideRegistrationClient(@ApplicationContext Context context, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit, RemoteAbTestingDataSource remoteAbTestingDataSource, UserTraceLogger userTraceLogger, Logs logs) {
        return new RetrofitRegistrationDataSource(context, appBus, retrofit, accountRepository, remoteAbTestingDataSource, userTraceLogger, logs);
    }

    @Provides
    @Singleton
    public RemoteAuthenticationDataSource provideAuthenticationClient(@ApplicationContext Context context, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit, RemoteAbTestingDataSource remoteAbTestingDataSource, UserTraceLogger userTraceLogger, Logs logs) {
        // Built from exactly the same argument list as the registration source, in the same order.
        return new RetrofitAuthenticationDataSource(context, appBus, retrofit, accountRepository, remoteAbTestingDataSource, userTraceLogger, logs);
    }


    @Provides
    @Singleton
    public RemotePushNotificationDataSource provideDeviceNotificationTokenClient(@ApplicationContext Context context, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit) {
        // Only Context, Retrofit and AccountRepository reach the push-notification source, but
        // Dagger must still be able to provide AppBus because it appears in the signature.
        return new RetrofitPushNotificationDataSource(context, retrofit, accountRepository);
    }

    @Provides
    @Singleton
    public RemoteReportDataSource provideReportClient(@ApplicationContext Context context, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit, LocalReportDataSource localReportDataSource, LocalReportTypeDataSource localReportTypeDataSource, LocalReportSourceDataSource localReportSourceDataSource) {
        // The report source receives all three local report sources (reports, types and sources)
        // alongside the app bus, Retrofit and the account repository.
        return new RetrofitReportDataSource(context, appBus, retrofit, accountRepository, localReportDataSource, localReportTypeDataSource, localReportSourceDataSource);
    }

    @Provides
    @Singleton
    public RemoteBikeStationDataSource provideBssClient(@ApplicationContext Context context, AppBus appBus, Retrofit retrofit, LocalBikeStationDataSource localBikeStationDataSource, LocalBikeStationProviderDataSource localBikeStationProviderDataSource) {
        // The bike station source is built from the app bus, Retrofit and both the local station
        // and local station-provider sources.
        return new RetrofitBikeStationDataSource(appBus, retrofit, localBikeStationDataSource, localBikeStationProviderDataSource);
    }

    @Provides
    @Singleton
    public RemoteBikeParkingDataSource provideParkingsClient(@ApplicationContext Context context, AppBus appBus, Retrofit retrofit, LocalBikeParkingDataSource localBikeParkingDataSource)
    {
        // Bike parkings use the context, Retrofit and the local parking source.
        return new RetrofitBikeParkingDataSource(context, retrofit, localBikeParkingDataSource);
    }

    /**
     * The ride source depends on RemoteSavedItineraryDataSource. Creating it therefore also
     * triggers provideSavedItineraryClient and the separate client and Retrofit that method
     * builds.
     */
    @Provides
    @Singleton
    public RemoteRideDataSource provideRideClient(@ApplicationContext Context context, AppBus appBus, Retrofit retrofit, LocalRideDataSource localRideDataSource, LocalRideThemeDataSource localRideThemeDataSource, RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
        return new RetrofitRideDataSource(context, retrofit, localRideDataSource, localRideThemeDataSource, remoteSavedItineraryDataSource);
    }

    @Provides
    @Singleton
    public RemotePoiDataSource providePoiClient(@ApplicationContext Context context, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit, LocalPoiDataSource localPoiDataSource, LocalPoiCategoryDataSource localPoiCategoryDataSource, LocalPoiLabelDataSource localPoiLabelDataSource) {
        // The POI source gets the three local POI sources: points, categories and labels.
        return new RetrofitPoiDataSource(context, retrofit, localPoiDataSource, localPoiCategoryDataSource, localPoiLabelDataSource);
    }

    @Provides
    @Singleton
    public RemoteUserPlaceDataSource provideUserPlaceClient(@ApplicationContext Context context, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit, LocalUserPlaceDataSource localUserPlaceDataSource) {
        // User places combine Retrofit, the account repository and the local user place source.
        return new RetrofitUserPlaceDataSource(retrofit, accountRepository, localUserPlaceDataSource);
    }

    @Provides
    @Singleton
    public RemoteUserBikeStationDataSource provideUserBikeStationClient(@ApplicationContext Context context, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit, LocalUserBikeStationDataSource localUserBikeStationDataSource) {
        // UserBikeStationClientRetrofit is the class bound to RemoteUserBikeStationDataSource,
        // built from Retrofit, the account repository and the local source.
        return new UserBikeStationClientRetrofit(retrofit, accountRepository, localUserBikeStationDataSource);
    }

    @Provides
    @Singleton
    public RemoteUserRideDataSource provideUserRideClient(@ApplicationContext Context context, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit, LocalUserRideDataSource localUserRideDataSource) {
        // User rides are built from Retrofit, the account repository and the local user ride
        // source.
        return new RetrofitUserRideDataSource(retrofit, accountRepository, localUserRideDataSource);
    }

    @Provides
    @Singleton
    public RemoteUserTraceDataSource provideUserTraceClient(@ApplicationContext Context context, UserTraceLogger userTraceLogger, AppBus appBus, SharedPreferencesRepository sharedPreferencesRepository, Retrofit retrofit, AccountRepository accountRepository, RemoteConfigManager remoteConfigManager) {
        // The user trace source is built from preferences, the trace logger, Retrofit and the
        // account repository. Dagger must still be able to provide RemoteConfigManager, because it
        // appears in the signature.
        return new RetrofitUserTraceDataSource(sharedPreferencesRepository, userTraceLogger, retrofit, accountRepository);
    }

    @Provides
    @Singleton
    public RemoteUserTripDataSource provideUserTripClient(@ApplicationContext Context context, AppBus appBus, Retrofit retrofit, AccountRepository accountRepository, LocalUserTripDataSource localUserTripDataSource, LocalSavedItineraryDataSource localSavedItineraryDataSource, RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
        // User trips also depend on RemoteSavedItineraryDataSource. Because that binding is
        // @Singleton, this source and the ride source receive the same instance.
        return new RetrofitUserTripDataSource(context, retrofit, accountRepository, localUserTripDataSource, localSavedItineraryDataSource, remoteSavedItineraryDataSource);
    }

    @Provides
    @Singleton
    public RemoteRideSetDataSource provideRideSetClient(@ApplicationContext Context context, AppBus appBus, Retrofit retrofit, LocalRideSetDataSource localRideSetDataSource) {
        // Ride sets use the context, Retrofit and the local ride set source.
        return new RetrofitRideSetDataSource(context, retrofit, localRideSetDataSource);
    }

    /**
     * Builds a dedicated OkHttpClient and Retrofit for saved itineraries instead of using the
     * singleton Retrofit. The injected builder is a fresh instance, so the interceptors added here
     * go onto a builder separate from the shared client's.
     */
    @Provides
    @Singleton
    public RemoteSavedItineraryDataSource provideSavedItineraryClient(@ApplicationContext Context context, Logs logs, SharedPreferencesRepository sharedPreferencesRepository, AppBus appBus, OkHttpClient.Builder okHttpClientBuilder, AccountRepository accountRepository, LocalSavedItineraryDataSource localSavedItineraryDataSource, RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource, Executor executor, NativeConfig config, DebugMetricsService metricsService) {
        // BODY is passed explicitly, the same value as the static logLevel, so with the developer
        // flag on this client also logs full bodies and reports metrics.
        final OkHttpClient okHttpClient = getOkHttpClient(
                context,
                logs,
                okHttpClientBuilder,
                sharedPreferencesRepository,
                accountRepository,
                HttpLoggingInterceptor.Level.BODY,
                config,
                metricsService
        );
        // createRetrofit resolves the base URL again with the same fallback rules, so this
        // Retrofit targets the same backend as the singleton one unless the configured URL changed
        // in between.
        final Retrofit retrofit = createRetrofit(
                context,
                okHttpClient,
                sharedPreferencesRepository,
                executor
        );

        // The singleton reverse geocoding source from provideReverseGeocodingClient is handed to
        // the saved-itinerary source together with the local saved-itinerary source.
        return new RetrofitSavedItineraryDataSource(retrofit, accountRepository, localSavedItineraryDataSource, remoteReverseGeocodingDataSource);
    }

    @Provides
    @Singleton
    public RemoteSavedItineraryWeatherAlertDataSource provideSavedItineraryWeatherAlertClient(@ApplicationContext Context context, AppBus appBus, Retrofit retrofit, AccountRepository accountRepository) {
        // Weather alerts for saved itineraries use only the shared Retrofit and the account
        // repository.
        return new RetrofitSavedItineraryWeatherAlertDataSource(retrofit, accountRepository);
    }

    @Provides
    @Singleton
    public RemoteReviewDataSource provideReviewClient(@ApplicationContext Context context, AppBus appBus, AccountRepository accountRepository, Retrofit retrofit) {
        // The review source is built from the context, app bus, shared Retrofit and account
        // repository.
        return new RetrofitReviewDataSource(context, appBus, retrofit, accountRepository);
    }

    @Provides
    @Singleton
    public RemoteWeatherDataSource provideWeatherClient(@ApplicationContext Context context, Retrofit retrofit, SharedPreferencesRepository sharedPreferencesRepository) {
        // Weather data uses the shared Retrofit and the preferences repository.
        return new RetrofitWeatherDataSource(retrofit, sharedPreferencesRepository);
    }

    @Provides
    @Singleton
    public RemoteAbTestingDataSource provideAbTestingClient(@ApplicationContext Context context, Retrofit retrofit, AccountRepository accountRepository, LocalAbTestingDataSource localAbTestingDataSource) {
        // Unlike the authentication sources, this constructor takes the account repository before
        // Retrofit. This source is the shared dependency of registration and authentication.
        return new RetrofitAbTestingDataSource(context, accountRepository, retrofit, localAbTestingDataSource);
    }

    @Provides
    @Singleton
    public FileDownloadManager provideFileDownloadManager(@ApplicationContext Context context, AccountRepository accountRepository, NativeConfig config, ToastManager toastManager, SharedPreferencesRepository sharedPreferencesRepository) {
        // Not built on Retrofit or on the singleton client. NativeFileDownloadManager receives the
        // context, account repository, NativeConfig, ToastManager and preferences directly.
        return new NativeFileDownloadManager(context, accountRepository, config, toastManager, sharedPreferencesRepository);
    }

    /**
     * Builds the configuration injected into every multiplatform remote source. It wraps the
     * singleton OkHttpClient, so their requests go through the same interceptors as the Retrofit
     * sources.
     */
    @Provides
    @Singleton
    public ClientOptions provideClientOptions(@ApplicationContext Context context, AccountRepository accountRepository, NativeConfig config, SharedPreferencesRepository sharedPreferencesRepository, OkHttpClient httpClient, NativeUserDeviceInfoService nativeUserDeviceInfoService, CommonExceptionHandler commonExceptionHandler) {

        // The wrapper holds the shared singleton client, not a newly built one.
        PreconfiguredHttpClient preconfiguredHttpClient = new PreconfiguredHttpClient(httpClient);

        // Unlike createRetrofit, no fallback is applied here. The raw value, which may be null or
        // empty, is written to the static server URL on BaseContract. That value is process-wide
        // and is rewritten each time this method runs, including through
        // provideEventLogRemoteDataSource.
        final String serverUrl = BackendKt.getDataServerUrl(context);
        BaseContract.Companion.setServerUrl(serverUrl);

        // Because && binds tighter than ||, this reads as (URL present and containing "dev") or
        // (URL empty and isFirebaseRelease). A configured URL containing "dev" gives true. A
        // configured URL without it gives false on any build, and an empty URL where
        // isFirebaseRelease is false also gives false.
        boolean isDevelopmentServer = !Strings.isNullOrEmpty(serverUrl) && serverUrl.contains("dev") ||
                Strings.isNullOrEmpty(serverUrl) && AppUtils.isFirebaseRelease(context);

        // The identification string is a fixed prefix, then the OS version, package name and app
        // version, joined by " - ". commonExceptionHandler is null when this method is called from
        // provideEventLogRemoteDataSource.
        return new ClientOptions(
                "Android",
                isDevelopmentServer,
                preconfiguredHttpClient,
                config.getNornetorApiKey(),
                accountRepository,
                "NornetorCommon - Android " + nativeUserDeviceInfoService.getOsVersion() + " - " + context.getPackageName() + " - " + nativeUserDeviceInfoService.getAppVersion(),
                commonExceptionHandler
        );
    }

    @Provides
    @Singleton
    public CommunityNewsRemoteDataSource provideCommunityNewsRemoteDataSource(ClientOptions clientOptions) {
        // Each multiplatform remote source from here on receives the singleton ClientOptions, so
        // all share its HTTP client, API key, development flag and exception handler.
        return new CommunityNewsRemoteDataSourceMultiPlatform(clientOptions);
    }

    @Provides
    @Singleton
    public CommunityGroupsRemoteDataSource provideCommunityGroupsRemoteDataSource(ClientOptions clientOptions) {
        // Community groups come from the multiplatform implementation over the shared
        // ClientOptions.
        return new CommunityGroupsRemoteDataSourceMultiPlatform(clientOptions);
    }

    @Provides
    @Singleton
    public UserCommunityGroupsRemoteDataSource provideUserCommunityGroupsRemoteDataSource(ClientOptions clientOptions) {
        // The user's own community groups use the same ClientOptions as the other community
        // sources.
        return new UserCommunityGroupsRemoteDataSourceMultiPlatform(clientOptions);
    }

    @Provides
    @Singleton
    public UserCommunityGroupLocalDataSource provideUserUserCommunityGroupLocalDataSource() {
        // Constructed with no database or context, unlike the database-backed sources further
        // down. @Singleton means every consumer shares this one instance.
        return new UserCommunityGroupLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public CommunityGroupChallengeUserProgressRemoteDataSource provideCommunityGroupChallengeUserProgressRemoteDataSource(ClientOptions clientOptions) {
        // Challenge progress for community groups is fetched through the shared ClientOptions.
        return new CommunityGroupChallengeUserProgressRemoteDataSourceMultiPlatform(clientOptions);
    }

    @Provides
    @Singleton
    public CommunityGroupChallengeUserProgressLocalDataSource provideCommunityGroupChallengeUserProgressLocalDataSource() {
        // The in-memory class name is CommunityGroupsChallenge..., with an extra s, bound to the
        // CommunityGroupChallenge... interface.
        return new CommunityGroupsChallengeUserProgressLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public JerseyRemoteDataSource provideJerseyRemoteDataSource(ClientOptions clientOptions) {
        // Jerseys use the multiplatform implementation with the shared ClientOptions.
        return new JerseyRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public ProfileUserLocalDataSource provideProfileUserLocalDataSource() {
        // The profile user local source is an argument-free in-memory singleton.
        return new ProfileUserLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public ProfileUserRemoteDataSource provideProfileUserRemoteDataSource(ClientOptions clientOptions) {
        // Profile user data is fetched through the shared ClientOptions.
        return new ProfileUserRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public EmployeeRemoteDataSource provideEmployeeRemoteDataSource(ClientOptions clientOptions) {
        // Employees are fetched through the shared ClientOptions; the matching local source is
        // provided further down.
        return new EmployeeRemoteDataSourceMultiPlatform(clientOptions);
    }

    @Provides
    @Singleton
    public LevelRemoteDataSource provideLevelRemoteDataSource(ClientOptions clientOptions) {
        // Levels come from the multiplatform implementation.
        return new LevelRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public UserStatsRemoteDataSource provideUserStatsRemoteDataSource(ClientOptions clientOptions) {
        // User statistics come from the multiplatform implementation.
        return new UserStatsRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public ProfileUserTracesRemoteDataSource provideProfileUserTracesRemoteDataSource(ClientOptions clientOptions) {
        // Profile user traces are separate from the UserTracesRemoteDataSource provided further
        // down, though both use the same ClientOptions.
        return new ProfileUserTracesRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public UserRewardsRemoteDataSource provideUserRewardsRemoteDataSource(ClientOptions clientOptions) {
        // User rewards come from the multiplatform implementation.
        return new UserRewardsRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public RideRemoteDataSource provideRideRemoteDataSource(ClientOptions clientOptions) {
        // The multiplatform ride source is a separate binding from the legacy RemoteRideDataSource
        // above.
        return new RideRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public RideLocalDataSource provideRideLocalDataSource() {
        // The common-library ride local source is an argument-free in-memory singleton.
        return new RideLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public SavedItineraryRemoteDataSource provideSavedItineraryRemoteDataSource(ClientOptions clientOptions, ReverseGeocodingRemoteDataSource reverseGeocodingRemoteDataSource) {
        // Depends on the binding from provideReverseGeocodingRemoteDataSource, which uses the same
        // ClientOptions. The legacy reverse geocoding source above is not used here.
        return new SavedItineraryRemoteDataSourceMultiplatform(clientOptions, reverseGeocodingRemoteDataSource);
    }

    @Provides
    @Singleton
    public ReverseGeocodingRemoteDataSource provideReverseGeocodingRemoteDataSource(ClientOptions clientOptions) {
        // The multiplatform reverse geocoding source is consumed by both
        // SavedItineraryRemoteDataSource bindings in this module.
        return new ReverseGeocodingRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public BikeParkingRemoteDataSource provideBikeParkingRemoteDataSource(ClientOptions clientOptions) {
        // Bike parkings through the multiplatform implementation, separate from the legacy
        // Retrofit parking source.
        return new BikeParkingRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public PoiRemoteDataSource providePoiRemoteDataSource(ClientOptions clientOptions) {
        // POIs through the multiplatform implementation, separate from the legacy Retrofit POI
        // source.
        return new PoiRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public BikeStationRemoteDataSource provideBikeStationRemoteDataSource(ClientOptions clientOptions) {
        // Bike stations through the multiplatform implementation, separate from the legacy
        // Retrofit station source.
        return new BikeStationRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public BikeParkingLocalDataSource provideBikeParkingLocalDataSource() {
        // The common-library bike parking local source is an argument-free in-memory singleton.
        return new BikeParkingLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public BikeStationLocalDataSource provideBikeStationLocalDataSource() {
        // The common-library bike station local source is an argument-free in-memory singleton.
        return new BikeStationLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public PoiLocalDataSource providePoiLocalDataSource() {
        // The common-library POI local source is an argument-free in-memory singleton.
        return new PoiLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public EventLogLocalDataSource provideEventLogLocalDatabaseDataSource(NornetorCommonEventLogDB nornetorCommonEventLogDB) {
        // Event logs are stored through the injected NornetorCommonEventLogDB rather than in an
        // argument-free in-memory class.
        return new EventLogLocalDatabaseDataSource(nornetorCommonEventLogDB);
    }

    /**
     * Does not inject the singleton ClientOptions; it builds its own by calling
     * provideClientOptions directly. This source therefore gets a separate ClientOptions instance,
     * built around the same singleton OkHttpClient.
     */
    @Provides
    @Singleton
    public EventLogRemoteDataSource provideEventLogRemoteDataSource(@ApplicationContext Context context,
                                                             AccountRepository accountRepository,
                                                             NativeConfig config,
                                                             SharedPreferencesRepository sharedPreferencesRepository,
                                                             OkHttpClient okHttpClient,
                                                             NativeUserDeviceInfoService nativeUserDeviceInfoService) {
        // The exception handler is passed as null, so this ClientOptions carries no
        // CommonExceptionHandler; that handler is itself built from EventLogRepository. The call
        // also rewrites the static BaseContract server URL.
        ClientOptions clientOptions = provideClientOptions(context, accountRepository, config, sharedPreferencesRepository, okHttpClient, nativeUserDeviceInfoService, null);
        return new EventLogRemoteDataSourceMultiplatform(clientOptions);
    }

    /**
     * The user trace, current session and location event sources all work on the injected
     * NornetorCommonUserTraceRecordingDB. The user trace and geofence sources also receive the
     * CommonExceptionHandler.
     */
    @Provides
    @Singleton
    public UserTraceLocalDataSource provideUserTraceLocalDataSource(NornetorCommonUserTraceRecordingDB nornetorCommonUserTraceRecordingDB, CommonExceptionHandler commonExceptionHandler) {
        // The handler received here is a new AndroidCommonExceptionHandler, since
        // provideCommonExceptionHandler is unscoped.
        return new UserTraceLocalDatabaseDataSource(nornetorCommonUserTraceRecordingDB, commonExceptionHandler);
    }

    @Provides
    @Singleton
    public UserTracesRemoteDataSource provideUserTracesRemoteDataSource(ClientOptions clientOptions) {
        // Uploaded user traces go through the multiplatform implementation with the shared
        // ClientOptions.
        return new UserTracesRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public CurrentSessionDataLocalDataSource provideUserCurrentSessionDataLocalDataSource(NornetorCommonUserTraceRecordingDB nornetorCommonUserTraceRecordingDB) {
        // Current session data is stored in the same trace-recording database as user traces and
        // location events.
        return new CurrentSessionDataLocalDatabaseDataSource(nornetorCommonUserTraceRecordingDB);
    }

    @Provides
    @Singleton
    public LocationEventLocalDataSource provideLocationEventLocalDataSource(NornetorCommonUserTraceRecordingDB nornetorCommonUserTraceRecordingDB) {
        // Location events share that trace-recording database instance.
        return new LocationEventLocalDatabaseDataSource(nornetorCommonUserTraceRecordingDB);
    }

    @Provides
    @Singleton
    public RideSetRemoteDataSource provideRideSetRemoteDataSource(ClientOptions clientOptions) {
        // Ride sets through the multiplatform implementation, separate from the legacy Retrofit
        // ride set source.
        return new RideSetRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public RideSetLocalDataSource provideCommonRideSetLocalDataSource() {
        // The fully qualified name refers to the same RideSetLocalDataSourceInMemory class that is
        // imported.
        return new fr.telronex.nornetor.data.rides.repositories.localdatasources.RideSetLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public LastKnownLocationLocalDataSource provideLastKnownLocationLocalDataSource(NornetorCommonActivityRecognitionDB nornetorCommonActivityRecognitionDB) {
        // The last known location is stored in the injected activity-recognition database.
        return new LastKnownLocationLocalDatabaseDataSource(nornetorCommonActivityRecognitionDB);
    }

    @Provides
    @Singleton
    public GeofenceLocalDataSource provideGeofenceLocalDataSource(NornetorCommonActivityRecognitionDB nornetorCommonActivityRecognitionDB, CommonExceptionHandler commonExceptionHandler) {
        // Geofences use the same activity-recognition database as the last known location, and get
        // their own new exception handler instance.
        return new GeofenceLocalDatabaseDataSource(nornetorCommonActivityRecognitionDB, commonExceptionHandler);
    }

    @Provides
    @Singleton
    public UserRemoteDataSource provideUserRemoteDataSource(ClientOptions clientOptions) {
        // The common-library user remote source uses the shared ClientOptions and is separate from
        // the legacy RemoteUserDataSource.
        return new UserRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public UserLocalDataSource provideUserLocalDataSource(NornetorCommonUserDB database) {
        // User data is stored through the injected NornetorCommonUserDB.
        return new UserLocalDatabaseDataSource(database);
    }

    @Provides
    @Singleton
    public UserPlacesRemoteDataSource provideUserPlacesRemoteDataSource(ClientOptions clientOptions) {
        // User places through the multiplatform implementation with the shared ClientOptions.
        return new UserPlacesRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public UserPlacesLocalDataSource provideUserPlacesLocalDataSource() {
        // The common-library user places local source is an argument-free in-memory singleton.
        return new UserPlacesLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public UserBikeStationsRemoteDataSource provideUserBikeStationsRemoteDataSource(ClientOptions clientOptions) {
        // User bike stations through the multiplatform implementation with the shared
        // ClientOptions.
        return new UserBikeStationsRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public UserBikeStationsLocalDataSource provideUserBikeStationsLocalDataSource() {
        // The common-library user bike stations local source is an argument-free in-memory
        // singleton.
        return new UserBikeStationsLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public BikeStationProviderRemoteDataSource provideBikeStationProviderRemoteDataSource(ClientOptions clientOptions) {
        // Bike station providers through the multiplatform implementation with the shared
        // ClientOptions.
        return new BikeStationProviderRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public BikeStationProviderLocalDataSource provideBikeStationProviderLocalDataSource() {
        // The common-library station provider local source is an argument-free in-memory
        // singleton.
        return new BikeStationProviderLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public NewsLocalDataSource provideNewsLocalDataSource() {
        // The news local source is an argument-free in-memory singleton.
        return new NewsLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public EmployeeLocalDataSource provideEmployeeLocalDataSource() {
        // The employee local source is an argument-free in-memory singleton.
        return new EmployeeLocalDataSourceInMemory();
    }

    @Provides
    @Singleton
    public SavedItineraryLocalDataSource provideSavedItineraryLocalDataSource() {
        // The common-library saved-itinerary local source is an argument-free in-memory singleton,
        // separate from the legacy LocalSavedItineraryDataSource.
        return new SavedItineraryLocalDataSourceInMemory();
    }

    /**
     * Two SavedItineraryRemoteDataSource types exist: this one from the remotedatasources package,
     * written fully qualified, and the imported one from the repositories package provided
     * earlier. Each is its own singleton, built from the same ClientOptions and reverse geocoding
     * source.
     */
    @Provides
    @Singleton
    public fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources.SavedItineraryRemoteDataSource provideSavedItineraryRemoteDataSourceCommonLib(ClientOptions clientOptions, ReverseGeocodingRemoteDataSource reverseGeocodingRemoteDataSource) {
        return new fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources.SavedItineraryRemoteDataSourceMultiplatform(clientOptions, reverseGeocodingRemoteDataSource);
    }

    @Provides
    @Singleton
    public AddressAutocompleteRemoteDataSource provideAddressAutocompleteRemoteDataSource(ClientOptions clientOptions) {
        // Address autocompletion through the multiplatform implementation with the shared
        // ClientOptions.
        return new AddressAutocompleteRemoteDataSourceMultiplatform(clientOptions);
    }

    @Provides
    @Singleton
    public GarminConnectRemoteDataSource provideGarminRemoteDataSource(ClientOptions clientOptions) {
        // Built the same way as the other multiplatform sources, from the shared ClientOptions
        // alone.
        return new GarminConnectRemoteDataSourceMultiplatform(clientOptions);
    }
}
