package fr.nornetor;

import android.app.Service;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import fr.nornetor.injects.base.BaseIntentService_MembersInjector;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.services.ActivityRecognitionQuickSettingsService;
import fr.nornetor.services.ActivityRecognitionQuickSettingsService_MembersInjector;
import fr.nornetor.services.LiveTrackerService;
import fr.nornetor.services.LiveTrackerService_;
import fr.nornetor.services.LiveTrackerService_MembersInjector;
import fr.nornetor.services.NavigationGuideService;
import fr.nornetor.services.NavigationGuideService_;
import fr.nornetor.services.NavigationGuideService_MembersInjector;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextItineraryIntentService;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextSectionIntentService;
import fr.nornetor.services.NotificationActionResumeNavigationIntentService;
import fr.nornetor.services.NotificationActionResumeNavigationIntentService_MembersInjector;
import fr.nornetor.services.NotificationActionShowRecordFragmentIntentService;
import fr.nornetor.services.NotificationActionShowRideStepIntentService;
import fr.nornetor.services.NotificationActionShowRideStepIntentService_MembersInjector;
import fr.nornetor.services.NotificationActionShowUserPoiAnnotationIntentService;
import fr.nornetor.services.NotificationActionShowUserPoiAnnotationIntentService_MembersInjector;
import fr.nornetor.services.NotificationActionStopBikeActivityIntentService;
import fr.nornetor.services.NotificationActionStopBikeActivityIntentService_MembersInjector;
import fr.nornetor.services.NotificationActionStopNavigationIntentService;
import fr.nornetor.services.NotificationActionStopNavigationIntentService_MembersInjector;
import fr.nornetor.services.RefreshDataService;
import fr.nornetor.services.RefreshDataService_;
import fr.nornetor.services.SyncUserDataService;
import fr.nornetor.services.SyncUserDataService_;

/**
 * Holds the singleton-level component and the per-service component that fills the members of each
 * service and intent service declared below.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * One instance is shared by every ServiceCImpl built from it, so all services injected through
   * it draw their members from the same set of providers.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {

    /**
     * Chooses what to build by its numeric id alone. The id is fixed when the provider is made and
     * never changes afterwards.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      @Override
      public T get() {
        // Provider ids are dispatched in blocks of 100.
        switch (id / 100) {
          case 0:
            return get0();
          case 1:
            return get1();
          // Any block without a case fails at the first get() with an AssertionError carrying the
          // offending id, not when the provider is created.
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fills the injectable members of one Android Service. Every value comes from singletonCImpl;
   * this class holds no providers of its own.
   */
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Always refers to this same object.
     */
    public final ServiceCImpl serviceCImpl = this;

    /**
     * The service argument is accepted but not stored. Only the singleton component is kept.
     */
    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      // Must be assigned before any inject method runs, since every one of them reads providers
      // through this field.
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * The overrides below forward to the matching method ending in "2" and drop the instance it
     * returns, so callers only see the side effect on the object they passed in.
     */
    @Override
    public void injectActivityRecognitionQuickSettingsService(
        ActivityRecognitionQuickSettingsService activityRecognitionQuickSettingsService) {
      injectActivityRecognitionQuickSettingsService2(activityRecognitionQuickSettingsService);
    }

    @Override
    public void injectLiveTrackerService(LiveTrackerService liveTrackerService) {
      injectLiveTrackerService2(liveTrackerService);
    }

    @Override
    public void injectLiveTrackerService_(LiveTrackerService_ liveTrackerService_) {
      injectLiveTrackerService_2(liveTrackerService_);
    }

    @Override
    public void injectNavigationGuideService(NavigationGuideService navigationGuideService) {
      injectNavigationGuideService2(navigationGuideService);
    }

    @Override
    public void injectNavigationGuideService_(NavigationGuideService_ navigationGuideService_) {
      injectNavigationGuideService_2(navigationGuideService_);
    }

    @Override
    public void injectNotificationActionContinueNavigationUsingNextItineraryIntentService(
        NotificationActionContinueNavigationUsingNextItineraryIntentService notificationActionContinueNavigationUsingNextItineraryIntentService) {
      injectNotificationActionContinueNavigationUsingNextItineraryIntentService2(notificationActionContinueNavigationUsingNextItineraryIntentService);
    }

    @Override
    public void injectNotificationActionContinueNavigationUsingNextSectionIntentService(
        NotificationActionContinueNavigationUsingNextSectionIntentService notificationActionContinueNavigationUsingNextSectionIntentService) {
      injectNotificationActionContinueNavigationUsingNextSectionIntentService2(notificationActionContinueNavigationUsingNextSectionIntentService);
    }

    @Override
    public void injectNotificationActionResumeNavigationIntentService(
        NotificationActionResumeNavigationIntentService notificationActionResumeNavigationIntentService) {
      injectNotificationActionResumeNavigationIntentService2(notificationActionResumeNavigationIntentService);
    }

    @Override
    public void injectNotificationActionShowRecordFragmentIntentService(
        NotificationActionShowRecordFragmentIntentService notificationActionShowRecordFragmentIntentService) {
      injectNotificationActionShowRecordFragmentIntentService2(notificationActionShowRecordFragmentIntentService);
    }

    @Override
    public void injectNotificationActionShowRideStepIntentService(
        NotificationActionShowRideStepIntentService notificationActionShowRideStepIntentService) {
      injectNotificationActionShowRideStepIntentService2(notificationActionShowRideStepIntentService);
    }

    @Override
    public void injectNotificationActionShowUserPoiAnnotationIntentService(
        NotificationActionShowUserPoiAnnotationIntentService notificationActionShowUserPoiAnnotationIntentService) {
      injectNotificationActionShowUserPoiAnnotationIntentService2(notificationActionShowUserPoiAnnotationIntentService);
    }

    @Override
    public void injectNotificationActionStopBikeActivityIntentService(
        NotificationActionStopBikeActivityIntentService notificationActionStopBikeActivityIntentService) {
      injectNotificationActionStopBikeActivityIntentService2(notificationActionStopBikeActivityIntentService);
    }

    @Override
    public void injectNotificationActionStopNavigationIntentService(
        NotificationActionStopNavigationIntentService notificationActionStopNavigationIntentService) {
      injectNotificationActionStopNavigationIntentService2(notificationActionStopNavigationIntentService);
    }

    @Override
    public void injectRefreshDataService(RefreshDataService refreshDataService) {
      injectRefreshDataService2(refreshDataService);
    }

    @Override
    public void injectRefreshDataService_(RefreshDataService_ refreshDataService_) {
      injectRefreshDataService_2(refreshDataService_);
    }

    @Override
    public void injectSyncUserDataService(SyncUserDataService syncUserDataService) {
      injectSyncUserDataService2(syncUserDataService);
    }

    @Override
    public void injectSyncUserDataService_(SyncUserDataService_ syncUserDataService_) {
      injectSyncUserDataService_2(syncUserDataService_);
    }

    /**
     * Does not go through BaseService_MembersInjector, so this service gets no bus. It receives
     * only its two own members.
     */
    public final ActivityRecognitionQuickSettingsService injectActivityRecognitionQuickSettingsService2(
        ActivityRecognitionQuickSettingsService instance) {
      // Members are set one at a time in the order written. If a provider's get() throws, the
      // members after it stay unset on the instance.
      ActivityRecognitionQuickSettingsService_MembersInjector.injectActivityRecognitionService(instance, singletonCImpl.provideActivityRecognitionServiceProvider.get());
      ActivityRecognitionQuickSettingsService_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      return instance;
    }

    /**
     * Base-class members are set first: the bus through BaseService_MembersInjector, then the
     * LiveTrackerService members.
     */
    public final LiveTrackerService injectLiveTrackerService2(LiveTrackerService instance) {
      BaseService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      LiveTrackerService_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      LiveTrackerService_MembersInjector.injectShortcutManager(instance, singletonCImpl.provideShortcutManagerProvider.get());
      // The user trace repository member is filled from the user trace manager provider. A change
      // to either type has to keep them assignable.
      LiveTrackerService_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      LiveTrackerService_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      LiveTrackerService_MembersInjector.injectLocationEventRepository(instance, singletonCImpl.provideLocationEventRepositoryProvider.get());
      LiveTrackerService_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      LiveTrackerService_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      LiveTrackerService_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      LiveTrackerService_MembersInjector.injectLocationService(instance, singletonCImpl.provideLocationServiceProvider.get());
      LiveTrackerService_MembersInjector.injectSetLogger(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Same eleven members, same providers and same order as injectLiveTrackerService2.
     * LiveTrackerService_ is passed to LiveTrackerService_MembersInjector, so it has to stay
     * assignable to LiveTrackerService. Any change to one of these two methods belongs in both.
     */
    public final LiveTrackerService_ injectLiveTrackerService_2(LiveTrackerService_ instance) {
      BaseService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      LiveTrackerService_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      LiveTrackerService_MembersInjector.injectShortcutManager(instance, singletonCImpl.provideShortcutManagerProvider.get());
      LiveTrackerService_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      LiveTrackerService_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      LiveTrackerService_MembersInjector.injectLocationEventRepository(instance, singletonCImpl.provideLocationEventRepositoryProvider.get());
      LiveTrackerService_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      LiveTrackerService_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      LiveTrackerService_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      LiveTrackerService_MembersInjector.injectLocationService(instance, singletonCImpl.provideLocationServiceProvider.get());
      LiveTrackerService_MembersInjector.injectSetLogger(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Sets the bus through BaseService_MembersInjector first, then eleven NavigationGuideService
     * members.
     */
    public final NavigationGuideService injectNavigationGuideService2(NavigationGuideService instance) {
      BaseService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      NavigationGuideService_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      NavigationGuideService_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      // The user options repository member is filled from the user options manager provider.
      NavigationGuideService_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      NavigationGuideService_MembersInjector.injectItineraryClient(instance, singletonCImpl.provideItineraryClientProvider.get());
      NavigationGuideService_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      NavigationGuideService_MembersInjector.injectNavigationFeedBackManager(instance, singletonCImpl.provideNavigationFeedBackManagerProvider.get());
      NavigationGuideService_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      NavigationGuideService_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      NavigationGuideService_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      NavigationGuideService_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      NavigationGuideService_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Mirrors injectNavigationGuideService2 member for member. NavigationGuideService_ goes
     * through NavigationGuideService_MembersInjector, so both methods must change together.
     */
    public final NavigationGuideService_ injectNavigationGuideService_2(NavigationGuideService_ instance) {
      BaseService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      NavigationGuideService_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      NavigationGuideService_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      NavigationGuideService_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      NavigationGuideService_MembersInjector.injectItineraryClient(instance, singletonCImpl.provideItineraryClientProvider.get());
      NavigationGuideService_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      NavigationGuideService_MembersInjector.injectNavigationFeedBackManager(instance, singletonCImpl.provideNavigationFeedBackManagerProvider.get());
      NavigationGuideService_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      NavigationGuideService_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      NavigationGuideService_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      NavigationGuideService_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      NavigationGuideService_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Intent services always get the bus through BaseIntentService_MembersInjector first. This one
     * gets nothing else.
     */
    public final NotificationActionContinueNavigationUsingNextItineraryIntentService injectNotificationActionContinueNavigationUsingNextItineraryIntentService2(
        NotificationActionContinueNavigationUsingNextItineraryIntentService instance) {
      BaseIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    public final NotificationActionContinueNavigationUsingNextSectionIntentService injectNotificationActionContinueNavigationUsingNextSectionIntentService2(
        NotificationActionContinueNavigationUsingNextSectionIntentService instance) {
      BaseIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    public final NotificationActionResumeNavigationIntentService injectNotificationActionResumeNavigationIntentService2(
        NotificationActionResumeNavigationIntentService instance) {
      // The user trace logger is set only after the base bus.
      BaseIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      NotificationActionResumeNavigationIntentService_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      return instance;
    }

    public final NotificationActionShowRecordFragmentIntentService injectNotificationActionShowRecordFragmentIntentService2(
        NotificationActionShowRecordFragmentIntentService instance) {
      BaseIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    public final NotificationActionShowRideStepIntentService injectNotificationActionShowRideStepIntentService2(
        NotificationActionShowRideStepIntentService instance) {
      // The base class and this class each receive a bus through their own injector. Both come
      // from provideBusProvider, and each line calls get() separately.
      BaseIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      NotificationActionShowRideStepIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      return instance;
    }

    public final NotificationActionShowUserPoiAnnotationIntentService injectNotificationActionShowUserPoiAnnotationIntentService2(
        NotificationActionShowUserPoiAnnotationIntentService instance) {
      // As in the ride-step service, the bus is set twice, once per injector, before the local POI
      // data source.
      BaseIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      NotificationActionShowUserPoiAnnotationIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      // The local POI data source member is filled from the POI repository provider.
      NotificationActionShowUserPoiAnnotationIntentService_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      return instance;
    }

    public final NotificationActionStopBikeActivityIntentService injectNotificationActionStopBikeActivityIntentService2(
        NotificationActionStopBikeActivityIntentService instance) {
      // The recording service is set before the user trace logger. Each call reads its own
      // provider, so neither value depends on the other.
      BaseIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      NotificationActionStopBikeActivityIntentService_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      NotificationActionStopBikeActivityIntentService_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      return instance;
    }

    public final NotificationActionStopNavigationIntentService injectNotificationActionStopNavigationIntentService2(
        NotificationActionStopNavigationIntentService instance) {
      // Only the bus and the user trace logger are set. No navigation manager is injected here.
      BaseIntentService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      NotificationActionStopNavigationIntentService_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      return instance;
    }
  }
}
