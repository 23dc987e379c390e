package fr.nornetor;
import dagger.internal.DaggerGenerated;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.views.map.MapMainFragment;
import fr.nornetor.views.map.MapMainFragment_;
import fr.nornetor.views.map.MapMainFragment_MembersInjector;
import fr.nornetor.views.map.layers.ComposeLayersFragment;
import fr.nornetor.views.map.layers.ComposeLayersFragment_MembersInjector;
import fr.nornetor.views.map.livetracker.ComposeLiveTrackerStatsFragment;
import fr.nornetor.views.map.livetracker.ComposeLiveTrackerStatsFragment_MembersInjector;
import fr.nornetor.views.onboarding.OnboardingMainPagerFragment;
import fr.nornetor.views.onboarding.OnboardingMainPagerFragment_MembersInjector;
import fr.nornetor.views.onboarding.WelcomeMainFragment;
import fr.nornetor.views.onboarding.WelcomeMainFragment_;
import fr.nornetor.views.onboarding.WelcomeMainFragment_MembersInjector;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_MembersInjector;
import fr.nornetor.views.profile.ComposeProfileFragment;
import fr.nornetor.views.profile.ComposeProfileFragment_MembersInjector;
import fr.nornetor.views.record.ComposeRecordFragment;
import fr.nornetor.views.record.ComposeRecordFragment_MembersInjector;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  // Hands the singleton's dependencies to fragments.
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * Being final, this is fixed for the component's lifetime. Every inject method dereferences
     * it, so if it were null, each injection would fail with a NullPointerException before any
     * field is set.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Sets only the preferences and analytics fields. This fragment gets no bus or toast manager,
     * unlike the fragments that go through BaseFragment_MembersInjector.
     */
    public final ComposeLayersFragment injectComposeLayersFragment2(
        ComposeLayersFragment instance) {
      // get() is called once per injection, so each fragment keeps whatever the provider returned
      // at that moment. Whether two fragments share the instance depends on the provider's scope,
      // not on this method.
      ComposeLayersFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      ComposeLayersFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Fills every field in place on the given object and returns that same object. Nothing arrives
     * through the constructor, so the fragment must not touch these fields before this method has
     * run.
     */
    public final MapMainFragment injectMapMainFragment2(MapMainFragment instance) {
      // The BaseFragment fields are set before the subclass fields, which follows Dagger's rule of
      // injecting supertype members first. Keep new base-class lines ahead of the MapMainFragment
      // ones.
      BaseFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainFragment_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.provideDeepLinkManagerProvider.get());
      MapMainFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      MapMainFragment_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      MapMainFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      MapMainFragment_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapMainFragment_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainFragment_MembersInjector.injectRemoteItineraryFeedbackDataSource(instance, singletonCImpl.provideItineraryFeedbackClientProvider.get());
      MapMainFragment_MembersInjector.injectItineraryClient(instance, singletonCImpl.provideItineraryClientProvider.get());
      // This is the one dependency taken from a getter on the singleton component rather than from
      // a provider field. The getter is called again on every injection, so whether fragments
      // share one map view depends on what that getter returns.
      MapMainFragment_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      MapMainFragment_MembersInjector.injectBikeStationManager(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      MapMainFragment_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalPoiCategoryDataSource(instance, singletonCImpl.providePoiCategoryRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalUserTripDataSource(instance, singletonCImpl.provideUserTripRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalReportDataSource(instance, singletonCImpl.provideReportRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectRemoteReportDataSource(instance, singletonCImpl.provideReportClientProvider.get());
      MapMainFragment_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectRemoteRideDataSource(instance, singletonCImpl.provideRideClientProvider.get());
      MapMainFragment_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      MapMainFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MapMainFragment_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      MapMainFragment_MembersInjector.injectLocalBikeParkingDataSource(instance, singletonCImpl.provideBikeParkingRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectRemoteBikeParkingDataSource(instance, singletonCImpl.provideParkingsClientProvider.get());
      MapMainFragment_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectUserTripRepository(instance, singletonCImpl.provideUserTripManagerProvider.get());
      MapMainFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      MapMainFragment_MembersInjector.injectRemotePoiDataSource(instance, singletonCImpl.providePoiClientProvider.get());
      MapMainFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      return instance;
    }

    /**
     * Must set exactly the same fields as injectMapMainFragment2. A dependency added to or dropped
     * from only one of the two methods leaves the other variant without it at runtime.
     */
    public final MapMainFragment_ injectMapMainFragment_2(MapMainFragment_ instance) {
      BaseFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainFragment_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.provideDeepLinkManagerProvider.get());
      MapMainFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      MapMainFragment_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      MapMainFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.providePicassoProvider.get());
      MapMainFragment_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapMainFragment_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainFragment_MembersInjector.injectRemoteItineraryFeedbackDataSource(instance, singletonCImpl.provideItineraryFeedbackClientProvider.get());
      MapMainFragment_MembersInjector.injectItineraryClient(instance, singletonCImpl.provideItineraryClientProvider.get());
      MapMainFragment_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      MapMainFragment_MembersInjector.injectBikeStationManager(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      MapMainFragment_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalPoiCategoryDataSource(instance, singletonCImpl.providePoiCategoryRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalUserTripDataSource(instance, singletonCImpl.provideUserTripRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalReportDataSource(instance, singletonCImpl.provideReportRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectRemoteReportDataSource(instance, singletonCImpl.provideReportClientProvider.get());
      MapMainFragment_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectRemoteRideDataSource(instance, singletonCImpl.provideRideClientProvider.get());
      MapMainFragment_MembersInjector.injectLocalRideSetDataSource(instance, singletonCImpl.provideRideSetRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      MapMainFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MapMainFragment_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      MapMainFragment_MembersInjector.injectLocalBikeParkingDataSource(instance, singletonCImpl.provideBikeParkingRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectRemoteBikeParkingDataSource(instance, singletonCImpl.provideParkingsClientProvider.get());
      MapMainFragment_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapMainFragment_MembersInjector.injectUserTripRepository(instance, singletonCImpl.provideUserTripManagerProvider.get());
      MapMainFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      MapMainFragment_MembersInjector.injectRemotePoiDataSource(instance, singletonCImpl.providePoiClientProvider.get());
      MapMainFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      return instance;
    }

    /**
     * Sets four fields on the pager fragment. It is the only fragment here that receives the
     * remote config manager, so a change to that provider affects onboarding alone.
     */
    public final OnboardingMainPagerFragment injectOnboardingMainPagerFragment2(
        OnboardingMainPagerFragment instance) {
      OnboardingMainPagerFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      OnboardingMainPagerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      OnboardingMainPagerFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      OnboardingMainPagerFragment_MembersInjector.injectRemoteConfigManager(instance, singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());
      return instance;
    }

    /**
     * Sets the recording service and nothing else. Any further dependency the fragment declares
     * needs its own injector call added here.
     */
    public final ComposeRecordFragment injectComposeRecordFragment2(ComposeRecordFragment instance) {
      ComposeRecordFragment_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      return instance;
    }

    /**
     * Sets the analytics service and nothing else. Like the other Compose fragments, it skips the
     * BaseFragment bus and toast manager.
     */
    public final ComposeLiveTrackerStatsFragment injectComposeLiveTrackerStatsFragment2(
        ComposeLiveTrackerStatsFragment instance) {
      ComposeLiveTrackerStatsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Besides the base bus and toast manager, this fragment gets the account repository and
     * preferences, set after the base fields.
     */
    public final RequestPermissionsMainFragment injectRequestPermissionsMainFragment2(
        RequestPermissionsMainFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RequestPermissionsMainFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      RequestPermissionsMainFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors injectRequestPermissionsMainFragment2 call for call, and both must change together.
     * Otherwise one variant ends up with an unset field.
     */
    public final RequestPermissionsMainFragment_ injectRequestPermissionsMainFragment_2(
        RequestPermissionsMainFragment_ instance) {
      BaseFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      RequestPermissionsMainFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      RequestPermissionsMainFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Same dependency set as the permissions fragment: base fields first, then account repository
     * and preferences.
     */
    public final WelcomeMainFragment injectWelcomeMainFragment2(WelcomeMainFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      WelcomeMainFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      WelcomeMainFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors injectWelcomeMainFragment2 call for call, and both must change together. Otherwise
     * one variant ends up with an unset field.
     */
    public final WelcomeMainFragment_ injectWelcomeMainFragment_2(WelcomeMainFragment_ instance) {
      BaseFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      WelcomeMainFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      WelcomeMainFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets only the user options repository. It comes from provideUserOptionsManagerProvider, the
     * same provider that MapMainFragment uses for its user options field.
     */
    public final ComposeProfileFragment injectComposeProfileFragment2(ComposeProfileFragment instance) {
      ComposeProfileFragment_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      return instance;
    }
  }
}
