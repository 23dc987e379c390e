package fr.nornetor.injects.modules;

import dagger.internal.DoubleCheck;

import fr.nornetor.App;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.bikestations.managers.UserBikeStationManager;
import fr.nornetor.core.bikestations.repositories.UserBikeStationRepository;
import fr.nornetor.core.bikestations.webservices.UserBikeStationClient;
import fr.nornetor.core.geoagglos.managers.GeoAggloManager;
import fr.nornetor.core.geoagglos.repositories.GeoAggloRepository;
import fr.nornetor.core.geoagglos.webservices.GeoAggloClient;
import fr.nornetor.core.navigation.NavigationBrightnessFeedBackManager;
import fr.nornetor.core.navigation.NavigationFeedBackManager;
import fr.nornetor.core.navigation.NavigationNotificationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPoiAnnotationFeedBackManager;
import fr.nornetor.core.navigation.NavigationPopupFeedBackManager;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.navigation.NavigationRideStepFeedBackManager;
import fr.nornetor.core.navigation.NavigationVibrationFeedBackManager;
import fr.nornetor.core.navigation.NavigationVoiceFeedBackManager;
import fr.nornetor.core.navigation.NavigationWearableFeedBackManager;
import fr.nornetor.core.pois.repositories.PoiRepository;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.rides.managers.RideSetManager;
import fr.nornetor.core.rides.repositories.RideSetRepository;
import fr.nornetor.core.rides.webservices.RideSetClient;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.usertrips.repositories.UserTripRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseCardView;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.injects.base.BaseIntentService;
import fr.nornetor.injects.base.BaseLinearLayout;
import fr.nornetor.injects.base.BasePreferenceFragment;
import fr.nornetor.injects.base.BaseReceiver;
import fr.nornetor.injects.base.BaseRelativeLayout;
import fr.nornetor.injects.base.BaseService;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity;
import fr.nornetor.services.shortcuts.ShortcutActionStopLiveTrackerActivity;
import fr.nornetor.views.AboutFragment;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.SplashScreenFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment;
import fr.nornetor.views.common.PhotoListFragment;
import fr.nornetor.views.community.CommunityChallengeDetailsFragment;
import fr.nornetor.views.community.CommunityChallengesPageView;
import fr.nornetor.views.community.CommunityFragment;
import fr.nornetor.views.community.CommunityGroupChallengeCardView;
import fr.nornetor.views.community.CommunityGroupChallengeProgressView;
import fr.nornetor.views.community.CommunityGroupChallengesHorizontalListView;
import fr.nornetor.views.community.CommunityGroupDetailsFragment;
import fr.nornetor.views.community.CommunityGroupNewsCardView;
import fr.nornetor.views.community.CommunityGroupNewsFragment;
import fr.nornetor.views.community.CommunityGroupPeriodPageView;
import fr.nornetor.views.community.CommunityGroupsPageView;
import fr.nornetor.views.compass.CompassView;
import fr.nornetor.views.favorites.FavoriteBikeStationsPageView;
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView;
import fr.nornetor.views.favorites.FavoriteItinerariesPageView;
import fr.nornetor.views.favorites.FavoritePlacesPageView;
import fr.nornetor.views.favorites.FavoritesFragment;
import fr.nornetor.views.itinerary.ItineraryInstructionCardView;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment;
import fr.nornetor.views.map.MapBaseDataLoadedView;
import fr.nornetor.views.map.MapBearingCompassView;
import fr.nornetor.views.map.MapItineraryWaypointDraggableListView;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryFragment;
import fr.nornetor.views.map.MapLiveTrackerStatsView;
import fr.nornetor.views.map.MapLiveTrackerView;
import fr.nornetor.views.map.MapMainFragment;
import fr.nornetor.views.map.layers.LayersCheckbox;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentiveFragment;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentivePageFragment;
import fr.nornetor.views.onboarding.OnboardingItineraryAndNavigationPageFragment;
import fr.nornetor.views.onboarding.OnboardingMainFragment;
import fr.nornetor.views.onboarding.OnboardingUserTracePageFragment;
import fr.nornetor.views.permissions.RequestPermissionPageFragment;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment;
import fr.nornetor.views.pois.PoiListFragment;
import fr.nornetor.views.reports.ReportCreationFragment;
import fr.nornetor.views.search.SearchAddressPageView;
import fr.nornetor.views.search.SearchBikeStationPageView;
import fr.nornetor.views.search.SearchFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment;
import fr.nornetor.views.search.SearchRideFragment;
import fr.nornetor.views.search.SearchRidePageView;
import fr.nornetor.views.settings.SettingsCrispFragment;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment;
import fr.nornetor.views.settings.SettingsDeveloperFragment;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment;
import fr.nornetor.views.settings.SettingsHelpAndCommentsFragment;
import fr.nornetor.views.settings.SettingsLicencesFragment;
import fr.nornetor.views.settings.SettingsMainFragment;
import fr.nornetor.views.settings.SettingsNavigationFragment;
import fr.nornetor.views.settings.SettingsUserProfileFragment;
import fr.nornetor.views.settings.SettingsUserTracePermissionsFragment;
import fr.nornetor.views.stats.StatsDetailsFragment;
import fr.nornetor.views.stats.StatsFragment;
import fr.nornetor.views.stats.ValueAndUnitStatView;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger component that builds the app's object graph and fills the injected fields of each
 * supported type. Each provider field holds one node of the graph. A factory reads the provider
 * fields it is given at the moment it is created, so a field must be assigned before any factory
 * that uses it is built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module instances kept on the component. The factories in initialize2 read their modules from
   * the builder, not from these fields.
   */
  public WebServicesModule webServicesModule;

  public ItineraryNavigationModule itineraryNavigationModule;

  /**
   * Providers shared by many factories below (bus, retrofit, preferences, speecher and the
   * repositories). initialize2 only reads them, so they must already hold their final value when
   * it runs, or the factories built there keep a null provider.
   */
  public Provider<AppBus> provideBusProvider;

  public Provider<Retrofit> provideRestAdapterProvider;

  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;

  public Provider<RideSetClient> provideRideSetClientProvider;

  public Provider<RideSetRepository> provideRideSetRepositoryProvider;

  public Provider<RideSetManager> provideRideSetManagerProvider;

  public Provider<GeoAggloRepository> provideGeoAggloRepositoryProvider;

  public Provider<GeoAggloClient> provideGeoAggloClientProvider;

  public Provider<GeoAggloManager> provideGeoAggloManagerProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<UserBikeStationClient> provideUserBikeStationClientProvider;

  public Provider<UserBikeStationRepository> provideUserBikeStationRepositoryProvider;

  public Provider<UserBikeStationManager> provideUserBikeStationManagerProvider;

  public Provider<NavigationNotificationFeedBackManager> provideNavigationNotificationManagerProvider;

  public Provider<Speecher> provideSpeecherProvider;

  public Provider<NavigationVoiceFeedBackManager> provideNavigationVoiceGuideManagerProvider;

  public Provider<NavigationVibrationFeedBackManager> provideNavigationVibrationManagerProvider;

  public Provider<NavigationPopupFeedBackManager> provideNavigationPopupManagerProvider;

  public Provider<NavigationRideStepFeedBackManager> provideNavigationRideStepFeedBackManagerProvider;

  public Provider<LiveTrackerManager> provideActivityTrackerManagerProvider;

  public Provider<PoiRepository> providePoiRepositoryProvider;

  public Provider<UserTripRepository> provideUserTripRepositoryProvider;

  public Provider<NavigationPoiAnnotationFeedBackManager> provideyNavigationUserPoiAnnotationFeedBackManagerProvider;

  public Provider<NavigationBrightnessFeedBackManager> provideNavigationBrighnessManagerProvider;

  public Provider<NavigationWearableFeedBackManager> provideNavigationWearableManagerProvider;

  public Provider<ReportClient> provideReportClientProvider;

  public Provider<NavigationReportFeedBackManager> provideNavigationReportFeedBackManagerProvider;

  public Provider<NavigationFeedBackManager> provideNavigationFeedBackManagerProvider;

  /**
   * Second stage of graph setup. The order of assignments matters only for field capture: each
   * factory stores the provider objects passed to it. No manager is built here. Objects are
   * created on the first get() of each provider, so this order does not fix the order in which
   * objects are constructed.
   */
  @SuppressWarnings("unchecked")
  public final void initialize2(final Builder builder) {
    // DoubleCheck makes the first get() run the factory and every later get() return that same
    // instance, so each provider wrapped this way yields one object per component. Every consumer
    // that reads the field therefore shares it.
    this.provideRideSetManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideRideSetManagerFactory.create(
                builder.managerModule,
                provideSharedPreferenceRepositoryProvider,
                provideRideSetClientProvider,
                provideRideSetRepositoryProvider));
    // Needs provideGeoAggloRepositoryProvider to be set already. The same repository provider is
    // passed to the manager below, so the client and the manager see the same repository instance.
    this.provideGeoAggloClientProvider =
        DoubleCheck.provider(
            WebServicesModule_ProvideGeoAggloClientFactory.create(
                builder.webServicesModule,
                provideBusProvider,
                provideRestAdapterProvider,
                provideGeoAggloRepositoryProvider));
    // Must come after the client assignment above. If it were moved earlier, the factory would
    // capture a null client provider and fail on first use.
    this.provideGeoAggloManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideGeoAggloManagerFactory.create(
                builder.managerModule,
                provideSharedPreferenceRepositoryProvider,
                provideGeoAggloClientProvider,
                provideGeoAggloRepositoryProvider));
    // Unlike the other managers, this factory takes the preferences provider last. The arguments
    // follow the factory's create signature, not a shared order.
    this.provideUserBikeStationManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideUserBikeStationManagerFactory.create(
                builder.managerModule,
                provideAccountManagerProvider,
                provideUserBikeStationClientProvider,
                provideUserBikeStationRepositoryProvider,
                provideSharedPreferenceRepositoryProvider));
    // Every feedback provider from here to the aggregate below must be assigned before
    // provideNavigationFeedBackManagerProvider, because that factory captures all of them.
    this.provideNavigationPopupManagerProvider =
        DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationPopupManagerFactory.create(
            builder.itineraryNavigationModule, provideBusProvider));
    this.provideNavigationRideStepFeedBackManagerProvider =
        DoubleCheck.provider(
            ItineraryNavigationModule_ProvideNavigationRideStepFeedBackManagerFactory.create(
                builder.itineraryNavigationModule,
                provideSharedPreferenceRepositoryProvider,
                provideBusProvider,
                provideSpeecherProvider));
    // Uses the speecher, user trip and POI repository providers, which this method does not set.
    this.provideyNavigationUserPoiAnnotationFeedBackManagerProvider =
        DoubleCheck.provider(
            ItineraryNavigationModule_ProvideyNavigationUserPoiAnnotationFeedBackManagerFactory.create(
                builder.itineraryNavigationModule,
                provideSharedPreferenceRepositoryProvider,
                provideBusProvider,
                provideSpeecherProvider,
                provideUserTripRepositoryProvider,
                providePoiRepositoryProvider));
    // The name is spelled as the field is declared. Renaming it means changing every reference,
    // including the aggregate factory below.
    this.provideNavigationBrighnessManagerProvider =
        DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationBrighnessManagerFactory.create(
            builder.itineraryNavigationModule, provideSharedPreferenceRepositoryProvider, provideBusProvider));
    // Depends on provideActivityTrackerManagerProvider, which yields a LiveTrackerManager. That
    // field must be set before this point.
    this.provideNavigationWearableManagerProvider =
        DoubleCheck.provider(
            ItineraryNavigationModule_ProvideNavigationWearableManagerFactory.create(
                builder.itineraryNavigationModule,
                provideSharedPreferenceRepositoryProvider,
                provideActivityTrackerManagerProvider));
    this.provideNavigationReportFeedBackManagerProvider =
        DoubleCheck.provider(ItineraryNavigationModule_ProvideNavigationReportFeedBackManagerFactory.create(
            builder.itineraryNavigationModule,
            provideSharedPreferenceRepositoryProvider,
            provideBusProvider,
            provideReportClientProvider));
    // Aggregate of the nine feedback providers plus preferences, so it has to be the last
    // assignment. Because each input is a DoubleCheck provider, the aggregate holds the same
    // single instances that any other consumer of those fields receives.
    this.provideNavigationFeedBackManagerProvider =
        DoubleCheck.provider(
            ItineraryNavigationModule_ProvideNavigationFeedBackManagerFactory.create(
                builder.itineraryNavigationModule,
                provideNavigationNotificationManagerProvider,
                provideNavigationVoiceGuideManagerProvider,
                provideNavigationVibrationManagerProvider,
                provideNavigationPopupManagerProvider,
                provideNavigationRideStepFeedBackManagerProvider,
                provideyNavigationUserPoiAnnotationFeedBackManagerProvider,
                provideNavigationBrighnessManagerProvider,
                provideNavigationWearableManagerProvider,
                provideNavigationReportFeedBackManagerProvider,
                provideSharedPreferenceRepositoryProvider));
  }

  /**
   * Each inject overload hands off to a type-specific method that sets that type's injected
   * members.
   */
  @Override
  public void inject(App extended) {
    injectApp(extended);
  }

  /**
   * Java picks the overload from the argument's declared type at compile time, not its runtime
   * class. A subclass passed through a reference typed as one of these base classes gets only the
   * base type's injection, not that of a more specific overload.
   */
  @Override
  public void inject(BaseCardView target) {
    injectBaseCardView(target);
  }

  @Override
  public void inject(BaseFragment target) {
    injectBaseFragment(target);
  }

  @Override
  public void inject(BaseIntentService target) {
    injectBaseIntentService(target);
  }

  @Override
  public void inject(BaseLinearLayout extended) {
    injectBaseLinearLayout(extended);
  }

  @Override
  public void inject(BaseConstraintLayout extended) {
    injectBaseConstraintLayout(extended);
  }

  @Override
  public void inject(BasePreferenceFragment target) {
    injectBasePreferenceFragment(target);
  }

  @Override
  public void inject(BaseReceiver target) {
    injectBaseReceiver(target);
  }

  @Override
  public void inject(BaseRelativeLayout target) {
    injectBaseRelativeLayout(target);
  }

  @Override
  public void inject(BaseService target) {
    injectBaseService(target);
  }

  @Override
  public void inject(AboutFragment target) {
    injectAboutFragment(target);
  }

  /**
   * An overload exists only for types listed in AppComponent. A new injectable class needs its own
   * entry there, or calls fall back to the closest base-type overload.
   */
  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(ShortcutActionStartLiveTrackerActivity target) {
    injectShortcutActionStartLiveTrackerActivity(target);
  }

  @Override
  public void inject(ShortcutActionStopLiveTrackerActivity target) {
    injectShortcutActionStopLiveTrackerActivity(target);
  }

  @Override
  public void inject(CommunityFragment target) {
    injectCommunityFragment(target);
  }

  @Override
  public void inject(CommunityChallengeDetailsFragment target) {
    injectCommunityChallengeDetailsFragment(target);
  }

  @Override
  public void inject(CommunityGroupDetailsFragment target) {
    injectCommunityGroupDetailsFragment(target);
  }

  @Override
  public void inject(CommunityGroupNewsFragment target) {
    injectCommunityGroupNewsFragment(target);
  }

  @Override
  public void inject(FavoritesFragment target) {
    injectFavoritesFragment(target);
  }

  @Override
  public void inject(SearchAddressPageView target) {
    injectSearchAddressPageView(target);
  }

  @Override
  public void inject(SearchBikeStationPageView target) {
    injectSearchBikeStationPageView(target);
  }

  @Override
  public void inject(SearchRidePageView target) {
    injectSearchRidePageView(target);
  }

  @Override
  public void inject(SearchFragment target) {
    injectSearchFragment(target);
  }

  @Override
  public void inject(SearchRideFragment target) {
    injectSearchRideFragment(target);
  }

  @Override
  public void inject(MapMainFragment target) {
    injectMapMainFragment(target);
  }

  @Override
  public void inject(MapItineraryWaypointsSummaryFragment target) {
    injectMapItineraryWaypointsSummaryFragment(target);
  }

  @Override
  public void inject(MapItineraryWaypointDraggableListView target) {
    injectMapItineraryWaypointDraggableListView(target);
  }

  @Override
  public void inject(MyAccountAuthenticationFragment target) {
    injectMyAccountAuthenticationFragment(target);
  }

  @Override
  public void inject(MyAccountAuthenticationFacebookFragment target) {
    injectMyAccountAuthenticationFacebookFragment(target);
  }

  @Override
  public void inject(MyAccountAuthenticationGoogleFragment target) {
    injectMyAccountAuthenticationGoogleFragment(target);
  }

  @Override
  public void inject(MyAccountAuthenticationAppleFragment target) {
    injectMyAccountAuthenticationAppleFragment(target);
  }

  @Override
  public void inject(ReportCreationFragment target) {
    injectReportCreationFragment(target);
  }

  @Override
  public void inject(PoiListFragment target) {
    injectPoiListFragment(target);
  }

  @Override
  public void inject(PhotoListFragment target) {
    injectPhotoListFragment(target);
  }

  @Override
  public void inject(SearchGeoAddressOnMapFragment target) {
    injectSearchGeoAddressOnMapFragment(target);
  }

  @Override
  public void inject(SettingsDeveloperFragment target) {
    injectSettingsDeveloperFragment(target);
  }

  @Override
  public void inject(SettingsDeveloperDataFragment target) {
    injectSettingsDeveloperDataFragment(target);
  }

  @Override
  public void inject(SettingsDeveloperGeofencingFragment target) {
    injectSettingsDeveloperGeofencingFragment(target);
  }

  @Override
  public void inject(SettingsCrispFragment target) {
    injectSettingsCrispFragment(target);
  }

  @Override
  public void inject(SettingsHelpAndCommentsFragment target) {
    injectSettingsHelpAndCommentsFragment(target);
  }

  @Override
  public void inject(SettingsNavigationFragment target) {
    injectSettingsNavigationFragment(target);
  }

  @Override
  public void inject(SettingsMainFragment target) {
    injectSettingsMainFragment(target);
  }

  @Override
  public void inject(SettingsLicencesFragment target) {
    injectSettingsLicencesFragment(target);
  }

  @Override
  public void inject(SettingsUserProfileFragment target) {
    injectSettingsUserProfileFragment(target);
  }

  @Override
  public void inject(SettingsUserTracePermissionsFragment target) {
    injectSettingsUserTracePermissionsFragment(target);
  }

  @Override
  public void inject(OnboardingItineraryAndNavigationPageFragment target) {
    injectOnboardingItineraryAndNavigationPageFragment(target);
  }

  @Override
  public void inject(OnboardingEmailsIncentivePageFragment target) {
    injectOnboardingEmailsIncentivePageFragment(target);
  }

  @Override
  public void inject(OnboardingEmailsIncentiveFragment target) {
    injectOnboardingEmailsIncentiveFragment(target);
  }

  @Override
  public void inject(OnboardingMainFragment target) {
    injectOnboardingMainFragment(target);
  }

  @Override
  public void inject(OnboardingUserTracePageFragment target) {
    injectOnboardingUserTracePageFragment(target);
  }

  @Override
  public void inject(RequestPermissionsMainFragment target) {
    injectRequestPermissionsMainFragment(target);
  }

  @Override
  public void inject(RequestPermissionPageFragment target) {
    injectRequestPermissionPageFragment(target);
  }

  @Override
  public void inject(StatsFragment target) {
    injectStatsFragment(target);
  }

  @Override
  public void inject(StatsDetailsFragment target) {
    injectStatsDetailsFragment(target);
  }

  @Override
  public void inject(SavedItineraryWeatherAlertsFragment target) {
    injectSavedItineraryWeatherAlertsFragment(target);
  }

  @Override
  public void inject(SplashScreenFragment target) {
    injectSplashScreenFragment(target);
  }

  @Override
  public void inject(CommunityChallengesPageView target) {
    injectCommunityChallengesPageView(target);
  }

  @Override
  public void inject(CommunityGroupPeriodPageView target) {
    injectCommunityGroupPeriodPageView(target);
  }

  @Override
  public void inject(CommunityGroupsPageView target) {
    injectCommunityGroupsPageView(target);
  }

  @Override
  public void inject(CommunityGroupChallengesHorizontalListView target) {
    injectCommunityGroupChallengesHorizontalListView(target);
  }

  @Override
  public void inject(CommunityGroupChallengeCardView target) {
    injectCommunityGroupChallengeCardView(target);
  }

  @Override
  public void inject(CommunityGroupChallengeProgressView target) {
    injectCommunityGroupChallengeProgressView(target);
  }

  @Override
  public void inject(CommunityGroupNewsCardView target) {
    injectCommunityGroupNewsCardView(target);
  }

  @Override
  public void inject(CompassView target) {
    injectCompassView(target);
  }

  @Override
  public void inject(ValueAndUnitStatView target) {
    injectValueAndUnitStatView(target);
  }

  @Override
  public void inject(FavoriteBikeStationsPageView target) {
    injectFavoriteBikeStationsPageView(target);
  }

  @Override
  public void inject(FavoriteItinerariesPageView target) {
    injectFavoriteItinerariesPageView(target);
  }

  @Override
  public void inject(FavoritePlacesPageView target) {
    injectFavoritePlacesPageView(target);
  }

  @Override
  public void inject(ItineraryInstructionCardView target) {
    injectItineraryInstructionCardView(target);
  }

  @Override
  public void inject(LayersCheckbox target) {
    injectLayersCheckbox(target);
  }

  @Override
  public void inject(FavoriteHomeAndWorkView target) {
    injectFavoriteHomeAndWorkView(target);
  }

  @Override
  public void inject(MapLiveTrackerView target) {
    injectMapLiveTrackerView(target);
  }

  @Override
  public void inject(MapLiveTrackerStatsView target) {
    injectMapLiveTrackerStatsView(target);
  }

  @Override
  public void inject(MapBaseDataLoadedView target) {
    injectMapBaseDataLoadedView(target);
  }

  @Override
  public void inject(MapBearingCompassView target) {
    injectMapBearingCompassView(target);
  }
}
