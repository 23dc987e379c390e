/*
 * Dagger factory for the unscoped NornetorMapView binding. It holds the module and one provider
 * per parameter of ItineraryNavigationModule.provideMapView. get() resolves every provider on each
 * call and hands the results, in declaration order, to the static provideMapView helper, which
 * calls the module and rejects a null view. The static helper can also be called directly with
 * ready-made dependencies, skipping the providers.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.parkings.repositories.BikeParkingRepository;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorMapView;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Empty scope metadata: the binding is unscoped, so each injection of NornetorMapView goes through
 * get() and builds a new map view.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ItineraryNavigationModule_ProvideMapViewFactory implements Factory<NornetorMapView> {
  // Module instance whose provideMapView does the construction; the factory adds no logic of its
  // own.
  public final ItineraryNavigationModule module;

  // Resolved on every get() call, like every provider field below.
  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<BikeParkingRepository> bikeParkingRepositoryProvider;

  public final Provider<RideRepository> rideRepositoryProvider;

  // Named metricsServiceProvider here but feeds the module's debugMetricsService parameter.
  public final Provider<DebugMetricsService> metricsServiceProvider;

  // Only stores references; no provider is queried until get(), so building the factory creates no
  // dependency.
  public ItineraryNavigationModule_ProvideMapViewFactory(ItineraryNavigationModule module,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NativeConfig> nativeConfigProvider, Provider<AppBus> busProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<BikeParkingRepository> bikeParkingRepositoryProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<DebugMetricsService> metricsServiceProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.busProvider = busProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.bikeParkingRepositoryProvider = bikeParkingRepositoryProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  @Override
  public NornetorMapView get() {
    // Every provider is resolved anew per call; singleton-scoped ones such as NavigationManager
    // return their shared instance, while a new map view is built each time.
    return provideMapView(module, prefsProvider.get(), nativeConfigProvider.get(), busProvider.get(), okHttpClientBuilderProvider.get(), navigationManagerProvider.get(), remoteConfigManagerProvider.get(), localRideDataSourceProvider.get(), geoLocationManagerProvider.get(), bikeParkingRepositoryProvider.get(), rideRepositoryProvider.get(), metricsServiceProvider.get());
  }

  // Static entry point taking already resolved dependencies; it forwards them in the same order to
  // the module method.
  public static NornetorMapView provideMapView(ItineraryNavigationModule instance,
      SharedPreferencesRepository prefs, NativeConfig nativeConfig, AppBus bus,
      OkHttpClient.Builder okHttpClientBuilder, NavigationManager navigationManager,
      RemoteConfigManager remoteConfigManager, LocalRideDataSource localRideDataSource,
      GeoLocationManager geoLocationManager, BikeParkingRepository bikeParkingRepository,
      RideRepository rideRepository, DebugMetricsService metricsService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null map view.
    return Preconditions.checkNotNullFromProvides(instance.provideMapView(prefs, nativeConfig, bus, okHttpClientBuilder, navigationManager, remoteConfigManager, localRideDataSource, geoLocationManager, bikeParkingRepository, rideRepository, metricsService));
  }
}
