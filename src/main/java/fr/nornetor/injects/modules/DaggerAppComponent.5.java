package fr.nornetor.injects.modules;

import com.squareup.picasso.Picasso;
import fr.nornetor.core.abtesting.repositories.AbTestingRepository;
import fr.nornetor.core.abtesting.webservices.AbTestingClient;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.account.webservices.AuthenticationClient;
import fr.nornetor.core.activitytracker.managers.ActivityRecognitionManager;
import fr.nornetor.core.common.webservices.FileDownloadManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.webservices.ReverseGeocodingClient;
import fr.nornetor.core.itinerary.repositories.SavedItineraryRepository;
import fr.nornetor.core.itinerary.webservices.SavedItineraryWeatherAlertClient;
import fr.nornetor.core.stats.webservices.StatsClient;
import fr.nornetor.core.user.managers.UserOptionsManager;
import fr.nornetor.core.user.webservices.PushNotificationClient;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.managers.UserTraceManager;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.shortcuts.ShortcutManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.services.deeplink.DeepLinkManager;
import fr.nornetor.views.SplashScreenFragment;
import fr.nornetor.views.SplashScreenFragment_MembersInjector;
import fr.nornetor.views.community.CommunityChallengesPageView;
import fr.nornetor.views.community.CommunityChallengesPageView_MembersInjector;
import fr.nornetor.views.community.CommunityGroupChallengeCardView;
import fr.nornetor.views.community.CommunityGroupChallengeCardView_MembersInjector;
import fr.nornetor.views.community.CommunityGroupChallengeProgressView;
import fr.nornetor.views.community.CommunityGroupChallengeProgressView_MembersInjector;
import fr.nornetor.views.community.CommunityGroupChallengesHorizontalListView;
import fr.nornetor.views.community.CommunityGroupChallengesHorizontalListView_MembersInjector;
import fr.nornetor.views.community.CommunityGroupPeriodPageView;
import fr.nornetor.views.community.CommunityGroupPeriodPageView_MembersInjector;
import fr.nornetor.views.community.CommunityGroupsPageView;
import fr.nornetor.views.community.CommunityGroupsPageView_MembersInjector;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment_MembersInjector;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentiveFragment;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentiveFragment_MembersInjector;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentivePageFragment;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentivePageFragment_MembersInjector;
import fr.nornetor.views.onboarding.OnboardingItineraryAndNavigationPageFragment;
import fr.nornetor.views.onboarding.OnboardingMainFragment;
import fr.nornetor.views.onboarding.OnboardingMainFragment_MembersInjector;
import fr.nornetor.views.onboarding.OnboardingUserTracePageFragment;
import fr.nornetor.views.onboarding.OnboardingUserTracePageFragment_MembersInjector;
import fr.nornetor.views.permissions.RequestPermissionPageFragment;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsBaseUserAccountFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsLicencesFragment;
import fr.nornetor.views.settings.SettingsMainFragment;
import fr.nornetor.views.settings.SettingsMainFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsUserProfileFragment;
import fr.nornetor.views.settings.SettingsUserProfileFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsUserTracePermissionsFragment;
import fr.nornetor.views.settings.SettingsUserTracePermissionsFragment_MembersInjector;
import fr.nornetor.views.stats.StatsDetailsFragment;
import fr.nornetor.views.stats.StatsDetailsFragment_MembersInjector;
import fr.nornetor.views.stats.StatsFragment;
import fr.nornetor.views.stats.StatsFragment_MembersInjector;

import javax.inject.Provider;

/*
 * Member-injection methods that fill views, fragments and preference screens with their dependencies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field must be assigned before any inject method runs. Each method calls get()
   * directly, so a provider still null at that point throws NullPointerException partway through
   * injection and leaves the instance half filled.
   */
  public Provider<StatsClient> provideStatsClientProvider;

  public Provider<UserTraceClient> provideUserTraceClientProvider;

  public Provider<ActivityRecognitionManager> provideActivityRecognitionManagerProvider;

  public Provider<UserOptionsManager> provideUserOptionsManagerProvider;
  
  public Provider<Picasso> providePicassoProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<AuthenticationClient> provideAuthenticationClientProvider;

  public Provider<UserClient> provideUserClientProvider;

  public Provider<UserPlaceRepository> provideUserPlaceRepositoryProvider;

  public Provider<SavedItineraryRepository> provideSavedItineraryRepositoryProvider;

  /**
   * The field name does not match its type. This provider supplies the PushNotificationClient that
   * the user profile settings receive.
   */
  public Provider<PushNotificationClient> provideDeviceNotificationTokenClientProvider;

  /**
   * This supplies a GeoLocationManager despite the shorter field name. It is used by the splash
   * screen and the stats details fragment.
   */
  public Provider<GeoLocationManager> provideLocationManagerProvider;

  public Provider<ReverseGeocodingClient> provideReverseGeocodingClientProvider;

  public Provider<ShortcutManager> provideShortcutManagerProvider;

  /**
   * The field name says group manager, but its type is CommunityManager. Every community view
   * below takes its community manager from here.
   */
  public Provider<CommunityManager> provideCommunityGroupManagerProvider;

  public Provider<Analytics> provideAnalyticsProvider;

  public Provider<SharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;

  public Provider<AbTestingClient> provideAbTestingClientProvider;

  public Provider<AbTestingRepository> provideAbTestRepositoryProvider;

  public Provider<DeepLinkManager> provideDeepLinkManagerProvider;

  public Provider<ToastManager> provideToastManagerProvider;

  public Provider<UserTraceLogger> provideUserTraceLoggerProvider;

  public Provider<UserTraceRepository> provideUserTraceRepositoryProvider;

  public Provider<FileDownloadManager> provideFileDownloadManagerProvider;

  /**
   * The AppBus provider is read first by every inject method in this class. It has to be ready
   * even for screens that need nothing else.
   */
  public Provider<AppBus> provideBusProvider;

  public Provider<SavedItineraryWeatherAlertClient> provideSavedItineraryWeatherAlertClientProvider;

  public Provider<UserTraceManager> provideUserTraceManagerProvider;

  /**
   * Fills the main settings screen. It gets the preference-fragment base members, then the account
   * manager, prefs and navigation map view. The same instance is returned, so the call can be used
   * inline.
   */
  public final SettingsMainFragment injectSettingsMainFragment(SettingsMainFragment instance) {
    // The base-class members go in first, then the subclass's own. Each inject method keeps this
    // order, so the parent's bus and toast manager are already set when the subclass members are
    // written.
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsMainFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsMainFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    // The map view comes from a component method, not a provider, and the call happens on every
    // injection. The settings screen gets the navigation map view, while the stats details
    // fragment at line 294 gets the plain one. Keep them apart when editing either screen.
    SettingsMainFragment_MembersInjector.injectMapView(instance, getNornetorNavigationMapView());
    return instance;
  }

  /**
   * The licences screen needs only the base preference-fragment members. Adding a dependency to
   * that class means adding its injector call here.
   */
  public final SettingsLicencesFragment injectSettingsLicencesFragment(SettingsLicencesFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * This has the longest chain among the settings screens. It goes through three injector levels:
   * preference fragment, shared user-account fragment, then the profile fragment itself.
   */
  public final SettingsUserProfileFragment injectSettingsUserProfileFragment(SettingsUserProfileFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    // The account manager and user client are set twice: first through the shared user-account
    // settings injector, then again through this fragment's own injector at lines 165 and 171.
    // Both layers read them, so both calls must stay. Each pulls its own value from the provider.
    SettingsBaseUserAccountFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectUserOptionsManager(
        instance, provideUserOptionsManagerProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectAuthenticationClient(
        instance, provideAuthenticationClientProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectUserPlaceRepository(
        instance, provideUserPlaceRepositoryProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectSavedItineraryRepository(
        instance, provideSavedItineraryRepositoryProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectPushNotificationClient(
        instance, provideDeviceNotificationTokenClientProvider.get());
    SettingsUserProfileFragment_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Fills the trace permissions screen with the user trace manager and activity recognition
   * manager, after the base preference members.
   */
  public final SettingsUserTracePermissionsFragment injectSettingsUserTracePermissionsFragment(SettingsUserTracePermissionsFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    SettingsUserTracePermissionsFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    SettingsUserTracePermissionsFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    return instance;
  }

  public final OnboardingItineraryAndNavigationPageFragment injectOnboardingItineraryAndNavigationPageFragment(OnboardingItineraryAndNavigationPageFragment instance) {
    // Although the class name says fragment, this type is filled through the constraint-layout
    // base injector, not the fragment one. Using the fragment injector here would target members
    // the class does not have.
    BaseConstraintLayout_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  public final OnboardingEmailsIncentivePageFragment injectOnboardingEmailsIncentivePageFragment(OnboardingEmailsIncentivePageFragment instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    OnboardingEmailsIncentivePageFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    OnboardingEmailsIncentivePageFragment_MembersInjector.injectUserClient(
        instance, provideUserClientProvider.get());
    return instance;
  }

  /**
   * The onboarding host fragments and the permissions host fragment share one shape: base fragment
   * members, then account manager and prefs.
   */
  public final OnboardingEmailsIncentiveFragment injectOnboardingEmailsIncentiveFragment(OnboardingEmailsIncentiveFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    OnboardingEmailsIncentiveFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    OnboardingEmailsIncentiveFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  public final OnboardingMainFragment injectOnboardingMainFragment(OnboardingMainFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    OnboardingMainFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    OnboardingMainFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  public final OnboardingUserTracePageFragment injectOnboardingUserTracePageFragment(OnboardingUserTracePageFragment instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    OnboardingUserTracePageFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    return instance;
  }

  public final RequestPermissionsMainFragment injectRequestPermissionsMainFragment(RequestPermissionsMainFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    RequestPermissionsMainFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    RequestPermissionsMainFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  public final RequestPermissionPageFragment injectRequestPermissionPageFragment(RequestPermissionPageFragment instance) {
    // As with the onboarding itinerary page, this fragment-named type goes through the
    // constraint-layout base injector. Keep it matched to the class's real parent.
    BaseConstraintLayout_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * The stats fragment takes the most dependencies of any fragment here. Its own injector calls
   * run after the base pair, and the toast manager repeats at the end.
   */
  public final StatsFragment injectStatsFragment(StatsFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    StatsFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    StatsFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    StatsFragment_MembersInjector.injectUserTraceLogger(
        instance, provideUserTraceLoggerProvider.get());
    StatsFragment_MembersInjector.injectStatsClient(
        instance, provideStatsClientProvider.get());
    StatsFragment_MembersInjector.injectUserTraceClient(
        instance, provideUserTraceClientProvider.get());
    StatsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    StatsFragment_MembersInjector.injectUserTraceRepository(
        instance, provideUserTraceRepositoryProvider.get());
    StatsFragment_MembersInjector.injectUserTraceManager(
        instance, provideUserTraceManagerProvider.get());
    StatsFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    StatsFragment_MembersInjector.injectUserOptionsManager(
        instance, provideUserOptionsManagerProvider.get());
    // The toast manager is set twice on this fragment, once through the base fragment injector and
    // again through its own injector, and each call asks the provider separately. Keep both calls:
    // each injector sets its own member, and removing either leaves that member unassigned. If the
    // binding is unscoped, the two members may hold different objects.
    StatsFragment_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    return instance;
  }

  /**
   * Fills the stats details screen. Location, trace client, file download and reverse geocoding
   * all come from providers; only the map view comes from a direct call.
   */
  public final StatsDetailsFragment injectStatsDetailsFragment(StatsDetailsFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    StatsDetailsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    // This is the plain map view, not the navigation one used in the main settings screen.
    StatsDetailsFragment_MembersInjector.injectMapView(instance, getNornetorMapView());
    StatsDetailsFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    StatsDetailsFragment_MembersInjector.injectUserTraceClient(
        instance, provideUserTraceClientProvider.get());
    StatsDetailsFragment_MembersInjector.injectFileDownloadManager(
        instance, provideFileDownloadManagerProvider.get());
    StatsDetailsFragment_MembersInjector.injectReverseGeocodingClient(
        instance, provideReverseGeocodingClientProvider.get());
    return instance;
  }

  public final SavedItineraryWeatherAlertsFragment injectSavedItineraryWeatherAlertsFragment(SavedItineraryWeatherAlertsFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SavedItineraryWeatherAlertsFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SavedItineraryWeatherAlertsFragment_MembersInjector.injectWeatherAlertClient(
        instance, provideSavedItineraryWeatherAlertClientProvider.get());
    SavedItineraryWeatherAlertsFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * The splash screen takes both the A/B testing client and its repository, plus deep link,
   * shortcut and location managers. The order of these setter calls does not depend on which one
   * is read first at runtime.
   */
  public final SplashScreenFragment injectSplashScreenFragment(SplashScreenFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, provideToastManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectPrefs(
        instance, provideSharedPreferenceRepositoryProvider.get());
    SplashScreenFragment_MembersInjector.injectAnalytics(
        instance, provideAnalyticsProvider.get());
    SplashScreenFragment_MembersInjector.injectActivityRecognitionManager(
        instance, provideActivityRecognitionManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectAbTestingClient(
        instance, provideAbTestingClientProvider.get());
    SplashScreenFragment_MembersInjector.injectAbTestingRepository(
        instance, provideAbTestRepositoryProvider.get());
    SplashScreenFragment_MembersInjector.injectDeepLinkManager(
        instance, provideDeepLinkManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    SplashScreenFragment_MembersInjector.injectShortcutManager(
        instance, provideShortcutManagerProvider.get());
    return instance;
  }

  /**
   * The community views share the frame-layout or constraint-layout base pair. Which base injector
   * applies follows each view's parent class, not its name.
   */
  public final CommunityChallengesPageView injectCommunityChallengesPageView(CommunityChallengesPageView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityChallengesPageView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    CommunityChallengesPageView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  public final CommunityGroupPeriodPageView injectCommunityGroupPeriodPageView(CommunityGroupPeriodPageView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupPeriodPageView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  /**
   * This is the only community view that also receives the Picasso image loader.
   */
  public final CommunityGroupsPageView injectCommunityGroupsPageView(CommunityGroupsPageView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupsPageView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    CommunityGroupsPageView_MembersInjector.injectImageLoader(
        instance, providePicassoProvider.get());
    CommunityGroupsPageView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  public final CommunityGroupChallengesHorizontalListView injectCommunityGroupChallengesHorizontalListView(CommunityGroupChallengesHorizontalListView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupChallengesHorizontalListView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    CommunityGroupChallengesHorizontalListView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  public final CommunityGroupChallengeCardView injectCommunityGroupChallengeCardView(CommunityGroupChallengeCardView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupChallengeCardView_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    CommunityGroupChallengeCardView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }

  /**
   * The progress view takes no account manager, only the community manager after the base pair.
   */
  public final CommunityGroupChallengeProgressView injectCommunityGroupChallengeProgressView(CommunityGroupChallengeProgressView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(
        instance, provideToastManagerProvider.get());
    CommunityGroupChallengeProgressView_MembersInjector.injectCommunityManager(
        instance, provideCommunityGroupManagerProvider.get());
    return instance;
  }
}
