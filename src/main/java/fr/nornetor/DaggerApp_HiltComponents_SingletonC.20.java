package fr.nornetor;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource;
import fr.nornetor.core.abtesting.repositories.datasources.remote.RemoteAbTestingDataSource;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteGeocodingDataSource;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationBrightnessFeedBackManager;
import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPoiAnnotationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPopupFeedBackManager;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.navigation.NavigationRideStepFeedBackManager;
import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.navigation.NavigationWearableFeedBackManager;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteUserRideDataSource;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceEventDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource;
import fr.nornetor.core.usertrips.repositories.datasources.remote.RemoteUserTripDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.core.wear.WearableCommunicationService;
import fr.nornetor.injects.ActivityContextProvider;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationBrighnessManagerFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationFeedBackManagerFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationNotificationManagerFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationPopupManagerFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationReportFeedBackManagerFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationRideStepFeedBackManagerFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationVibrationManagerFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationVoiceGuideManagerFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideNavigationWearableManagerFactory;
import fr.nornetor.injects.modules.ItineraryNavigationModule_ProvideyNavigationUserPoiAnnotationFeedBackManagerFactory;
import fr.nornetor.injects.modules.MainModule_ProvideSpeecherFactory;
import fr.nornetor.injects.modules.MainModule_ProvideSplashScreenLoaderFactory;
import fr.nornetor.injects.modules.MainModule_ProvideToastManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideActivityTrackerManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideDeepLinkManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideNavigationRequestManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideSavedItineraryManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideShortcutManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideUpdateManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideUserBikeStationManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideUserPlaceManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideUserRideManagerFactory;
import fr.nornetor.injects.modules.ManagerModule_ProvideUserTripManagerFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideAbTestRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideCommonBikeParkingRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideCommonBikeStationRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideCommonPoiRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideCommonRideSetRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideCommunityGroupChallengeUserProgressRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideCommunityGroupRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideEmployeeRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideGeoAddressSearchHistoryRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideJerseyRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideLevelRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideProfileUserRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideRideRepositoryCommonLibFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserBikeStationRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserCommunityGroupRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserRewardsRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserRideRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserStatsRepositoryFactory;
import fr.nornetor.injects.modules.RepositoryModule_ProvideUserTracesRepositoryFactory;
import fr.nornetor.injects.modules.ServiceModule_ProvideUserInterruptionServiceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideAbTestingClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideAuthenticationClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideBikeParkingLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideBikeParkingRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideBikeStationLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideBikeStationRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideCommonRideSetLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideCommunityGroupChallengeUserProgressLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideCommunityGroupChallengeUserProgressRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideCommunityGroupsRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideCommunityNewsRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideEmployeeRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideFileDownloadManagerFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideGeocodingClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideItineraryFeedbackClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideJerseyRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideLevelRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvidePoiLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvidePoiRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideProfileUserLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideProfileUserRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideProfileUserTracesRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideRegistrationClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideReverseGeocodingRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideReviewClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideRideLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideRideRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideRideSetRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideSavedItineraryRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideSavedItineraryWeatherAlertClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserBikeStationClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserCommunityGroupsRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserPlaceClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserRewardsRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserRideClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserStatsRemoteDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserTripClientFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideUserUserCommunityGroupLocalDataSourceFactory;
import fr.nornetor.injects.modules.WebServicesModule_ProvideWeatherClientFactory;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSource;
import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository;
import fr.telronex.nornetor.data.community.repositories.localdatasources.CommunityGroupChallengeUserProgressLocalDataSource;
import fr.telronex.nornetor.data.community.repositories.localdatasources.UserCommunityGroupLocalDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupChallengeUserProgressRemoteDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.JerseyRemoteDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.UserCommunityGroupsRemoteDataSource;
import fr.telronex.nornetor.data.companies.repositories.remotedatasources.EmployeeRemoteDataSource;
import fr.telronex.nornetor.data.parkings.repositories.localdatasources.BikeParkingLocalDataSource;
import fr.telronex.nornetor.data.parkings.repositories.remotedatasources.BikeParkingRemoteDataSource;
import fr.telronex.nornetor.data.pois.repositories.localdatasources.PoiLocalDataSource;
import fr.telronex.nornetor.data.pois.repositories.remotedatasources.PoiRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.localdatasources.ProfileUserLocalDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.LevelRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserRewardsRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserStatsRemoteDataSource;
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideLocalDataSource;
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideSetLocalDataSource;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideRemoteDataSource;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideSetRemoteDataSource;
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource;
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationLocalDataSource;
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationRemoteDataSource;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import fr.telronex.nornetor.kalman.KalmanLocationService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Holds the module instances and provider fields that every case below reads.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Points at this instance, so that nested code can use the same singletonCImpl access path
     * that SwitchingProvider uses.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * One provider class serves many bindings. What get() ends up building depends only on id, so
     * each instance must be created with the id whose case returns the type that instance is
     * declared for. The unchecked casts below give no other check of that pairing.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Every case reads module instances and sibling providers through this reference. Its cases
       * never use any other state.
       */
      public final SingletonCImpl singletonCImpl;

      /**
       * Fixed per instance. It selects exactly one case in get1 for the lifetime of the provider.
       */
      public final int id;

      /**
       * Builds the object for ids 100 through 181, which is 82 bindings in one switch. T is erased
       * at runtime, so each (T) cast is unchecked. If an id and the declared type of its provider
       * field disagree, this method does not fail. The ClassCastException shows up later, where
       * the caller assigns or uses the result.
       */
      @SuppressWarnings("unchecked")
      private T get1() {
        switch (id) {
          case 100:
           {
            // ToastManager is the only binding in this method that takes an
            // ActivityContextProvider instead of the application context. The value from
            // provideMainActivityProvider is cast to that type here, so it must implement
            // ActivityContextProvider or this case throws ClassCastException.
            return (T) MainModule_ProvideToastManagerFactory.provideToastManager(singletonCImpl.mainModule, (ActivityContextProvider) singletonCImpl.provideMainActivityProvider.get());
          }

          case 101:
           {
            // Providers named "Client" supply the Remote*DataSource types and providers named
            // "Repository" supply the Local*DataSource types. This holds for saved itineraries,
            // user trips, user places, user bike stations and user rides throughout this method.
            // Keep the cast when renaming a field, because the cast is what matches the module
            // parameter.
            return (T) ManagerModule_ProvideSavedItineraryManagerFactory.provideSavedItineraryManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get(), (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
          }

          case 102:
           {
            return (T) ItineraryNavigationModule_ProvideNavigationReportFeedBackManagerFactory.provideNavigationReportFeedBackManager(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get(), (RemoteReportDataSource) singletonCImpl.provideReportClientProvider.get());
          }

          case 103:
           {
            // This case has the longest argument list in the method: the module plus 14
            // collaborators, each obtained through get() before the factory runs. Field names and
            // cast types do not line up. provideUserTraceRepositoryProvider is cast to
            // LocalUserTraceDataSource, and provideUserTraceManagerProvider to
            // UserTraceRepository. Swapping either field compiles but throws ClassCastException
            // when this case runs. A failure while building any of the 14 propagates out of this
            // get().
            return (T) ManagerModule_ProvideActivityTrackerManagerFactory.provideActivityTrackerManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (LocationEventRepository) singletonCImpl.provideLocationEventRepositoryProvider.get(), (LocalUserTraceDataSource) singletonCImpl.provideUserTraceRepositoryProvider.get(), (UserTraceRepository) singletonCImpl.provideUserTraceManagerProvider.get(), (LocalUserTraceEventDataSource) singletonCImpl.provideUserTraceEventRepositoryProvider.get(), (LocalUserTraceInfoDataSource) singletonCImpl.provideUserTraceInfoRepositoryProvider.get(), (DebugMetricsService) singletonCImpl.provideDebugMetricsServiceProvider.get(), (Logs) singletonCImpl.provideLoggerProvider.get(), (KalmanLocationService) singletonCImpl.provideKalmanLocationServiceProvider.get(), (DevToolsTracesRepository) singletonCImpl.provideDevToolsTracesRepositoryProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
          }

          case 104:
           {
            // The user trip client takes both the local and remote saved itinerary sources in
            // addition to its own local trip source. Building it therefore constructs the saved
            // itinerary client first.
            return (T) WebServicesModule_ProvideUserTripClientFactory.provideUserTripClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (LocalUserTripDataSource) singletonCImpl.provideUserTripRepositoryProvider.get(), (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get(), (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get());
          }

          case 105:
           {
            return (T) MainModule_ProvideSpeecherFactory.provideSpeecher(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (Logs) singletonCImpl.provideLoggerProvider.get());
          }

          case 106:
           {
            // The deep link manager takes location, account, itinerary, geocoding and user place
            // sources. Obtaining it builds or fetches each of these through get() first.
            return (T) ManagerModule_ProvideDeepLinkManagerFactory.provideDeepLinkManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get(), (RemoteGeocodingDataSource) singletonCImpl.provideGeocodingClientProvider.get(), (LocalUserPlaceDataSource) singletonCImpl.provideUserPlaceRepositoryProvider.get());
          }

          case 107:
           {
            // Unlike the other core clients, this one receives an OkHttpClient instead of a
            // Retrofit instance, along with the logger. Interceptors or settings configured only
            // on the Retrofit adapter do not necessarily apply here.
            return (T) WebServicesModule_ProvideGeocodingClientFactory.provideGeocodingClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (Logs) singletonCImpl.provideLoggerProvider.get());
          }

          case 108:
           {
            // Depends on ToastManager as well as the application context. It is built after
            // whatever provideToastManagerProvider needs.
            return (T) ManagerModule_ProvideUpdateManagerFactory.provideUpdateManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ToastManager) singletonCImpl.provideToastManagerProvider.get());
          }

          case 109:
           {
            // The splash screen loader has ten collaborators: preferences, shortcuts, remote and
            // local A/B testing, account, deep link manager, live tracker, user interruption
            // service, and the application context. Obtaining it builds or fetches all of them
            // first, so anything these need at construction time must already be available at
            // splash time.
            return (T) MainModule_ProvideSplashScreenLoaderFactory.provideSplashScreenLoader(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (ShortcutManager) singletonCImpl.provideShortcutManagerProvider.get(), (RemoteAbTestingDataSource) singletonCImpl.provideAbTestingClientProvider.get(), (LocalAbTestingDataSource) singletonCImpl.provideAbTestRepositoryProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (DeepLinkManager) singletonCImpl.provideDeepLinkManagerProvider.get(), (LiveTrackerManager) singletonCImpl.provideActivityTrackerManagerProvider.get(), (UserInterruptionService) singletonCImpl.provideUserInterruptionServiceProvider.get());
          }

          case 110:
           {
            // Needs only the module and the application context. The navigation request manager
            // and the user interruption service are wired the same way.
            return (T) ManagerModule_ProvideShortcutManagerFactory.provideShortcutManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 111:
           {
            // The remote A/B testing source takes the local one as a constructor argument. The
            // local one needs only preferences, so building the remote one never reaches back into
            // this client.
            return (T) WebServicesModule_ProvideAbTestingClientFactory.provideAbTestingClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (LocalAbTestingDataSource) singletonCImpl.provideAbTestRepositoryProvider.get());
          }

          case 112:
           {
            // Needs only preferences and the module. This is one of the few bindings in this
            // method with no context argument among the core repositories.
            return (T) RepositoryModule_ProvideAbTestRepositoryFactory.provideAbTestRepository(singletonCImpl.repositoryModule, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
          }

          case 113:
           {
            return (T) ServiceModule_ProvideUserInterruptionServiceFactory.provideUserInterruptionService(singletonCImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 114:
           {
            // Speecher from provideSpeecherProvider is shared by the voice guide, ride-step and
            // POI annotation feedback managers. All three receive whatever that provider returns.
            return (T) ItineraryNavigationModule_ProvideNavigationVoiceGuideManagerFactory.provideNavigationVoiceGuideManager(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (Speecher) singletonCImpl.provideSpeecherProvider.get());
          }

          case 115:
           {
            // Authentication and registration take the same collaborators in the same order:
            // context, bus, account, Retrofit, remote A/B testing, trace logger and logger.
            // Keeping them aligned means a change to one signature usually applies to the other.
            return (T) WebServicesModule_ProvideAuthenticationClientFactory.provideAuthenticationClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (RemoteAbTestingDataSource) singletonCImpl.provideAbTestingClientProvider.get(), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (Logs) singletonCImpl.provideLoggerProvider.get());
          }

          case 116:
           {
            // Mirrors the authentication client's argument list exactly. See the case above.
            return (T) WebServicesModule_ProvideRegistrationClientFactory.provideRegistrationClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (RemoteAbTestingDataSource) singletonCImpl.provideAbTestingClientProvider.get(), (UserTraceLogger) singletonCImpl.provideUserTraceLoggerProvider.get(), (Logs) singletonCImpl.provideLoggerProvider.get());
          }

          case 117:
           {
            return (T) WebServicesModule_ProvideSavedItineraryWeatherAlertClientFactory.provideSavedItineraryWeatherAlertClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
          }

          case 118:
           {
            return (T) WebServicesModule_ProvideItineraryFeedbackClientFactory.provideItineraryFeedbackClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Retrofit) singletonCImpl.provideRestAdapterProvider.get());
          }

          case 119:
           {
            return (T) ManagerModule_ProvideNavigationRequestManagerFactory.provideNavigationRequestManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 120:
           {
            // The user trip manager takes the same local and remote saved itinerary sources as the
            // user trip client, plus preferences and account.
            return (T) ManagerModule_ProvideUserTripManagerFactory.provideUserTripManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (RemoteUserTripDataSource) singletonCImpl.provideUserTripClientProvider.get(), (LocalUserTripDataSource) singletonCImpl.provideUserTripRepositoryProvider.get(), (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get(), (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get());
          }

          case 121:
           {
            return (T) RepositoryModule_ProvideGeoAddressSearchHistoryRepositoryFactory.provideGeoAddressSearchHistoryRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
          }

          case 122:
           {
            return (T) WebServicesModule_ProvideUserPlaceClientFactory.provideUserPlaceClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (LocalUserPlaceDataSource) singletonCImpl.provideUserPlaceRepositoryProvider.get());
          }

          case 123:
           {
            return (T) WebServicesModule_ProvideUserBikeStationClientFactory.provideUserBikeStationClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (LocalUserBikeStationDataSource) singletonCImpl.provideUserBikeStationRepositoryProvider.get());
          }

          case 124:
           {
            // Backed by NornetorRoomDatabase from provideUserRoomDatabaseProvider and by
            // preferences. The user ride repository is built the same way, so both read from
            // whatever database that provider returns.
            return (T) RepositoryModule_ProvideUserBikeStationRepositoryFactory.provideUserBikeStationRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (NornetorRoomDatabase) singletonCImpl.provideUserRoomDatabaseProvider.get());
          }

          case 125:
           {
            // Also takes ToastManager from provideToastManagerProvider, so whatever that provider
            // needs at construction time must be available here too. NativeConfig comes from
            // provideNativeConfigProvider.
            return (T) WebServicesModule_ProvideFileDownloadManagerFactory.provideFileDownloadManager(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (NativeConfig) singletonCImpl.provideNativeConfigProvider.get(), (ToastManager) singletonCImpl.provideToastManagerProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
          }

          case 126:
           {
            return (T) ManagerModule_ProvideUserPlaceManagerFactory.provideUserPlaceManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (RemoteUserPlaceDataSource) singletonCImpl.provideUserPlaceClientProvider.get(), (LocalUserPlaceDataSource) singletonCImpl.provideUserPlaceRepositoryProvider.get());
          }

          case 127:
           {
            return (T) WebServicesModule_ProvideReviewClientFactory.provideReviewClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get());
          }

          case 128:
           {
            // Same wiring as the user bike station repository: application context, preferences,
            // and NornetorRoomDatabase from provideUserRoomDatabaseProvider.
            return (T) RepositoryModule_ProvideUserRideRepositoryFactory.provideUserRideRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (NornetorRoomDatabase) singletonCImpl.provideUserRoomDatabaseProvider.get());
          }

          case 129:
           {
            return (T) WebServicesModule_ProvideUserRideClientFactory.provideUserRideClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (LocalUserRideDataSource) singletonCImpl.provideUserRideRepositoryProvider.get());
          }

          case 130:
           {
            return (T) ItineraryNavigationModule_ProvideNavigationNotificationManagerFactory.provideNavigationNotificationManager(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
          }

          case 131:
           {
            return (T) ItineraryNavigationModule_ProvideNavigationVibrationManagerFactory.provideNavigationVibrationManager(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
          }

          case 132:
           {
            return (T) WebServicesModule_ProvideWeatherClientFactory.provideWeatherClient(singletonCImpl.webServicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Retrofit) singletonCImpl.provideRestAdapterProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
          }

          case 133:
           {
            // Takes remote and local challenge progress sources plus the user community group
            // repository. All three are obtained before the factory runs.
            return (T) RepositoryModule_ProvideCommunityGroupChallengeUserProgressRepositoryFactory.provideCommunityGroupChallengeUserProgressRepository(singletonCImpl.repositoryModule, (CommunityGroupChallengeUserProgressRemoteDataSource) singletonCImpl.provideCommunityGroupChallengeUserProgressRemoteDataSourceProvider.get(), (CommunityGroupChallengeUserProgressLocalDataSource) singletonCImpl.provideCommunityGroupChallengeUserProgressLocalDataSourceProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get());
          }

          case 134:
           {
            // Data sources from the fr.telronex.nornetor.data packages are built from ClientOptions
            // alone. The fr.nornetor.core clients take a Retrofit instance from
            // provideRestAdapterProvider, and the geocoding client takes an OkHttpClient directly.
            // These three HTTP paths come from different providers, so a setting applied through
            // one is not seen by the others in this code.
            return (T) WebServicesModule_ProvideCommunityGroupChallengeUserProgressRemoteDataSourceFactory.provideCommunityGroupChallengeUserProgressRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 135:
           {
            // Local data sources of the fr.telronex.nornetor.data family receive only the module. No
            // context, database or preferences are passed here, so any state they keep is set up
            // inside the module method. Compare the core local sources, which take the Room
            // database and preferences.
            return (T) WebServicesModule_ProvideCommunityGroupChallengeUserProgressLocalDataSourceFactory.provideCommunityGroupChallengeUserProgressLocalDataSource(singletonCImpl.webServicesModule);
          }

          case 136:
           {
            // The user community group repository combines a remote source and a local source. The
            // challenge progress, community group and jersey repositories in this method each read
            // it through provideUserCommunityGroupRepositoryProvider. A change to its constructor
            // therefore reaches all three.
            return (T) RepositoryModule_ProvideUserCommunityGroupRepositoryFactory.provideUserCommunityGroupRepository(singletonCImpl.repositoryModule, (UserCommunityGroupsRemoteDataSource) singletonCImpl.provideUserCommunityGroupsRemoteDataSourceProvider.get(), (UserCommunityGroupLocalDataSource) singletonCImpl.provideUserUserCommunityGroupLocalDataSourceProvider.get());
          }

          case 137:
           {
            return (T) WebServicesModule_ProvideUserCommunityGroupsRemoteDataSourceFactory.provideUserCommunityGroupsRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 138:
           {
            return (T) WebServicesModule_ProvideUserUserCommunityGroupLocalDataSourceFactory.provideUserUserCommunityGroupLocalDataSource(singletonCImpl.webServicesModule);
          }

          case 139:
           {
            return (T) WebServicesModule_ProvideCommunityGroupsRemoteDataSourceFactory.provideCommunityGroupsRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 140:
           {
            return (T) RepositoryModule_ProvideCommunityGroupRepositoryFactory.provideCommunityGroupRepository(singletonCImpl.repositoryModule, (CommunityGroupsRemoteDataSource) singletonCImpl.provideCommunityGroupsRemoteDataSourceProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get());
          }

          case 141:
           {
            return (T) RepositoryModule_ProvideEmployeeRepositoryFactory.provideEmployeeRepository(singletonCImpl.repositoryModule, (EmployeeRemoteDataSource) singletonCImpl.provideEmployeeRemoteDataSourceProvider.get());
          }

          case 142:
           {
            return (T) WebServicesModule_ProvideEmployeeRemoteDataSourceFactory.provideEmployeeRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 143:
           {
            return (T) WebServicesModule_ProvideCommunityNewsRemoteDataSourceFactory.provideCommunityNewsRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 144:
           {
            return (T) RepositoryModule_ProvideJerseyRepositoryFactory.provideJerseyRepository(singletonCImpl.repositoryModule, (JerseyRemoteDataSource) singletonCImpl.provideJerseyRemoteDataSourceProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get());
          }

          case 145:
           {
            return (T) WebServicesModule_ProvideJerseyRemoteDataSourceFactory.provideJerseyRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 146:
           {
            // The common-lib ride repository takes the remote ride source, the local ride source
            // and the saved itinerary remote source. Obtaining it pulls in reverse geocoding
            // indirectly, through the saved itinerary source.
            return (T) RepositoryModule_ProvideRideRepositoryCommonLibFactory.provideRideRepositoryCommonLib(singletonCImpl.repositoryModule, (RideRemoteDataSource) singletonCImpl.provideRideRemoteDataSourceProvider.get(), (RideLocalDataSource) singletonCImpl.provideRideLocalDataSourceProvider.get(), (SavedItineraryRemoteDataSource) singletonCImpl.provideSavedItineraryRemoteDataSourceProvider.get());
          }

          case 147:
           {
            return (T) WebServicesModule_ProvideRideRemoteDataSourceFactory.provideRideRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 148:
           {
            return (T) WebServicesModule_ProvideRideLocalDataSourceFactory.provideRideLocalDataSource(singletonCImpl.webServicesModule);
          }

          case 149:
           {
            // Needs ReverseGeocodingRemoteDataSource as well as ClientOptions. The user traces
            // repository further down takes the same provider. Both therefore depend on the
            // reverse geocoding source being constructible.
            return (T) WebServicesModule_ProvideSavedItineraryRemoteDataSourceFactory.provideSavedItineraryRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get(), (ReverseGeocodingRemoteDataSource) singletonCImpl.provideReverseGeocodingRemoteDataSourceProvider.get());
          }

          case 150:
           {
            return (T) WebServicesModule_ProvideReverseGeocodingRemoteDataSourceFactory.provideReverseGeocodingRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 151:
           {
            return (T) RepositoryModule_ProvideUserStatsRepositoryFactory.provideUserStatsRepository(singletonCImpl.repositoryModule, (UserStatsRemoteDataSource) singletonCImpl.provideUserStatsRemoteDataSourceProvider.get());
          }

          case 152:
           {
            return (T) WebServicesModule_ProvideUserStatsRemoteDataSourceFactory.provideUserStatsRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 153:
           {
            return (T) RepositoryModule_ProvideUserRewardsRepositoryFactory.provideUserRewardsRepository(singletonCImpl.repositoryModule, (UserRewardsRemoteDataSource) singletonCImpl.provideUserRewardsRemoteDataSourceProvider.get());
          }

          case 154:
           {
            return (T) WebServicesModule_ProvideUserRewardsRemoteDataSourceFactory.provideUserRewardsRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 155:
           {
            return (T) RepositoryModule_ProvideUserTracesRepositoryFactory.provideUserTracesRepository(singletonCImpl.repositoryModule, (ProfileUserTracesRemoteDataSource) singletonCImpl.provideProfileUserTracesRemoteDataSourceProvider.get(), (ReverseGeocodingRemoteDataSource) singletonCImpl.provideReverseGeocodingRemoteDataSourceProvider.get());
          }

          case 156:
           {
            return (T) WebServicesModule_ProvideProfileUserTracesRemoteDataSourceFactory.provideProfileUserTracesRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 157:
           {
            return (T) RepositoryModule_ProvideProfileUserRepositoryFactory.provideProfileUserRepository(singletonCImpl.repositoryModule, (ProfileUserRemoteDataSource) singletonCImpl.provideProfileUserRemoteDataSourceProvider.get(), (ProfileUserLocalDataSource) singletonCImpl.provideProfileUserLocalDataSourceProvider.get());
          }

          // Profile user data has a remote and a local source. The remote one is built from
          // ClientOptions, and the local one from the module alone.
          case 158:
           {
            return (T) WebServicesModule_ProvideProfileUserRemoteDataSourceFactory.provideProfileUserRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 159:
           {
            return (T) WebServicesModule_ProvideProfileUserLocalDataSourceFactory.provideProfileUserLocalDataSource(singletonCImpl.webServicesModule);
          }

          case 160:
           {
            return (T) RepositoryModule_ProvideLevelRepositoryFactory.provideLevelRepository(singletonCImpl.repositoryModule, (LevelRemoteDataSource) singletonCImpl.provideLevelRemoteDataSourceProvider.get());
          }

          case 161:
           {
            return (T) WebServicesModule_ProvideLevelRemoteDataSourceFactory.provideLevelRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 162:
           {
            // Ride sets pair a ClientOptions-based remote source with a module-only local source.
            // Bike stations, bike parkings and POIs follow the same pattern below.
            return (T) RepositoryModule_ProvideCommonRideSetRepositoryFactory.provideCommonRideSetRepository(singletonCImpl.repositoryModule, (RideSetRemoteDataSource) singletonCImpl.provideRideSetRemoteDataSourceProvider.get(), (RideSetLocalDataSource) singletonCImpl.provideCommonRideSetLocalDataSourceProvider.get());
          }

          case 163:
           {
            return (T) WebServicesModule_ProvideRideSetRemoteDataSourceFactory.provideRideSetRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 164:
           {
            return (T) WebServicesModule_ProvideCommonRideSetLocalDataSourceFactory.provideCommonRideSetLocalDataSource(singletonCImpl.webServicesModule);
          }

          case 165:
           {
            return (T) RepositoryModule_ProvideCommonBikeStationRepositoryFactory.provideCommonBikeStationRepository(singletonCImpl.repositoryModule, (BikeStationLocalDataSource) singletonCImpl.provideBikeStationLocalDataSourceProvider.get(), (BikeStationRemoteDataSource) singletonCImpl.provideBikeStationRemoteDataSourceProvider.get());
          }

          case 166:
           {
            return (T) WebServicesModule_ProvideBikeStationLocalDataSourceFactory.provideBikeStationLocalDataSource(singletonCImpl.webServicesModule);
          }

          case 167:
           {
            return (T) WebServicesModule_ProvideBikeStationRemoteDataSourceFactory.provideBikeStationRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 168:
           {
            return (T) RepositoryModule_ProvideCommonBikeParkingRepositoryFactory.provideCommonBikeParkingRepository(singletonCImpl.repositoryModule, (BikeParkingLocalDataSource) singletonCImpl.provideBikeParkingLocalDataSourceProvider.get(), (BikeParkingRemoteDataSource) singletonCImpl.provideBikeParkingRemoteDataSourceProvider.get());
          }

          case 169:
           {
            return (T) WebServicesModule_ProvideBikeParkingLocalDataSourceFactory.provideBikeParkingLocalDataSource(singletonCImpl.webServicesModule);
          }

          case 170:
           {
            return (T) WebServicesModule_ProvideBikeParkingRemoteDataSourceFactory.provideBikeParkingRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 171:
           {
            return (T) RepositoryModule_ProvideCommonPoiRepositoryFactory.provideCommonPoiRepository(singletonCImpl.repositoryModule, (PoiLocalDataSource) singletonCImpl.providePoiLocalDataSourceProvider.get(), (PoiRemoteDataSource) singletonCImpl.providePoiRemoteDataSourceProvider.get());
          }

          case 172:
           {
            return (T) WebServicesModule_ProvidePoiLocalDataSourceFactory.providePoiLocalDataSource(singletonCImpl.webServicesModule);
          }

          case 173:
           {
            return (T) WebServicesModule_ProvidePoiRemoteDataSourceFactory.providePoiRemoteDataSource(singletonCImpl.webServicesModule, (ClientOptions) singletonCImpl.provideClientOptionsProvider.get());
          }

          case 174:
           {
            // Takes nine per-channel feedback managers plus preferences and the wearable
            // communication service. Building it first obtains the notification, voice, vibration,
            // popup, ride-step, POI annotation, brightness, wearable and report managers through
            // get(), even if a caller only needs one channel. The cast on each argument, not the
            // field name, decides which parameter it fills. Pairing a field with the wrong cast
            // compiles but fails at runtime.
            return (T) ItineraryNavigationModule_ProvideNavigationFeedBackManagerFactory.provideNavigationFeedBackManager(singletonCImpl.itineraryNavigationModule, (NavigationNotificationFeedBackManager) singletonCImpl.provideNavigationNotificationManagerProvider.get(), (NavigationVoiceFeedBackManager) singletonCImpl.provideNavigationVoiceGuideManagerProvider.get(), (NavigationVibrationFeedBackManager) singletonCImpl.provideNavigationVibrationManagerProvider.get(), (NavigationPopupFeedBackManager) singletonCImpl.provideNavigationPopupManagerProvider.get(), (NavigationRideStepFeedBackManager) singletonCImpl.provideNavigationRideStepFeedBackManagerProvider.get(), (NavigationPoiAnnotationFeedBackManager) singletonCImpl.provideyNavigationUserPoiAnnotationFeedBackManagerProvider.get(), (NavigationBrightnessFeedBackManager) singletonCImpl.provideNavigationBrighnessManagerProvider.get(), (NavigationWearableFeedBackManager) singletonCImpl.provideNavigationWearableManagerProvider.get(), (NavigationReportFeedBackManager) singletonCImpl.provideNavigationReportFeedBackManagerProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (WearableCommunicationService) singletonCImpl.provideWearableCommunicationServiceProvider.get());
          }

          case 175:
           {
            return (T) ItineraryNavigationModule_ProvideNavigationPopupManagerFactory.provideNavigationPopupManager(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get());
          }

          case 176:
           {
            return (T) ItineraryNavigationModule_ProvideNavigationRideStepFeedBackManagerFactory.provideNavigationRideStepFeedBackManager(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get(), (Speecher) singletonCImpl.provideSpeecherProvider.get());
          }

          case 177:
           {
            // The POI annotation manager is the only feedback manager here that reads trip and POI
            // data: LocalUserTripDataSource and LocalPoiDataSource. It also shares Speecher with
            // voice guidance and ride steps.
            return (T) ItineraryNavigationModule_ProvideyNavigationUserPoiAnnotationFeedBackManagerFactory.provideyNavigationUserPoiAnnotationFeedBackManager(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get(), (Speecher) singletonCImpl.provideSpeecherProvider.get(), (LocalUserTripDataSource) singletonCImpl.provideUserTripRepositoryProvider.get(), (LocalPoiDataSource) singletonCImpl.providePoiRepositoryProvider.get());
          }

          case 178:
           {
            return (T) ItineraryNavigationModule_ProvideNavigationBrighnessManagerFactory.provideNavigationBrighnessManager(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get());
          }

          case 179:
           {
            // Receives the same WearableCommunicationService provider that the aggregate
            // navigation feedback manager takes, plus the trace recording service.
            return (T) ItineraryNavigationModule_ProvideNavigationWearableManagerFactory.provideNavigationWearableManager(singletonCImpl.itineraryNavigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get(), (WearableCommunicationService) singletonCImpl.provideWearableCommunicationServiceProvider.get());
          }

          case 180:
           {
            return (T) ManagerModule_ProvideUserBikeStationManagerFactory.provideUserBikeStationManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (RemoteUserBikeStationDataSource) singletonCImpl.provideUserBikeStationClientProvider.get(), (LocalUserBikeStationDataSource) singletonCImpl.provideUserBikeStationRepositoryProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
          }

          case 181:
           {
            return (T) ManagerModule_ProvideUserRideManagerFactory.provideUserRideManager(singletonCImpl.managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (RemoteUserRideDataSource) singletonCImpl.provideUserRideClientProvider.get(), (LocalUserRideDataSource) singletonCImpl.provideUserRideRepositoryProvider.get());
          }

          // Any id not listed in this method ends here. The AssertionError carries the id so the
          // provider that was created with it can be traced. Adding a binding to this method means
          // adding its case. Otherwise the first get() on that provider throws instead of building
          // the object.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
