package fr.nornetor;

import android.app.Activity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import fr.nornetor.injects.base.BaseActivity_MembersInjector;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.MainActivity_;
import fr.nornetor.views.MainActivity_MembersInjector;

/**
 * Holds the activity-level component and the builder that creates it.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC   {  
  /**
   * Every dependency injected here is drawn from singletonCImpl. The retained component and the
   * activity given to the constructor are not stored.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC    {
    public final SingletonCImpl singletonCImpl;

    public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Fills every injectable field of a MainActivity_ and returns the same instance, so the call
     * can be chained. The steps match injectMainActivity2; a binding added to one belongs in the
     * other too.
     */
    public final MainActivity_ injectMainActivity_2(MainActivity_ instance) {
      // The base-class field is set before the MainActivity fields, so the bus is already present
      // when the later fields are assigned.
      BaseActivity_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      // Each get() is called once per injection. Whether two activities share an object depends on
      // how the singleton provider is scoped.
      MainActivity_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      MainActivity_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      MainActivity_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      MainActivity_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      MainActivity_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      MainActivity_MembersInjector.injectBssManager(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      MainActivity_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      MainActivity_MembersInjector.injectRidesManager(instance, singletonCImpl.provideRideManagerProvider.get());
      MainActivity_MembersInjector.injectRidesRepository(instance, singletonCImpl.provideRideRepositoryProvider.get());
      MainActivity_MembersInjector.injectParkingManager(instance, singletonCImpl.provideBikeParkingManagerProvider.get());
      MainActivity_MembersInjector.injectParkingRepository(instance, singletonCImpl.provideBikeParkingRepositoryProvider.get());
      // Field names and provider names do not line up here: the PoiRepository field takes the
      // PoiManager provider, and the next line is the reverse. The same holds for the UserTrace
      // pair below. Match a field to its provider by the provider, not by the name.
      MainActivity_MembersInjector.injectPoiRepository(instance, singletonCImpl.providePoiManagerProvider.get());
      MainActivity_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      MainActivity_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MainActivity_MembersInjector.injectLocalUserTraceDataSource(instance, singletonCImpl.provideUserTraceRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      MainActivity_MembersInjector.injectLocationEventRepository(instance, singletonCImpl.provideLocationEventRepositoryProvider.get());
      // Uses the same provider as injectRidesManager, so both fields are filled from
      // provideRideManagerProvider.
      MainActivity_MembersInjector.injectRideRepository(instance, singletonCImpl.provideRideManagerProvider.get());
      MainActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.provideDeepLinkManagerProvider.get());
      MainActivity_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MainActivity_MembersInjector.injectRemoteConfigManager(instance, singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());
      MainActivity_MembersInjector.injectInAppUpdateManager(instance, singletonCImpl.provideUpdateManagerProvider.get());
      MainActivity_MembersInjector.injectDeviceBatteryService(instance, singletonCImpl.provideDeviceBatteryServiceProvider.get());
      MainActivity_MembersInjector.injectSplashScreenLoader(instance, singletonCImpl.provideSplashScreenLoaderProvider.get());
      MainActivity_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      MainActivity_MembersInjector.injectNavigationVoiceFeedBackManager(instance, singletonCImpl.provideNavigationVoiceGuideManagerProvider.get());
      MainActivity_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MainActivity_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      return instance;
    }
    /**
     * Same injection sequence as injectMainActivity_2, applied to MainActivity.
     */
    public final MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      MainActivity_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      MainActivity_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      MainActivity_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      MainActivity_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      MainActivity_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      MainActivity_MembersInjector.injectBssManager(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      MainActivity_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      MainActivity_MembersInjector.injectRidesManager(instance, singletonCImpl.provideRideManagerProvider.get());
      MainActivity_MembersInjector.injectRidesRepository(instance, singletonCImpl.provideRideRepositoryProvider.get());
      MainActivity_MembersInjector.injectParkingManager(instance, singletonCImpl.provideBikeParkingManagerProvider.get());
      MainActivity_MembersInjector.injectParkingRepository(instance, singletonCImpl.provideBikeParkingRepositoryProvider.get());
      MainActivity_MembersInjector.injectPoiRepository(instance, singletonCImpl.providePoiManagerProvider.get());
      MainActivity_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      MainActivity_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MainActivity_MembersInjector.injectLocalUserTraceDataSource(instance, singletonCImpl.provideUserTraceRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      MainActivity_MembersInjector.injectLocationEventRepository(instance, singletonCImpl.provideLocationEventRepositoryProvider.get());
      MainActivity_MembersInjector.injectRideRepository(instance, singletonCImpl.provideRideManagerProvider.get());
      MainActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.provideDeepLinkManagerProvider.get());
      MainActivity_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MainActivity_MembersInjector.injectRemoteConfigManager(instance, singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());
      MainActivity_MembersInjector.injectInAppUpdateManager(instance, singletonCImpl.provideUpdateManagerProvider.get());
      MainActivity_MembersInjector.injectDeviceBatteryService(instance, singletonCImpl.provideDeviceBatteryServiceProvider.get());
      MainActivity_MembersInjector.injectSplashScreenLoader(instance, singletonCImpl.provideSplashScreenLoaderProvider.get());
      MainActivity_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      MainActivity_MembersInjector.injectNavigationVoiceFeedBackManager(instance, singletonCImpl.provideNavigationVoiceGuideManagerProvider.get());
      MainActivity_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MainActivity_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      return instance;
    }
  }

  /**
   * Collects the activity and then builds one ActivityCImpl per build() call. Calling activity()
   * again before build() replaces the stored value.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once with a NullPointerException, so a missing activity is caught here
      // rather than later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called. This is the only required
      // input, since the singleton and retained components come from the constructor.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
