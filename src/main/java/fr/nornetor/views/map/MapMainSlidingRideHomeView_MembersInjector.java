/*
 * Writes eight dependencies into a MapMainSlidingRideHomeView, each taken from its own Dagger
 * provider. Construction only stores the providers. injectMembers requests one value from each
 * provider and sets the base frame layout's bus and toast manager through
 * BaseFrameLayout_MembersInjector. It then assigns the six fields declared on the ride-home view
 * through the static methods, each of which writes a single field.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapMainSlidingRideHomeView_MembersInjector implements MembersInjector<MapMainSlidingRideHomeView> {
  // The bus and toast manager providers feed fields of the base frame layout, not fields declared
  // on MapMainSlidingRideHomeView.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<RideRepository> rideRepositoryProvider;

  public final Provider<RemoteRideDataSource> remoteRideDataSourceProvider;

  public final Provider<LocalUserRideDataSource> localUserRideDataSourceProvider;

  // mapView comes from the dependency graph, not from this view's layout. Its instance is whatever
  // the NornetorNavigationMapView binding provides.
  public final Provider<NornetorNavigationMapView> mapViewProvider;

  // Only stores the providers, so nothing is requested from them until injectMembers runs.
  public MapMainSlidingRideHomeView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<RemoteRideDataSource> remoteRideDataSourceProvider,
      Provider<LocalUserRideDataSource> localUserRideDataSourceProvider,
      Provider<NornetorNavigationMapView> mapViewProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.remoteRideDataSourceProvider = remoteRideDataSourceProvider;
    this.localUserRideDataSourceProvider = localUserRideDataSourceProvider;
    this.mapViewProvider = mapViewProvider;
  }

  // Each call overwrites all eight fields with the values the providers return at that moment,
  // setting base-class fields before the ride-home view's own fields.
  @Override
  public void injectMembers(MapMainSlidingRideHomeView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalRideDataSource(instance, localRideDataSourceProvider.get());
    injectRideRepository(instance, rideRepositoryProvider.get());
    injectRemoteRideDataSource(instance, remoteRideDataSourceProvider.get());
    injectLocalUserRideDataSource(instance, localUserRideDataSourceProvider.get());
    injectMapView(instance, mapViewProvider.get());
  }

  // Each static method assigns the single field named in its annotation and does nothing else, so
  // it can be called alone to set just that field.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideHomeView.geoLocationManager")
  public static void injectGeoLocationManager(MapMainSlidingRideHomeView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideHomeView.localRideDataSource")
  public static void injectLocalRideDataSource(MapMainSlidingRideHomeView instance,
      LocalRideDataSource localRideDataSource) {
    instance.localRideDataSource = localRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideHomeView.rideRepository")
  public static void injectRideRepository(MapMainSlidingRideHomeView instance,
      RideRepository rideRepository) {
    instance.rideRepository = rideRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideHomeView.remoteRideDataSource")
  public static void injectRemoteRideDataSource(MapMainSlidingRideHomeView instance,
      RemoteRideDataSource remoteRideDataSource) {
    instance.remoteRideDataSource = remoteRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideHomeView.localUserRideDataSource")
  public static void injectLocalUserRideDataSource(MapMainSlidingRideHomeView instance,
      LocalUserRideDataSource localUserRideDataSource) {
    instance.localUserRideDataSource = localUserRideDataSource;
  }

  // Sets the last field in injectMembers' order; once it returns, the view has all eight injected
  // values.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideHomeView.mapView")
  public static void injectMapView(MapMainSlidingRideHomeView instance,
      NornetorNavigationMapView mapView) {
    instance.mapView = mapView;
  }
}
