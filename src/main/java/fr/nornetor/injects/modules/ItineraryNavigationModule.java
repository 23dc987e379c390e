/*
 * Dagger Hilt module in the application-wide component that assembles the itinerary and navigation
 * stack. provideNornetorSdk builds a single SDK around an OkHttp client shaped by stored
 * preferences. The itinerary client and the navigation manager are both read from that one SDK, so
 * they share its state. The map-view providers take that navigation manager along with other
 * singletons. Each feedback provider builds one in-memory manager, and
 * provideNavigationFeedBackManager bundles all of them. Dagger resolves the graph, so the SDK is
 * always created before anything read from it.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.NornetorSdk;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.RequestType;
import fr.nornetor.core.common.webservices.interceptors.CommonRequestInterceptor;
import fr.nornetor.core.common.webservices.interceptors.MetricsIncrementRequestInterceptor;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.clients.ClientOptions;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.clients.PreconfiguredHttpClient;
import fr.nornetor.core.navigation.InMemoryNavigationBrightnessFeedBackManager;
import fr.nornetor.core.navigation.InMemoryNavigationFeedBackManager;
import fr.nornetor.core.navigation.InMemoryNavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.InMemoryNavigationPoiAnnotationFeedBackManager;
import fr.nornetor.core.navigation.InMemoryNavigationPopupFeedBackManager;
import fr.nornetor.core.navigation.InMemoryNavigationReportFeedBackManager;
import fr.nornetor.core.navigation.InMemoryNavigationRideStepFeedBackManager;
import fr.nornetor.core.navigation.InMemoryNavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.InMemoryNavigationVoiceFeedBackManager;
import fr.nornetor.core.navigation.InMemoryNavigationWearableFeedBackManager;
import fr.nornetor.core.navigation.NavigationBrightnessFeedBackManager;
import fr.nornetor.core.navigation.NavigationFeedBackManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPoiAnnotationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPopupFeedBackManager;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.navigation.NavigationRideStepFeedBackManager;
import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.navigation.NavigationWearableFeedBackManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.wear.WearableCommunicationService;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorMapView;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.MapboxNavigationMapView;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.http2.StreamResetException;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
@InstallIn(SingletonComponent.class)
public class ItineraryNavigationModule {

    @Provides
    @Singleton
    public NornetorSdk provideNornetorSdk(@ApplicationContext Context context,
                                        Logs logger,
                                        NativeConfig nativeConfig,
                                        SharedPreferencesRepository prefs,
                                        UserTraceLogger userTraceLogger,
                                        AccountRepository accountRepository,
                                        OkHttpClient.Builder okHttpClientBuilderForOldVersions,
                                        DebugMetricsService debugMetricsService) {
        // Missing and empty values are treated alike by the isNullOrEmpty checks below.
        String itineraryServer = prefs.getString("nornetor_server_itinerary");
        // && binds tighter than ||, so the flag is (server set and containing "dev") or (server
        // unset and isFirebaseRelease true). Example: "itinerary-dev" gives true whatever the
        // build; "itinerary-prod" gives false even in a Firebase release; an empty value gives
        // true only when isFirebaseRelease returns true. The match is case-sensitive, so "DEV"
        // does not count.
        boolean serverDev = !Strings.isNullOrEmpty(itineraryServer) && itineraryServer.contains("dev") ||
                Strings.isNullOrEmpty(itineraryServer) && AppUtils.isFirebaseRelease(context);
        // Built once and shared by every request through the client; it receives the account
        // repository and native config alongside the context and logger.
        Interceptor commonInterceptor = new CommonRequestInterceptor(context, logger, accountRepository, nativeConfig);

        // New builder, so the interceptors added here affect only the SDK client. The connect
        // timeout is 90 seconds, and a read timeout of 0 disables the read limit in OkHttp, so a
        // slow response body never times out on reads.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .addNetworkInterceptor(commonInterceptor);

        // Developer-only extras. Network interceptors run in the order added, so the logger sees
        // each request after the common interceptor has processed it, and the metrics interceptor
        // comes after the logger.
        if (prefs.isDeveloper()) {
            // BODY level logs headers and full bodies of requests and responses.
            Interceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
            builder = builder.addNetworkInterceptor(loggingInterceptor)
                    .addNetworkInterceptor(new MetricsIncrementRequestInterceptor(debugMetricsService, RequestType.ITINERARY));
        }

        // build() fixes the configuration; the builder is not touched afterwards, so all
        // interceptors must be added before this line.
        PreconfiguredHttpClient httpClient = new PreconfiguredHttpClient(builder.build());
        // Combines the serverDev flag and the prepared client with fixed literal options;
        // arguments are positional, so reordering the boolean ones would silently change their
        // meaning.
        ClientOptions clientOptions = new ClientOptions("Android", true, true, serverDev, true, httpClient, null,null);

        // The SDK receives the API key, an error callback that filters network failures, and the
        // options. It also receives a log callback that prefixes each message with "[SDK] " and
        // stores it as activity transition info, so "route ready" becomes "[SDK] route ready".
        return new NornetorSdk(
                nativeConfig.getNornetorApiKey(),
                error -> {
                    // Connectivity-type failures are dropped without reporting; a socket timeout,
                    // for example, is an InterruptedIOException and is ignored here.
                    if (error instanceof InterruptedIOException
                            || error instanceof StreamResetException
                            || error instanceof SocketException
                            || error instanceof UnknownHostException
                            || error instanceof ConnectException
                            || error instanceof SSLException) {
                        // Do not log
                    } else {
                        // Any other error, for example an IllegalStateException raised inside the
                        // SDK, goes to the central exceptions handler.
                        ExceptionsHandler.handle(error);
                    }
                },
                log -> userTraceLogger.addActivityTransitionInfo("[SDK] " + log),
                clientOptions
        );
    }

    /**
     * Unscoped, so each request creates a new MapboxMapView; the singletons it receives, such as
     * NavigationManager, are still shared across all those views.
     */
    @Provides
    public NornetorMapView provideMapView(SharedPreferencesRepository prefs,
                                         NativeConfig nativeConfig,
                                         AppBus bus,
                                         OkHttpClient.Builder okHttpClientBuilder,
                                         NavigationManager navigationManager,
                                         RemoteConfigManager remoteConfigManager,
                                         LocalRideDataSource localRideDataSource,
                                         GeoLocationManager geoLocationManager,
                                         BikeParkingRepository bikeParkingRepository,
                                         RideRepository rideRepository,
                                         DebugMetricsService debugMetricsService
                                         ) {
        // Arguments are positional and ordered differently from this method's parameters:
        // nativeConfig and bus come before prefs.
        return new MapboxMapView(
                nativeConfig,
                bus,
                prefs,
                okHttpClientBuilder,
                navigationManager,
                remoteConfigManager,
                localRideDataSource,
                geoLocationManager,
                bikeParkingRepository,
                rideRepository,
                debugMetricsService
        );
    }

    /**
     * Also unscoped at the Dagger level, but the view comes from
     * MapboxNavigationMapView.getInstance, so whether callers share one instance is decided there;
     * unlike provideMapView it also passes the application context.
     */
    @Provides
    public NornetorNavigationMapView provideNavigationMapView(@ApplicationContext Context context,
                                                             SharedPreferencesRepository prefs,
                                                             NativeConfig nativeConfig,
                                                             AppBus bus,
                                                             OkHttpClient.Builder okHttpClientBuilder,
                                                             NavigationManager navigationManager,
                                                             RemoteConfigManager remoteConfigManager,
                                                             LocalRideDataSource localRideDataSource,
                                                             GeoLocationManager geoLocationManager,
                                                             BikeParkingRepository bikeParkingRepository,
                                                             RideRepository rideRepository,
                                                             DebugMetricsService debugMetricsService
                                                             ) {
        return MapboxNavigationMapView.getInstance(
                context,
                nativeConfig,
                bus,
                prefs,
                okHttpClientBuilder,
                navigationManager,
                remoteConfigManager,
                localRideDataSource,
                geoLocationManager,
                bikeParkingRepository,
                rideRepository,
                debugMetricsService
        );
    }

    /**
     * Singleton taken from the single NornetorSdk, so every injection gets the same SDK's itinerary
     * client.
     */
    @Provides
    @Singleton
    public ItineraryClient provideItineraryClient(NornetorSdk sdk) {
        // Injecting ItineraryClient anywhere thus forces the SDK, and its HTTP client, to be
        // created.
        return sdk.getItineraryClient();
    }

    /**
     * Singleton taken from the single NornetorSdk; navigation state is tied to that SDK instance.
     */
    @Provides
    @Singleton
    public NavigationManager provideNavigationGuideManager(NornetorSdk sdk) {
        // Injecting NavigationManager, as the map views do, likewise triggers creation of the SDK.
        return sdk.getNavigationManager();
    }

    @Provides
    @Singleton
    public NavigationNotificationFeedBackManager provideNavigationNotificationManager(@ApplicationContext Context context,
                                                                                      SharedPreferencesRepository prefs) {
        // Uses the application context, matching the application-wide lifetime of the singleton.
        return new InMemoryNavigationNotificationFeedBackManager(context, prefs);
    }

    @Provides
    @Singleton
    public NavigationWearableFeedBackManager provideNavigationWearableManager(@ApplicationContext Context context,
                                                                              UserTraceRecordingService traceRecordingService,
                                                                              WearableCommunicationService wearableCommunicationService){
        // Depends on the trace recording service and the wearable communication service; the
        // latter is also handed to the aggregate below.
        return new InMemoryNavigationWearableFeedBackManager(context, traceRecordingService, wearableCommunicationService);
    }

    @Provides
    @Singleton
    public NavigationVoiceFeedBackManager provideNavigationVoiceGuideManager(@ApplicationContext Context context,
                                                                             SharedPreferencesRepository prefs,
                                                                             Speecher speecher) {
        // Shares the Speecher binding with the POI annotation and ride-step managers.
        return new InMemoryNavigationVoiceFeedBackManager(context, prefs, speecher);
    }

    @Provides
    @Singleton
    public NavigationVibrationFeedBackManager provideNavigationVibrationManager(@ApplicationContext Context context,
                                                                                SharedPreferencesRepository prefs) {
        return new InMemoryNavigationVibrationFeedBackManager(context, prefs);
    }

    @Provides
    @Singleton
    public NavigationBrightnessFeedBackManager provideNavigationBrighnessManager(@ApplicationContext Context context,
                                                                                 SharedPreferencesRepository prefs,
                                                                                 AppBus bus) {
        return new InMemoryNavigationBrightnessFeedBackManager(context, prefs);
    }


    @Provides
    @Singleton
    public NavigationPopupFeedBackManager provideNavigationPopupManager(@ApplicationContext Context context,
                                                                                AppBus bus) {
        // Of the managers built in this module, only the popup one receives the AppBus.
        return new InMemoryNavigationPopupFeedBackManager(context, bus);
    }

    @Provides
    @Singleton
    public NavigationPoiAnnotationFeedBackManager provideyNavigationUserPoiAnnotationFeedBackManager(@ApplicationContext Context context,
                                                                                                     SharedPreferencesRepository prefs,
                                                                                                     AppBus bus,
                                                                                                     Speecher speecher,
                                                                                                     LocalUserTripDataSource localUserTripDataSource,
                                                                                                     LocalPoiDataSource localPoiDataSource) {
        // Receives the local user-trip and POI data sources in addition to the Speecher.
        return new InMemoryNavigationPoiAnnotationFeedBackManager(context, prefs,speecher, localUserTripDataSource, localPoiDataSource);
    }

    @Provides
    @Singleton
    public NavigationRideStepFeedBackManager provideNavigationRideStepFeedBackManager(@ApplicationContext Context context,
                                                                                      SharedPreferencesRepository prefs,
                                                                                      AppBus bus,
                                                                                      Speecher speecher) {
        return new InMemoryNavigationRideStepFeedBackManager(context, prefs, speecher);
    }

    @Provides
    @Singleton
    public NavigationReportFeedBackManager provideNavigationReportFeedBackManager(@ApplicationContext Context context,
                                                                                  SharedPreferencesRepository prefs,
                                                                                  AppBus bus,
                                                                                  RemoteReportDataSource remoteReportDataSource) {
        return new InMemoryNavigationReportFeedBackManager(context, prefs);
    }


    /**
     * Aggregate manager: it takes one instance of each of the nine specific managers plus
     * preferences and the wearable communication service. Since each input is a singleton and so
     * is this method, the aggregate and direct injections of any specific manager point at the
     * same objects. Creating it forces all nine to be built.
     */
    @Provides
    @Singleton
    public NavigationFeedBackManager provideNavigationFeedBackManager(NavigationNotificationFeedBackManager notificationFeedBackManager,
                                                                      NavigationVoiceFeedBackManager voiceFeedBackManager,
                                                                      NavigationVibrationFeedBackManager vibrationFeedBackManager,
                                                                      NavigationPopupFeedBackManager popupFeedBackManager,
                                                                      NavigationRideStepFeedBackManager rideStepFeedBackManager,
                                                                      NavigationPoiAnnotationFeedBackManager poiAnnotationFeedBackManager,
                                                                      NavigationBrightnessFeedBackManager brightnessFeedBackManager,
                                                                      NavigationWearableFeedBackManager wearableFeedBackManager,
                                                                      NavigationReportFeedBackManager navigationReportFeedBackManager,
                                                                      SharedPreferencesRepository prefs,
                                                                      WearableCommunicationService wearableCommunicationService) {
        // Preferences lead the argument list, unlike the parameter order; the remaining arguments
        // keep the parameter order.
        return new InMemoryNavigationFeedBackManager(prefs,
                notificationFeedBackManager,
                voiceFeedBackManager,
                vibrationFeedBackManager,
                popupFeedBackManager,
                rideStepFeedBackManager,
                poiAnnotationFeedBackManager,
                brightnessFeedBackManager,
                wearableFeedBackManager,
                navigationReportFeedBackManager,
                wearableCommunicationService);
    }
}
