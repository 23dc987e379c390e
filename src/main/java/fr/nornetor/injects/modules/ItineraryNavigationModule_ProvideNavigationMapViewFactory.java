/*
 * Builds a NornetorNavigationMapView through ItineraryNavigationModule from twelve dependencies.
 * They are an application Context, preferences, native configuration, the app bus, an
 * OkHttpClient.Builder, the navigation manager, remote config, local ride storage, geolocation,
 * the bike parking and ride repositories, and a debug metrics service. get() resolves every
 * provider in declaration order. It hands the results to the static provide method, which calls
 * the module and rejects a null view.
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
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Empty scope metadata makes this binding unscoped, so every injection gets a newly built
 * NornetorNavigationMapView. The Singleton feedback managers in this module are treated
 * differently. The Context is application-qualified, not an Activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItineraryNavigationModule_ProvideNavigationMapViewFactory implements Factory<NornetorNavigationMapView> {
  // Module that constructs the view; this factory only collects the arguments for its
  // provideNavigationMapView.
  public final ItineraryNavigationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<AppBus> busProvider;

  // Typed as OkHttpClient.Builder rather than OkHttpClient, so the module receives a builder it
  // can still configure before building a client.
  public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  // This is the same type that this module's provideNavigationGuideManager produces from
  // NornetorSdk.
  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<BikeParkingRepository> bikeParkingRepositoryProvider;

  public final Provider<RideRepository> rideRepositoryProvider;

  public final Provider<DebugMetricsService> metricsServiceProvider;

  // Keeps all twelve providers unresolved, so none of the map view's dependencies is created until
  // get() runs.
  public ItineraryNavigationModule_ProvideNavigationMapViewFactory(
      ItineraryNavigationModule module, Provider<Context> contextProvider,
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
  public NornetorNavigationMapView get() {
    // Arguments are evaluated left to right, so contextProvider is asked first and
    // metricsServiceProvider last. For example, if the remote config provider throws, the context,
    // prefs, native config, bus, builder and navigation manager have already been obtained, and
    // the view is never built.
    return provideNavigationMapView(module, contextProvider.get(), prefsProvider.get(), nativeConfigProvider.get(), busProvider.get(), okHttpClientBuilderProvider.get(), navigationManagerProvider.get(), remoteConfigManagerProvider.get(), localRideDataSourceProvider.get(), geoLocationManagerProvider.get(), bikeParkingRepositoryProvider.get(), rideRepositoryProvider.get(), metricsServiceProvider.get());
  }

  // Static form that takes resolved dependencies, so it can be used without a factory instance.
  // Its parameter order mirrors the module method.
  public static NornetorNavigationMapView provideNavigationMapView(
      ItineraryNavigationModule instance, Context context, SharedPreferencesRepository prefs,
      NativeConfig nativeConfig, AppBus bus, OkHttpClient.Builder okHttpClientBuilder,
      NavigationManager navigationManager, RemoteConfigManager remoteConfigManager,
      LocalRideDataSource localRideDataSource, GeoLocationManager geoLocationManager,
      BikeParkingRepository bikeParkingRepository, RideRepository rideRepository,
      DebugMetricsService metricsService) {
    // Nothing is cached here, so each call yields whatever the module returns at that moment. If
    // the module returns null, a NullPointerException is thrown instead of injecting it.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationMapView(context, prefs, nativeConfig, bus, okHttpClientBuilder, navigationManager, remoteConfigManager, localRideDataSource, geoLocationManager, bikeParkingRepository, rideRepository, metricsService));
  }
}
