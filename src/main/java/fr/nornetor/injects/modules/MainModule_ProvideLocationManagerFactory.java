/*
 * Dagger factory for the GeoLocationManager: it holds the module and eleven dependency providers.
 * get() resolves all of them and forwards the values to the static provideLocationManager, which
 * calls MainModule.provideLocationManager and throws NullPointerException on a null result. The
 * module method then chooses between the fused and native managers and assigns the result to the
 * permission service, so that side effect happens on every call that reaches the module. The
 * constructor only stores references; no provider is touched until get().
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.geolocation.AccelerometerSensorManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.RotationSensorManager;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.permissions.AndroidNativePermissionService;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import fr.telronex.nornetor.kalman.KalmanLocationService;

import javax.inject.Provider;

/**
 * The singleton scope is recorded only as metadata; this factory itself keeps nothing between
 * calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideLocationManagerFactory implements Factory<GeoLocationManager> {
  public final MainModule module;

  // Qualified as the application Context, per the qualifier metadata above.
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<RotationSensorManager> rotationSensorManagerProvider;

  public final Provider<AccelerometerSensorManager> accelerometerSensorManagerProvider;

  public final Provider<DebugMetricsService> metricsServiceProvider;

  public final Provider<Logs> loggerProvider;

  public final Provider<KalmanLocationService> kalmanLocationServiceProvider;

  public final Provider<DevToolsTracesRepository> devToolsTracesRepositoryProvider;

  // Supplies the permission service whose geoLocationManager field the module method overwrites
  // with the chosen manager.
  public final Provider<AndroidNativePermissionService> nativePermissionServiceProvider;

  // Arguments are stored as given; nativePermissionServiceProvider feeds the argument the module
  // calls androidNativePermissionService.
  public MainModule_ProvideLocationManagerFactory(MainModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AppBus> busProvider, Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<RotationSensorManager> rotationSensorManagerProvider,
      Provider<AccelerometerSensorManager> accelerometerSensorManagerProvider,
      Provider<DebugMetricsService> metricsServiceProvider, Provider<Logs> loggerProvider,
      Provider<KalmanLocationService> kalmanLocationServiceProvider,
      Provider<DevToolsTracesRepository> devToolsTracesRepositoryProvider,
      Provider<AndroidNativePermissionService> nativePermissionServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.rotationSensorManagerProvider = rotationSensorManagerProvider;
    this.accelerometerSensorManagerProvider = accelerometerSensorManagerProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.loggerProvider = loggerProvider;
    this.kalmanLocationServiceProvider = kalmanLocationServiceProvider;
    this.devToolsTracesRepositoryProvider = devToolsTracesRepositoryProvider;
    this.nativePermissionServiceProvider = nativePermissionServiceProvider;
  }

  @Override
  public GeoLocationManager get() {
    // All eleven providers are requested before the module decides anything, so dependencies for
    // both managers are obtained whichever branch wins; the order matches the parameter list.
    return provideLocationManager(module, contextProvider.get(), prefsProvider.get(), busProvider.get(), userTraceLoggerProvider.get(), rotationSensorManagerProvider.get(), accelerometerSensorManagerProvider.get(), metricsServiceProvider.get(), loggerProvider.get(), kalmanLocationServiceProvider.get(), devToolsTracesRepositoryProvider.get(), nativePermissionServiceProvider.get());
  }

  // Takes already-resolved values instead of providers; get() is one caller of it.
  public static GeoLocationManager provideLocationManager(MainModule module, Context context,
      SharedPreferencesRepository prefs, AppBus bus, UserTraceLogger userTraceLogger,
      RotationSensorManager rotationSensorManager,
      AccelerometerSensorManager accelerometerSensorManager, DebugMetricsService metricsService,
      Logs logger, KalmanLocationService kalmanLocationService,
      DevToolsTracesRepository devToolsTracesRepository,
      AndroidNativePermissionService androidNativePermissionService) {
    // Wraps the module result in a null check, raising NullPointerException rather than returning
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideLocationManager(context, prefs, bus, userTraceLogger, rotationSensorManager, accelerometerSensorManager, metricsService, logger, kalmanLocationService, devToolsTracesRepository, androidNativePermissionService));
  }
}
