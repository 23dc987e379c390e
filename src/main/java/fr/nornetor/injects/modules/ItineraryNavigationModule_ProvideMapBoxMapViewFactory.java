/*
 * Builds a MapboxMapView for dependency injection by delegating to the module's instance method
 * provideMapBoxMapView. The constructor keeps the module and one Provider per dependency. get()
 * resolves every provider at call time and hands the values, with the module, to the static
 * provideMapBoxMapView, which calls the module and rejects a null result. Nothing is resolved or
 * built until get() runs.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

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
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The empty scope metadata marks the binding as unscoped. The qualifier metadata records that the
 * Context dependency is the application context rather than an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ItineraryNavigationModule_ProvideMapBoxMapViewFactory implements Factory<MapboxMapView> {
  /**
   * Module whose instance method provideMapBoxMapView does the real construction, so the factory
   * needs this object and not only the providers.
   */
  public final ItineraryNavigationModule module;

  /**
   * Supplies the application context, per the qualifier recorded on the class.
   */
  public final Provider<Context> contextProvider;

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

  public final Provider<DebugMetricsService> metricsServiceProvider;

  /**
   * Only stores references and queries no provider, so no dependency is created or touched until
   * get() is called.
   */
  public ItineraryNavigationModule_ProvideMapBoxMapViewFactory(ItineraryNavigationModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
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
    this.contextProvider = contextProvider;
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
  public MapboxMapView get() {
    // The provider get() calls run left to right in parameter order, so if one throws, the later
    // providers are never queried and no view is built. Nothing is cached here, so two get() calls
    // mean two module invocations.
    return provideMapBoxMapView(module, contextProvider.get(), prefsProvider.get(), nativeConfigProvider.get(), busProvider.get(), okHttpClientBuilderProvider.get(), navigationManagerProvider.get(), remoteConfigManagerProvider.get(), localRideDataSourceProvider.get(), geoLocationManagerProvider.get(), bikeParkingRepositoryProvider.get(), rideRepositoryProvider.get(), metricsServiceProvider.get());
  }

  public static MapboxMapView provideMapBoxMapView(ItineraryNavigationModule instance,
      Context context, SharedPreferencesRepository prefs, NativeConfig nativeConfig, AppBus bus,
      OkHttpClient.Builder okHttpClientBuilder, NavigationManager navigationManager,
      RemoteConfigManager remoteConfigManager, LocalRideDataSource localRideDataSource,
      GeoLocationManager geoLocationManager, BikeParkingRepository bikeParkingRepository,
      RideRepository rideRepository, DebugMetricsService metricsService) {
    // Static entry point that takes ready instances directly instead of providers.
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // factory never yields a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideMapBoxMapView(context, prefs, nativeConfig, bus, okHttpClientBuilder, navigationManager, remoteConfigManager, localRideDataSource, geoLocationManager, bikeParkingRepository, rideRepository, metricsService));
  }
}
