package fr.nornetor;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.remote.RemoteReportDataSource;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.remote.RemoteUserTraceDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.injects.modules.CoroutineModule;
import fr.nornetor.injects.modules.ItineraryNavigationModule;
import fr.nornetor.injects.modules.MainModule;
import fr.nornetor.injects.modules.ManagerModule;
import fr.nornetor.injects.modules.RepositoryModule;
import fr.nornetor.injects.modules.ServiceModule;
import fr.nornetor.injects.modules.WebServicesModule;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import java.util.Set;

/**
 * Root holder for the application-wide component. Objects reached from it live as long as the
 * SingletonCImpl instance that owns them.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Singleton-scoped component. It keeps one Provider field per binding, hands out the
   * activity-retained and service builders, and serves the accessors declared on
   * App_HiltComponents.SingletonC.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Set during field initialisation, before any constructor or initialize code runs, so it is
     * never null when passed to SwitchingProvider or to the child builders. Those hold it to reach
     * the providers on this same component.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * These Provider fields have no initialiser and are not final, so each stays null until an
     * initialize step assigns it. A get() on one before that throws NullPointerException. They are
     * raw Provider, so callers must cast the result.
     */
    public Provider provideBusProvider;

    public Provider provideSpeecherProvider;

    public Provider provideDeepLinkManagerProvider;

    public Provider provideGeocodingClientProvider;

    public Provider provideUpdateManagerProvider;

    public Provider provideSplashScreenLoaderProvider;

    public Provider provideShortcutManagerProvider;

    public Provider provideToastManagerProvider;

    public Provider provideAbTestingClientProvider;

    public Provider provideAbTestRepositoryProvider;

    public Provider provideUserInterruptionServiceProvider;

    public Provider provideNavigationVoiceGuideManagerProvider;

    public Provider provideAuthenticationClientProvider;

    public Provider provideRegistrationClientProvider;

    public Provider provideSavedItineraryWeatherAlertClientProvider;

    public Provider provideWeatherClientProvider;

    public Provider provideItineraryFeedbackClientProvider;

    public Provider provideNavigationRequestManagerProvider;

    public Provider provideSavedItineraryManagerProvider;

    public Provider provideNavigationReportFeedBackManagerProvider;

    public Provider provideUserTripManagerProvider;

    public Provider provideUserTripClientProvider;

    public Provider provideGeoAddressSearchHistoryRepositoryProvider;

    public Provider provideUserPlaceClientProvider;

    public Provider provideUserBikeStationRepositoryProvider;

    public Provider provideUserBikeStationClientProvider;

    public Provider provideFileDownloadManagerProvider;

    public Provider provideUserPlaceManagerProvider;

    public Provider provideReviewClientProvider;

    public Provider provideUserRideRepositoryProvider;

    public Provider provideUserRideClientProvider;

    public Provider provideNavigationNotificationManagerProvider;

    public Provider provideNavigationVibrationManagerProvider;

    public Provider provideCommunityGroupChallengeUserProgressRemoteDataSourceProvider;

    public Provider provideCommunityGroupChallengeUserProgressLocalDataSourceProvider;

    public Provider provideUserCommunityGroupsRemoteDataSourceProvider;

    public Provider provideUserUserCommunityGroupLocalDataSourceProvider;

    public Provider provideUserCommunityGroupRepositoryProvider;

    public Provider provideCommunityGroupChallengeUserProgressRepositoryProvider;

    public Provider provideCommunityGroupsRemoteDataSourceProvider;

    public Provider provideCommunityGroupRepositoryProvider;

    public Provider provideEmployeeRemoteDataSourceProvider;

    public Provider provideEmployeeRepositoryProvider;

    public Provider provideCommunityNewsRemoteDataSourceProvider;

    public Provider provideJerseyRemoteDataSourceProvider;

    public Provider provideJerseyRepositoryProvider;

    public Provider provideRideRemoteDataSourceProvider;

    public Provider provideRideLocalDataSourceProvider;

    public Provider provideSavedItineraryRemoteDataSourceProvider;

    public Provider provideReverseGeocodingRemoteDataSourceProvider;

    public Provider provideRideRepositoryCommonLibProvider;

    public Provider provideUserStatsRemoteDataSourceProvider;

    public Provider provideUserStatsRepositoryProvider;

    public Provider provideUserRewardsRemoteDataSourceProvider;

    public Provider provideUserRewardsRepositoryProvider;

    public Provider provideProfileUserTracesRemoteDataSourceProvider;

    public Provider provideUserTracesRepositoryProvider;

    public Provider provideProfileUserRemoteDataSourceProvider;

    public Provider provideProfileUserLocalDataSourceProvider;

    public Provider provideProfileUserRepositoryProvider;

    public Provider provideLevelRemoteDataSourceProvider;

    public Provider provideLevelRepositoryProvider;

    public Provider provideRideSetRemoteDataSourceProvider;

    public Provider provideCommonRideSetLocalDataSourceProvider;

    public Provider provideCommonRideSetRepositoryProvider;

    public Provider provideBikeStationLocalDataSourceProvider;

    public Provider provideBikeStationRemoteDataSourceProvider;

    public Provider provideCommonBikeStationRepositoryProvider;

    public Provider provideBikeParkingLocalDataSourceProvider;

    public Provider provideBikeParkingRemoteDataSourceProvider;

    public Provider provideCommonBikeParkingRepositoryProvider;

    public Provider providePoiLocalDataSourceProvider;

    public Provider providePoiRemoteDataSourceProvider;

    public Provider provideCommonPoiRepositoryProvider;

    public Provider provideNavigationPopupManagerProvider;

    public Provider provideNavigationRideStepFeedBackManagerProvider;

    public Provider provideyNavigationUserPoiAnnotationFeedBackManagerProvider;

    public Provider provideNavigationBrighnessManagerProvider;

    public Provider provideNavigationWearableManagerProvider;

    public Provider provideNavigationFeedBackManagerProvider;

    public Provider provideUserBikeStationManagerProvider;

    public Provider provideUserRideManagerProvider;

    public Provider provideActivityTrackerManagerProvider;

    // Each provider is a cached SwitchingProvider whose id selects the binding it builds.
    public final void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final CoroutineModule coroutineModuleParam,
        final ItineraryNavigationModule itineraryNavigationModuleParam,
        final MainModule mainModuleParam, final ManagerModule managerModuleParam,
        final RepositoryModule repositoryModuleParam, final ServiceModule serviceModuleParam,
        final WebServicesModule webServicesModuleParam) {
      // Ids in this method run from 100 to 181, and each is used exactly once. DoubleCheck
      // memoises per wrapper, so the first get() builds the object and later calls return that
      // same instance, even across threads. Giving two fields the same id would create two
      // separate caches and therefore two instances of one binding.
      this.provideToastManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 100));
      this.provideSavedItineraryManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 101));
      this.provideNavigationReportFeedBackManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 102));
      this.provideActivityTrackerManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 103));
      this.provideUserTripClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 104));
      this.provideSpeecherProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 105));
      // Assignment order does not follow id order: 107 comes before 106, 112 before 111, and 109
      // after 113. What must hold is each field-to-id pairing. If ids are swapped, the wrong
      // object is handed out and any cast on it fails at run time.
      this.provideGeocodingClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 107));
      this.provideDeepLinkManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 106));
      this.provideUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 108));
      this.provideShortcutManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 110));
      this.provideAbTestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 112));
      this.provideAbTestingClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 111));
      this.provideUserInterruptionServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 113));
      // The splash screen loader takes id 109 but is assigned after ids 110 to 113. Keep the id
      // with this field if the line is moved.
      this.provideSplashScreenLoaderProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 109));
      this.provideNavigationVoiceGuideManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 114));
      this.provideAuthenticationClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 115));
      this.provideRegistrationClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 116));
      this.provideSavedItineraryWeatherAlertClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 117));
      this.provideItineraryFeedbackClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 118));
      this.provideNavigationRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 119));
      this.provideUserTripManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 120));
      this.provideGeoAddressSearchHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 121));
      this.provideUserPlaceClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 122));
      this.provideUserBikeStationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 124));
      this.provideUserBikeStationClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 123));
      this.provideFileDownloadManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 125));
      this.provideUserPlaceManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 126));
      this.provideReviewClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 127));
      this.provideUserRideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 128));
      this.provideUserRideClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 129));
      this.provideNavigationNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 130));
      this.provideNavigationVibrationManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 131));
      this.provideWeatherClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 132));
      this.provideCommunityGroupChallengeUserProgressRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 134));
      this.provideCommunityGroupChallengeUserProgressLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 135));
      this.provideUserCommunityGroupsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 137));
      this.provideUserUserCommunityGroupLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 138));
      this.provideUserCommunityGroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 136));
      // Several repositories here are assigned after the data sources listed above them. For
      // example, 133 follows 134, 135, 137, 138 and 136, and the same pattern repeats down to 171.
      // Keep this grouping when adding a binding, so each repository sits after the sources it is
      // grouped with.
      this.provideCommunityGroupChallengeUserProgressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 133));
      this.provideCommunityGroupsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 139));
      this.provideCommunityGroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 140));
      this.provideEmployeeRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 142));
      this.provideEmployeeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 141));
      this.provideCommunityNewsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 143));
      this.provideJerseyRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 145));
      this.provideJerseyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 144));
      this.provideRideRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 147));
      this.provideRideLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 148));
      this.provideReverseGeocodingRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 150));
      this.provideSavedItineraryRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 149));
      this.provideRideRepositoryCommonLibProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 146));
      this.provideUserStatsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 152));
      this.provideUserStatsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 151));
      this.provideUserRewardsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 154));
      this.provideUserRewardsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 153));
      this.provideProfileUserTracesRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 156));
      this.provideUserTracesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 155));
      this.provideProfileUserRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 158));
      this.provideProfileUserLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 159));
      this.provideProfileUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 157));
      this.provideLevelRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 161));
      this.provideLevelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 160));
      this.provideRideSetRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 163));
      this.provideCommonRideSetLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 164));
      this.provideCommonRideSetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 162));
      this.provideBikeStationLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 166));
      this.provideBikeStationRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 167));
      this.provideCommonBikeStationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 165));
      this.provideBikeParkingLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 169));
      this.provideBikeParkingRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 170));
      this.provideCommonBikeParkingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 168));
      this.providePoiLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 172));
      this.providePoiRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 173));
      this.provideCommonPoiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 171));
      this.provideNavigationPopupManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 175));
      this.provideNavigationRideStepFeedBackManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 176));
      this.provideyNavigationUserPoiAnnotationFeedBackManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 177));
      this.provideNavigationBrighnessManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 178));
      this.provideNavigationWearableManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 179));
      // The feedback manager (174) is assigned after the popup, ride-step, POI-annotation,
      // brightness and wearable managers (175 to 179).
      this.provideNavigationFeedBackManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 174));
      this.provideUserBikeStationManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 180));
      this.provideUserRideManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 181));
    }

    /**
     * Nothing is bound for this flag, so an empty set is returned and Hilt's default behaviour for
     * fragment getContext() applies. Adding a Boolean here would change how fragments resolve
     * their context.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder parented on this singleton. Components built from it can
      // use the singleton bindings, but none of their own objects are kept here.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on every call, also parented on this component. One service component is
      // built per injected service.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectApp(final App app) {
      // Field injection for App is delegated to injectApp2, so that method is the one to change
      // when App gains injected members.
      injectApp2(app);
    }

    @Override
    public AccountRepository getAccountManager() {
      // The cast is the only type check here, because the provider is raw. If the binding behind
      // provideAccountManagerProvider yields another type, this throws ClassCastException instead
      // of failing at build time.
      return (AccountRepository) provideAccountManagerProvider.get();
    }

    @Override
    public RemoteUserDataSource getUserClient() {
      return (RemoteUserDataSource) provideUserClientProvider.get();
    }

    @Override
    public AppBus getAppBus() {
      return (AppBus) provideBusProvider.get();
    }

    @Override
    public RemoteBikeStationDataSource getBikeStationClient() {
      // This accessor reads provideBssClientProvider, not a field named after the bike station
      // client. Keep the two in step if either is renamed.
      return (RemoteBikeStationDataSource) provideBssClientProvider.get();
    }

    @Override
    public LocalBikeStationDataSource getBikeStationRepository() {
      // The getter is named for a repository but returns LocalBikeStationDataSource from
      // provideBikeStationRepositoryProvider. The return type, not the name, is the contract.
      return (LocalBikeStationDataSource) provideBikeStationRepositoryProvider.get();
    }

    @Override
    public RemoteReportDataSource getReportClient() {
      return (RemoteReportDataSource) provideReportClientProvider.get();
    }

    @Override
    public LocalReportDataSource getReportRepository() {
      return (LocalReportDataSource) provideReportRepositoryProvider.get();
    }

    @Override
    public Logs getLogs() {
      // Throws NullPointerException if called before provideLoggerProvider has been assigned. The
      // same applies to every accessor in this class.
      return (Logs) provideLoggerProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
      // The result comes from provideAnalyticsServiceProvider, whose field name differs from the
      // AnalyticsTracker type it is cast to.
      return (AnalyticsTracker) provideAnalyticsServiceProvider.get();
    }

    @Override
    public UserTraceLogger getUserTraceLogger() {
      return (UserTraceLogger) provideUserTraceLoggerProvider.get();
    }

    @Override
    public SharedPreferencesRepository getSharedPreferencesRepository() {
      // Reads provideSharedPreferenceRepositoryProvider, singular "Preference", while the accessor
      // and type say "Preferences". Match the field name exactly when editing.
      return (SharedPreferencesRepository) provideSharedPreferenceRepositoryProvider.get();
    }

    @Override
    public RemoteUserTraceDataSource getUserTraceClient() {
      return (RemoteUserTraceDataSource) provideUserTraceClientProvider.get();
    }

    @Override
    public UserOptionsRepository getUserOptionsManager() {
      return (UserOptionsRepository) provideUserOptionsManagerProvider.get();
    }

    @Override
    public LocalUserTraceDataSource getLocalUserTraceDataSource() {
      // LocalUserTraceDataSource is served by provideUserTraceRepositoryProvider. The info data
      // source below uses a separate field, so the two never share an instance through these
      // accessors.
      return (LocalUserTraceDataSource) provideUserTraceRepositoryProvider.get();
    }

    @Override
    public LocalUserTraceInfoDataSource getLocalUserTraceInfoDataSource() {
      return (LocalUserTraceInfoDataSource) provideUserTraceInfoRepositoryProvider.get();
    }

    @Override
    public DevToolsTracesRepository getDevToolsUserTracesRepository() {
      return (DevToolsTracesRepository) provideDevToolsTracesRepositoryProvider.get();
    }

    @Override
    public UserTraceRecordingService getUserTraceRecordingService() {
      return (UserTraceRecordingService) provideUserTraceRecordingServiceProvider.get();
    }

    @Override
    public LocalUserPlaceDataSource getUserPlaceRepository() {
      return (LocalUserPlaceDataSource) provideUserPlaceRepositoryProvider.get();
    }

    @Override
    public ActivityRecognitionService getActivityRecognitionService() {
      return (ActivityRecognitionService) provideActivityRecognitionServiceProvider.get();
    }

    @Override
    public AndroidNativeActivityRecognitionService getAndroidNativeActivityRecognitionService() {
      // Distinct from getActivityRecognitionService above. Each reads its own provider field and
      // returns its own type.
      return (AndroidNativeActivityRecognitionService) provideAndroidNativeActivityRecognitionServiceProvider.get();
    }

    @Override
    public EventLogRepository getEventLogsRepository() {
      return (EventLogRepository) provideEventLogRepositoryProvider.get();
    }
  }
}
