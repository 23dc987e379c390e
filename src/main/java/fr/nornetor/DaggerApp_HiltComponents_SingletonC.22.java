package fr.nornetor;

import android.app.Service;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import fr.nornetor.injects.base.BaseService_MembersInjector;
import fr.nornetor.services.RefreshDataService;
import fr.nornetor.services.RefreshDataService_;
import fr.nornetor.services.RefreshDataService_MembersInjector;
import fr.nornetor.services.SyncUserDataService;
import fr.nornetor.services.SyncUserDataService_;
import fr.nornetor.services.SyncUserDataService_MembersInjector;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * The component for one Service. It keeps no bindings of its own; every dependency is read from
   * singletonCImpl at the time of injection.
   */
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Fills every injectable field of an existing RefreshDataService in place. The field is set
     * even if it already held a value, because nothing here checks for a prior assignment.
     */
    public final RefreshDataService injectRefreshDataService2(RefreshDataService instance) {
      // The bus field belongs to the shared base service, so it is set through
      // BaseService_MembersInjector before any field declared on RefreshDataService itself. Every
      // other line here fills a field of RefreshDataService with the current value from the
      // matching singletonCImpl provider.
      BaseService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      RefreshDataService_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectLocationEventRepository(instance, singletonCImpl.provideLocationEventRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      RefreshDataService_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RefreshDataService_MembersInjector.injectBssManager(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      RefreshDataService_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectLocalUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectBssProviderRepository(instance, singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectRemoteBikeStationDataSource(instance, singletonCImpl.provideBssClientProvider.get());
      RefreshDataService_MembersInjector.injectParkingManager(instance, singletonCImpl.provideBikeParkingManagerProvider.get());
      RefreshDataService_MembersInjector.injectReportRepository(instance, singletonCImpl.provideReportManagerProvider.get());
      RefreshDataService_MembersInjector.injectPoiRepository(instance, singletonCImpl.providePoiManagerProvider.get());
      RefreshDataService_MembersInjector.injectRideRepository(instance, singletonCImpl.provideRideManagerProvider.get());
      RefreshDataService_MembersInjector.injectRideSetRepository(instance, singletonCImpl.provideRideSetManagerProvider.get());
      RefreshDataService_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      RefreshDataService_MembersInjector.injectUserPlaceRepository(instance, singletonCImpl.provideUserPlaceManagerProvider.get());
      RefreshDataService_MembersInjector.injectUserTripRepository(instance, singletonCImpl.provideUserTripManagerProvider.get());
      RefreshDataService_MembersInjector.injectUserBikeStationRepository(instance, singletonCImpl.provideUserBikeStationManagerProvider.get());
      RefreshDataService_MembersInjector.injectUserRideRepository(instance, singletonCImpl.provideUserRideManagerProvider.get());
      RefreshDataService_MembersInjector.injectSavedItineraryRepository(instance, singletonCImpl.provideSavedItineraryManagerProvider.get());
      RefreshDataService_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      RefreshDataService_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      RefreshDataService_MembersInjector.injectLocalUserTraceDataSource(instance, singletonCImpl.provideUserTraceRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectRemotePushNotificationDataSource(instance, singletonCImpl.provideDeviceNotificationTokenClientProvider.get());
      RefreshDataService_MembersInjector.injectLocalUserTraceInfoDataSource(instance, singletonCImpl.provideUserTraceInfoRepositoryProvider.get());
      // Returns the same object it was given, not a copy, so the caller can inject and use it in
      // one expression.
      return instance;
    }

    public final RefreshDataService_ injectRefreshDataService_2(RefreshDataService_ instance) {
      // This takes a RefreshDataService_ but fills it through the RefreshDataService injectors, so
      // it gets exactly the same fields in the same order as injectRefreshDataService2. A field
      // added to one method must be added to the other, or one variant of the service is left with
      // it unset.
      BaseService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      RefreshDataService_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectLocationEventRepository(instance, singletonCImpl.provideLocationEventRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      RefreshDataService_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      RefreshDataService_MembersInjector.injectBssManager(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      RefreshDataService_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectLocalUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectBssProviderRepository(instance, singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectRemoteBikeStationDataSource(instance, singletonCImpl.provideBssClientProvider.get());
      RefreshDataService_MembersInjector.injectParkingManager(instance, singletonCImpl.provideBikeParkingManagerProvider.get());
      RefreshDataService_MembersInjector.injectReportRepository(instance, singletonCImpl.provideReportManagerProvider.get());
      RefreshDataService_MembersInjector.injectPoiRepository(instance, singletonCImpl.providePoiManagerProvider.get());
      RefreshDataService_MembersInjector.injectRideRepository(instance, singletonCImpl.provideRideManagerProvider.get());
      RefreshDataService_MembersInjector.injectRideSetRepository(instance, singletonCImpl.provideRideSetManagerProvider.get());
      RefreshDataService_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      RefreshDataService_MembersInjector.injectUserPlaceRepository(instance, singletonCImpl.provideUserPlaceManagerProvider.get());
      RefreshDataService_MembersInjector.injectUserTripRepository(instance, singletonCImpl.provideUserTripManagerProvider.get());
      RefreshDataService_MembersInjector.injectUserBikeStationRepository(instance, singletonCImpl.provideUserBikeStationManagerProvider.get());
      RefreshDataService_MembersInjector.injectUserRideRepository(instance, singletonCImpl.provideUserRideManagerProvider.get());
      RefreshDataService_MembersInjector.injectSavedItineraryRepository(instance, singletonCImpl.provideSavedItineraryManagerProvider.get());
      RefreshDataService_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      RefreshDataService_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      RefreshDataService_MembersInjector.injectLocalUserTraceDataSource(instance, singletonCImpl.provideUserTraceRepositoryProvider.get());
      RefreshDataService_MembersInjector.injectRemotePushNotificationDataSource(instance, singletonCImpl.provideDeviceNotificationTokenClientProvider.get());
      RefreshDataService_MembersInjector.injectLocalUserTraceInfoDataSource(instance, singletonCImpl.provideUserTraceInfoRepositoryProvider.get());
      return instance;
    }

    public final SyncUserDataService injectSyncUserDataService2(SyncUserDataService instance) {
      // Same base-class step first, then SyncUserDataService's own fields. Unlike the refresh
      // service, this list has no prefs, no location event repository and no local user trace info
      // data source, so those fields are never set by this component.
      BaseService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      SyncUserDataService_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      SyncUserDataService_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      SyncUserDataService_MembersInjector.injectBssManager(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      SyncUserDataService_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectLocalUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectBssProviderRepository(instance, singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectRemoteBikeStationDataSource(instance, singletonCImpl.provideBssClientProvider.get());
      SyncUserDataService_MembersInjector.injectParkingManager(instance, singletonCImpl.provideBikeParkingManagerProvider.get());
      SyncUserDataService_MembersInjector.injectReportRepository(instance, singletonCImpl.provideReportManagerProvider.get());
      SyncUserDataService_MembersInjector.injectPoiRepository(instance, singletonCImpl.providePoiManagerProvider.get());
      SyncUserDataService_MembersInjector.injectRideRepository(instance, singletonCImpl.provideRideManagerProvider.get());
      SyncUserDataService_MembersInjector.injectRideSetRepository(instance, singletonCImpl.provideRideSetManagerProvider.get());
      SyncUserDataService_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      SyncUserDataService_MembersInjector.injectUserPlaceRepository(instance, singletonCImpl.provideUserPlaceManagerProvider.get());
      SyncUserDataService_MembersInjector.injectUserTripRepository(instance, singletonCImpl.provideUserTripManagerProvider.get());
      SyncUserDataService_MembersInjector.injectUserBikeStationRepository(instance, singletonCImpl.provideUserBikeStationManagerProvider.get());
      SyncUserDataService_MembersInjector.injectUserRideRepository(instance, singletonCImpl.provideUserRideManagerProvider.get());
      SyncUserDataService_MembersInjector.injectSavedItineraryRepository(instance, singletonCImpl.provideSavedItineraryManagerProvider.get());
      SyncUserDataService_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      SyncUserDataService_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      SyncUserDataService_MembersInjector.injectLocalUserTraceDataSource(instance, singletonCImpl.provideUserTraceRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectRemotePushNotificationDataSource(instance, singletonCImpl.provideDeviceNotificationTokenClientProvider.get());
      return instance;
    }

    /**
     * Fills a SyncUserDataService_ in place and returns the same object.
     */
    public final SyncUserDataService_ injectSyncUserDataService_2(SyncUserDataService_ instance) {
      // The SyncUserDataService_ variant reuses the SyncUserDataService injectors and must list
      // the same fields as injectSyncUserDataService2, kept in step with it.
      BaseService_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      SyncUserDataService_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      SyncUserDataService_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      SyncUserDataService_MembersInjector.injectBssManager(instance, singletonCImpl.provideBikeStationManagerProvider.get());
      SyncUserDataService_MembersInjector.injectBssRepository(instance, singletonCImpl.provideBikeStationRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectLocalUserBikeStationDataSource(instance, singletonCImpl.provideUserBikeStationRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectBssProviderRepository(instance, singletonCImpl.provideBikeStationProviderRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectRemoteBikeStationDataSource(instance, singletonCImpl.provideBssClientProvider.get());
      SyncUserDataService_MembersInjector.injectParkingManager(instance, singletonCImpl.provideBikeParkingManagerProvider.get());
      SyncUserDataService_MembersInjector.injectReportRepository(instance, singletonCImpl.provideReportManagerProvider.get());
      SyncUserDataService_MembersInjector.injectPoiRepository(instance, singletonCImpl.providePoiManagerProvider.get());
      SyncUserDataService_MembersInjector.injectRideRepository(instance, singletonCImpl.provideRideManagerProvider.get());
      SyncUserDataService_MembersInjector.injectRideSetRepository(instance, singletonCImpl.provideRideSetManagerProvider.get());
      SyncUserDataService_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      SyncUserDataService_MembersInjector.injectUserPlaceRepository(instance, singletonCImpl.provideUserPlaceManagerProvider.get());
      SyncUserDataService_MembersInjector.injectUserTripRepository(instance, singletonCImpl.provideUserTripManagerProvider.get());
      SyncUserDataService_MembersInjector.injectUserBikeStationRepository(instance, singletonCImpl.provideUserBikeStationManagerProvider.get());
      SyncUserDataService_MembersInjector.injectUserRideRepository(instance, singletonCImpl.provideUserRideManagerProvider.get());
      SyncUserDataService_MembersInjector.injectSavedItineraryRepository(instance, singletonCImpl.provideSavedItineraryManagerProvider.get());
      SyncUserDataService_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      SyncUserDataService_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      SyncUserDataService_MembersInjector.injectLocalUserTraceDataSource(instance, singletonCImpl.provideUserTraceRepositoryProvider.get());
      SyncUserDataService_MembersInjector.injectRemotePushNotificationDataSource(instance, singletonCImpl.provideDeviceNotificationTokenClientProvider.get());
      return instance;
    }
  }

  /**
   * Hilt sets the Service through service() and then calls build(). The builder holds only that
   * Service and the shared singleton component.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    /**
     * Stays null until service() is called. build() checks it, so calling build() first fails
     * instead of passing null on.
     */
    public Service service;

    /**
     * The singleton component is fixed for the builder's lifetime, and every service component it
     * builds shares it.
     */
    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at the setter with a NullPointerException, so the failure points at the
      // caller that passed it rather than at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called, so a component is never built
      // without its Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Each build() returns a new ServiceCImpl tied to this one Service. Singleton-level bindings
      // still come from the shared singletonCImpl passed into the builder.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * The component at fragment scope. As shown it declares no bindings, only a reference to itself.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    public final FragmentCImpl fragmentCImpl = this;
  }
}
