package fr.nornetor;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import fr.nornetor.core.NornetorSdk;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.reports.repositories.ReportRepository;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel;
import fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel;
import fr.nornetor.views.community.viewmodels.ChallengeViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupLeaveViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsPreviewViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupNewsViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupSearchViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupViewModel;
import fr.nornetor.views.community.viewmodels.CommunityGroupsRecommendedViewModel;
import fr.nornetor.views.community.viewmodels.CommunityHubViewModel;
import fr.nornetor.views.community.viewmodels.CommunityJerseysPreviewViewModel;
import fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel;
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel;
import fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel;
import fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel;
import fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel;
import fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel;
import fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel;
import fr.nornetor.views.explore.viewmodels.CreateRidesViewModel;
import fr.nornetor.views.explore.viewmodels.DiscoverHubViewModel;
import fr.nornetor.views.explore.viewmodels.ExploreHubViewModel;
import fr.nornetor.views.explore.viewmodels.FavoriteRidesPreviewViewModel;
import fr.nornetor.views.explore.viewmodels.FavoriteRidesViewModel;
import fr.nornetor.views.explore.viewmodels.RideDetailsViewModel;
import fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel;
import fr.nornetor.views.explore.viewmodels.RideSetDetailsViewModel;
import fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel;
import fr.nornetor.views.explore.viewmodels.SearchRideViewModel;
import fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel;
import fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel;
import fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel;
import fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel;
import fr.nornetor.views.map.viewmodels.MapViewModel;
import fr.nornetor.views.profile.viewmodels.FmdViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileHubViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel;
import fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel;
import fr.nornetor.views.profile.viewmodels.ProfileUserViewModel;
import fr.nornetor.views.record.viewmodels.DevToolsViewModel;
import fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel;
import fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel;
import fr.nornetor.views.search.viewmodels.SearchPoiViewModel;
import fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository;
import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository;
import fr.telronex.nornetor.data.community.repositories.JerseyRepository;
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource;
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository;
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository;
import fr.telronex.nornetor.data.parkings.repositories.BikeParkingRepository;
import fr.telronex.nornetor.data.pois.repositories.PoiRepository;
import fr.telronex.nornetor.data.profile.repositories.LevelRepository;
import fr.telronex.nornetor.data.profile.repositories.ProfileUserRepository;
import fr.telronex.nornetor.data.profile.repositories.UserRewardsRepository;
import fr.telronex.nornetor.data.profile.repositories.UserStatsRepository;
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository;
import fr.telronex.nornetor.data.rides.repositories.RideRepository;
import fr.telronex.nornetor.data.rides.repositories.RideSetRepository;
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource;
import fr.telronex.nornetor.data.settings.UserSettingsRepository;
import fr.telronex.nornetor.data.stations.repositories.BikeStationRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.location.LocationService;
import fr.telronex.nornetor.permissions.PermissionService;

/**
 * Root Hilt component for the application. Only its ViewModel subcomponent and that subcomponent's
 * provider are shown here.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Component scoped to a single ViewModel's lifetime. Shared dependencies are reached through the
   * singleton component it holds, while per-ViewModel state such as the savedStateHandle lives on
   * this instance.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Each ViewModel dependency other than the savedStateHandle and the application Context is
     * read from provider fields of this reference.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * A self-reference, so code in this component and in SwitchingProvider both reach the
     * savedStateHandle through a field named viewModelCImpl.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider class stands in for all 55 ViewModel bindings. Each binding is one case of the
     * switch in get(). Every get() call runs a new constructor, so this class never caches and
     * each call returns a fresh ViewModel. Whether the dependencies passed in are shared is
     * decided by the singleton component's providers, not here.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      /**
       * The component whose savedStateHandle is passed to the ViewModels that take one. It must be
       * the component the ViewModel is being created for.
       */
      public final ViewModelCImpl viewModelCImpl;

      /**
       * The id is fixed when the provider is created and never changes. One provider instance
       * therefore always builds the same ViewModel type.
       */
      public final int id;

      /**
       * Java erasure means the (T) casts below are not checked here. If an id is paired with the
       * wrong T, nothing fails in this method. The ClassCastException surfaces later, wherever the
       * caller first uses the result as its expected type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks which ViewModel this provider builds. Case numbers follow the ViewModels'
        // simple class names in alphabetical order, from ActivityRecognitionButtonViewModel at 0
        // to UserTraceRecordingViewModel at 54. Adding or removing one therefore shifts every
        // later number, and each id handed to a SwitchingProvider has to shift with it. Otherwise
        // a provider silently builds a different ViewModel.
        switch (id) {
          case 0: // fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel 
          // Provider field names do not always match the type they yield. Here the
          // UserOptionsManager provider yields a UserOptionsRepository, the
          // FirebaseRemoteConfigManager provider a RemoteConfigManager, and the LocationManager
          // provider a GeoLocationManager. The cast on each get() is the reliable record of the
          // type. A provider that yields anything else fails right here with a ClassCastException.
          return (T) new ActivityRecognitionButtonViewModel((SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (RemoteConfigManager) singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get(), (ActivityRecognitionService) singletonCImpl.provideActivityRecognitionServiceProvider.get(), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get(), (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get(), (UserSettingsRepository) singletonCImpl.provideUserSettingsRepositoryProvider.get(), (PermissionService) singletonCImpl.providePermissionServiceProvider.get(), (UserTraceRepository) singletonCImpl.provideUserTraceManagerProvider.get());

          case 1: // fr.nornetor.views.community.viewmodels.ChallengeRankingPreviewViewModel 
          return (T) new ChallengeRankingPreviewViewModel((CommunityGroupChallengeUserProgressRepository) singletonCImpl.provideCommunityGroupChallengeUserProgressRepositoryProvider.get());

          case 2: // fr.nornetor.views.community.viewmodels.ChallengeRankingViewModel 
          // Arguments must keep the exact order of the constructor's parameters. Where two
          // parameters share a type, a swap would still compile and pass the wrong object. The
          // savedStateHandle is the only argument owned by this ViewModel component, so each
          // ViewModel built through this instance sees that one handle.
          return (T) new ChallengeRankingViewModel((CommunityGroupChallengeUserProgressRepository) singletonCImpl.provideCommunityGroupChallengeUserProgressRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // fr.nornetor.views.community.viewmodels.ChallengeViewModel 
          return (T) new ChallengeViewModel((CommunityGroupChallengeUserProgressRepository) singletonCImpl.provideCommunityGroupChallengeUserProgressRepositoryProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get(), viewModelCImpl.savedStateHandle, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 4: // fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel 
          return (T) new CommunityGroupActivitiesSelectorViewModel((CommunityGroupsRemoteDataSource) singletonCImpl.provideCommunityGroupsRemoteDataSourceProvider.get(), viewModelCImpl.savedStateHandle);

          case 5: // fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressPreviewViewModel 
          return (T) new CommunityGroupChallengeUserProgressPreviewViewModel((CommunityGroupChallengeUserProgressRepository) singletonCImpl.provideCommunityGroupChallengeUserProgressRepositoryProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 6: // fr.nornetor.views.community.viewmodels.CommunityGroupChallengeUserProgressViewModel 
          return (T) new CommunityGroupChallengeUserProgressViewModel((CommunityGroupChallengeUserProgressRepository) singletonCImpl.provideCommunityGroupChallengeUserProgressRepositoryProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel 
          return (T) new CommunityGroupJoinWithGroupIdViewModel((CommunityGroupRepository) singletonCImpl.provideCommunityGroupRepositoryProvider.get());

          case 8: // fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithInvitationCodeViewModel 
          return (T) new CommunityGroupJoinWithInvitationCodeViewModel((CommunityGroupRepository) singletonCImpl.provideCommunityGroupRepositoryProvider.get());

          case 9: // fr.nornetor.views.community.viewmodels.CommunityGroupLeaveViewModel 
          return (T) new CommunityGroupLeaveViewModel((UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get(), (EmployeeRepository) singletonCImpl.provideEmployeeRepositoryProvider.get());

          case 10: // fr.nornetor.views.community.viewmodels.CommunityGroupNewsPreviewViewModel 
          return (T) new CommunityGroupNewsPreviewViewModel((CommunityNewsRemoteDataSource) singletonCImpl.provideCommunityNewsRemoteDataSourceProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 11: // fr.nornetor.views.community.viewmodels.CommunityGroupNewsViewModel 
          return (T) new CommunityGroupNewsViewModel((CommunityNewsRemoteDataSource) singletonCImpl.provideCommunityNewsRemoteDataSourceProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 12: // fr.nornetor.views.community.viewmodels.CommunityGroupSearchViewModel 
          return (T) new CommunityGroupSearchViewModel((CommunityGroupRepository) singletonCImpl.provideCommunityGroupRepositoryProvider.get());

          case 13: // fr.nornetor.views.community.viewmodels.CommunityGroupViewModel 
          return (T) new CommunityGroupViewModel((UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get(), viewModelCImpl.savedStateHandle, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 14: // fr.nornetor.views.community.viewmodels.CommunityGroupsRecommendedViewModel 
          return (T) new CommunityGroupsRecommendedViewModel((UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get());

          case 15: // fr.nornetor.views.community.viewmodels.CommunityHubViewModel 
          return (T) new CommunityHubViewModel((UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get(), viewModelCImpl.savedStateHandle, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 16: // fr.nornetor.views.community.viewmodels.CommunityJerseysPreviewViewModel 
          return (T) new CommunityJerseysPreviewViewModel((JerseyRepository) singletonCImpl.provideJerseyRepositoryProvider.get());

          case 17: // fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel 
          return (T) new CommunityJerseysRanksViewModel((JerseyRepository) singletonCImpl.provideJerseyRepositoryProvider.get());

          case 18: // fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressPreviewViewModel 
          return (T) new CommunityUserChallengeUserProgressPreviewViewModel((CommunityGroupChallengeUserProgressRepository) singletonCImpl.provideCommunityGroupChallengeUserProgressRepositoryProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get());

          case 19: // fr.nornetor.views.community.viewmodels.CommunityUserChallengeUserProgressViewModel 
          return (T) new CommunityUserChallengeUserProgressViewModel((CommunityGroupChallengeUserProgressRepository) singletonCImpl.provideCommunityGroupChallengeUserProgressRepositoryProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get());

          case 20: // fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel 
          return (T) new CommunityUserNewsPreviewViewModel((CommunityNewsRemoteDataSource) singletonCImpl.provideCommunityNewsRemoteDataSourceProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get());

          case 21: // fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel 
          return (T) new CommunityUserNewsViewModel((CommunityNewsRemoteDataSource) singletonCImpl.provideCommunityNewsRemoteDataSourceProvider.get(), (UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get());

          case 22: // fr.nornetor.views.explore.viewmodels.CreateRidesViewModel 
          return (T) new CreateRidesViewModel((RideRepository) singletonCImpl.provideRideRepositoryCommonLibProvider.get());

          case 23: // fr.nornetor.views.record.viewmodels.DevToolsViewModel 
          return (T) new DevToolsViewModel((LocationService) singletonCImpl.provideLocationServiceProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 24: // fr.nornetor.views.explore.viewmodels.DiscoverHubViewModel 
          return (T) new DiscoverHubViewModel((RideRepository) singletonCImpl.provideRideRepositoryCommonLibProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());

          case 25: // fr.nornetor.views.explore.viewmodels.ExploreHubViewModel 
          // Here the savedStateHandle comes first, unlike in most cases. The position follows each
          // constructor's own signature and must not be made uniform across cases.
          return (T) new ExploreHubViewModel(viewModelCImpl.savedStateHandle, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 26: // fr.nornetor.views.explore.viewmodels.FavoriteRidesPreviewViewModel 
          return (T) new FavoriteRidesPreviewViewModel((RideRepository) singletonCImpl.provideRideRepositoryCommonLibProvider.get());

          case 27: // fr.nornetor.views.explore.viewmodels.FavoriteRidesViewModel 
          return (T) new FavoriteRidesViewModel((RideRepository) singletonCImpl.provideRideRepositoryCommonLibProvider.get());

          case 28: // fr.nornetor.views.profile.viewmodels.FmdViewModel 
          return (T) new FmdViewModel((AccountRepository) singletonCImpl.provideAccountManagerProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 29: // fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel 
          return (T) new LiveTrackerStatsViewModel((ActivityRecognitionService) singletonCImpl.provideActivityRecognitionServiceProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get(), (RemoteConfigManager) singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());

          case 30: // fr.nornetor.views.map.layers.viewmodels.MapThemeViewModel 
          return (T) new MapThemeViewModel((SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 31: // fr.nornetor.views.map.viewmodels.MapViewModel 
          return (T) new MapViewModel((AppBus) singletonCImpl.provideBusProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (RemoteConfigManager) singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get(), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get(), (LocationService) singletonCImpl.provideLocationServiceProvider.get());

          case 32: // fr.nornetor.views.map.layers.viewmodels.PoiCategoryViewModel 
          return (T) new PoiCategoryViewModel((SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 33: // fr.nornetor.views.profile.viewmodels.ProfileActivitiesPreviewViewModel 
          return (T) new ProfileActivitiesPreviewViewModel((UserStatsRepository) singletonCImpl.provideUserStatsRepositoryProvider.get());

          case 34: // fr.nornetor.views.profile.viewmodels.ProfileHubViewModel 
          return (T) new ProfileHubViewModel((AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), (UserOptionsRepository) singletonCImpl.provideUserOptionsManagerProvider.get());

          case 35: // fr.nornetor.views.profile.viewmodels.ProfileImpactsViewModel 
          return (T) new ProfileImpactsViewModel((AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 36: // fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel 
          // Two types here share the simple name UserTraceRepository. The imported one, from
          // fr.nornetor.core.usertraces, comes from provideUserTraceManagerProvider in cases 0 and
          // 54. This one, from fr.telronex.nornetor.data.userTraceRecording, comes from
          // provideCommonUserTraceRepositoryProvider and must stay fully qualified. Importing both
          // would not compile, and swapping the two providers would fail the cast at runtime.
          return (T) new ProfilePendingTracesViewModel((fr.telronex.nornetor.data.userTraceRecording.repositories.UserTraceRepository) singletonCImpl.provideCommonUserTraceRepositoryProvider.get(), (UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get());

          case 37: // fr.nornetor.views.profile.viewmodels.ProfileRewardsPreviewViewModel 
          return (T) new ProfileRewardsPreviewViewModel((UserRewardsRepository) singletonCImpl.provideUserRewardsRepositoryProvider.get());

          case 38: // fr.nornetor.views.profile.viewmodels.ProfileTracesPreviewViewModel 
          return (T) new ProfileTracesPreviewViewModel((UserTracesRepository) singletonCImpl.provideUserTracesRepositoryProvider.get());

          case 39: // fr.nornetor.views.profile.viewmodels.ProfileTracesViewModel 
          return (T) new ProfileTracesViewModel((UserTracesRepository) singletonCImpl.provideUserTracesRepositoryProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 40: // fr.nornetor.views.profile.viewmodels.ProfileUserConditionalRewardViewModel 
          return (T) new ProfileUserConditionalRewardViewModel((AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 41: // fr.nornetor.views.profile.viewmodels.ProfileUserLevelViewModel 
          return (T) new ProfileUserLevelViewModel((AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 42: // fr.nornetor.views.profile.viewmodels.ProfileUserRewardViewModel 
          return (T) new ProfileUserRewardViewModel((AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 43: // fr.nornetor.views.profile.viewmodels.ProfileUserViewModel 
          return (T) new ProfileUserViewModel((ProfileUserRepository) singletonCImpl.provideProfileUserRepositoryProvider.get(), (LevelRepository) singletonCImpl.provideLevelRepositoryProvider.get(), (EmployeeRepository) singletonCImpl.provideEmployeeRepositoryProvider.get(), viewModelCImpl.savedStateHandle, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());

          case 44: // fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel 
          // The Context is the only argument not taken from a provider field. It is read straight
          // from the application context module through its static factory on every call. Both the
          // ReportManager and ReportRepository provider names mislead: the first yields a
          // ReportRepository and the second a LocalReportDataSource.
          return (T) new ReportCreationFragmentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppBus) singletonCImpl.provideBusProvider.get(), (ReportRepository) singletonCImpl.provideReportManagerProvider.get(), (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get(), (LocalReportDataSource) singletonCImpl.provideReportRepositoryProvider.get());

          case 45: // fr.nornetor.views.explore.viewmodels.RideDetailsViewModel 
          // Seven dependencies, in constructor order. The NornetorSdk, location and
          // navigation-request providers appear together again in case 46, but in a different
          // position relative to the savedStateHandle.
          return (T) new RideDetailsViewModel((RideRepository) singletonCImpl.provideRideRepositoryCommonLibProvider.get(), viewModelCImpl.savedStateHandle, (FileDownloadManager) singletonCImpl.provideFileDownloadManagerProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), (NornetorSdk) singletonCImpl.provideNornetorSdkProvider.get(), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get(), (NavigationRequestManager) singletonCImpl.provideNavigationRequestManagerProvider.get());

          case 46: // fr.nornetor.views.explore.viewmodels.RideGeneratorViewModel 
          // This constructor takes two different saved-itinerary sources. One is the
          // SavedItineraryRemoteDataSource from the common data package, and the other is the
          // RemoteSavedItineraryDataSource from the core SDK. They come from separate providers
          // and cannot be swapped.
          return (T) new RideGeneratorViewModel(viewModelCImpl.savedStateHandle, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), (NornetorSdk) singletonCImpl.provideNornetorSdkProvider.get(), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get(), (NavigationRequestManager) singletonCImpl.provideNavigationRequestManagerProvider.get(), (SavedItineraryRemoteDataSource) singletonCImpl.provideSavedItineraryRemoteDataSourceProvider.get(), (RemoteSavedItineraryDataSource) singletonCImpl.provideSavedItineraryClientProvider.get(), (ToastManager) singletonCImpl.provideToastManagerProvider.get());

          case 47: // fr.nornetor.views.explore.viewmodels.RideSetDetailsViewModel 
          // Takes both the ride repository and the ride-set repository. These are separate
          // providers, and the cast keeps one from being passed where the other is expected.
          return (T) new RideSetDetailsViewModel((RideRepository) singletonCImpl.provideRideRepositoryCommonLibProvider.get(), (RideSetRepository) singletonCImpl.provideCommonRideSetRepositoryProvider.get(), viewModelCImpl.savedStateHandle, (FileDownloadManager) singletonCImpl.provideFileDownloadManagerProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());

          case 48: // fr.nornetor.views.explore.viewmodels.RideSetsOnMapViewModel 
          return (T) new RideSetsOnMapViewModel((RideSetRepository) singletonCImpl.provideCommonRideSetRepositoryProvider.get());

          case 49: // fr.nornetor.views.search.viewmodels.SearchPoiViewModel 
          return (T) new SearchPoiViewModel((BikeStationRepository) singletonCImpl.provideCommonBikeStationRepositoryProvider.get(), (BikeParkingRepository) singletonCImpl.provideCommonBikeParkingRepositoryProvider.get(), (PoiRepository) singletonCImpl.provideCommonPoiRepositoryProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), (AppBus) singletonCImpl.provideBusProvider.get());

          case 50: // fr.nornetor.views.explore.viewmodels.SearchRideViewModel 
          return (T) new SearchRideViewModel((RideRepository) singletonCImpl.provideRideRepositoryCommonLibProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), viewModelCImpl.savedStateHandle);

          case 51: // fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel 
          return (T) new UserCommunitiesViewModel((UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get(), viewModelCImpl.savedStateHandle, (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (RemoteConfigManager) singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());

          case 52: // fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel 
          return (T) new UserCommunityGetInvitationCodeViewModel((UserCommunityGroupRepository) singletonCImpl.provideUserCommunityGroupRepositoryProvider.get());

          case 53: // fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel 
          return (T) new UserTraceDetailsViewModel((UserTracesRepository) singletonCImpl.provideUserTracesRepositoryProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), viewModelCImpl.savedStateHandle, (FileDownloadManager) singletonCImpl.provideFileDownloadManagerProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (EventLogRepository) singletonCImpl.provideEventLogRepositoryProvider.get());

          case 54: // fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel 
          // The ReportTypeRepository provider yields a LocalReportTypeDataSource. This case also
          // uses the core UserTraceRepository from the UserTraceManager provider, not the common
          // one used in case 36.
          return (T) new UserTraceRecordingViewModel((UserTraceRecordingService) singletonCImpl.provideUserTraceRecordingServiceProvider.get(), (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get(), viewModelCImpl.savedStateHandle, (ActivityRecognitionService) singletonCImpl.provideActivityRecognitionServiceProvider.get(), (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get(), (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get(), (SharedPreferencesRepository) singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), (UserTraceRepository) singletonCImpl.provideUserTraceManagerProvider.get());

          // Any id outside 0 to 54 has no ViewModel to build. The AssertionError carries the bad
          // id so the mismatched provider can be traced, instead of returning null to the caller.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
