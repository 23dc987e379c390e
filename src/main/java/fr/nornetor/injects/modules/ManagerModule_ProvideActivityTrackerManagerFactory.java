/*
 * Builds a LiveTrackerManager by resolving fourteen dependencies from their providers and handing
 * them, with the ManagerModule instance, to the module's provideActivityTrackerManager method. The
 * constructor only stores the module and providers, and nothing is resolved until get() runs.
 * get() calls every provider once, in parameter order, then delegates to the static
 * provideActivityTrackerManager, which calls the module method and rejects a null result. The
 * class keeps no cached instance, so each get() call asks the module for a new object.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.activitytracker.managers.LiveTrackerManager;
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository;
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceEventDataSource;
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;
import fr.telronex.nornetor.kalman.KalmanLocationService;

import javax.inject.Provider;

/**
 * The scope and qualifier annotations are metadata: this class does not enforce the Singleton
 * scope itself, and the ApplicationContext qualifier records which Context binding feeds
 * contextProvider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideActivityTrackerManagerFactory implements Factory<LiveTrackerManager> {
  /**
   * Module instance whose provideActivityTrackerManager method does the actual construction; it is
   * held so that every get() can call it.
   */
  public final ManagerModule module;

  /**
   * Supplies the Context bound under the ApplicationContext qualifier.
   */
  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<UserTraceLogger> userTraceLoggerProvider;

  public final Provider<LocationEventRepository> locationEventRepositoryProvider;

  public final Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<LocalUserTraceEventDataSource> localUserTraceEventDataSourceProvider;

  public final Provider<LocalUserTraceInfoDataSource> localUserTraceInfoDataSourceProvider;

  public final Provider<DebugMetricsService> metricsServiceProvider;

  public final Provider<Logs> loggerProvider;

  public final Provider<KalmanLocationService> kalmanLocationServiceProvider;

  public final Provider<DevToolsTracesRepository> devToolsTracesRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores references; no provider is called here, so creating the factory costs nothing
   * until get() runs.
   */
  public ManagerModule_ProvideActivityTrackerManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<UserTraceLogger> userTraceLoggerProvider,
      Provider<LocationEventRepository> locationEventRepositoryProvider,
      Provider<LocalUserTraceDataSource> localUserTraceDataSourceProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<LocalUserTraceEventDataSource> localUserTraceEventDataSourceProvider,
      Provider<LocalUserTraceInfoDataSource> localUserTraceInfoDataSourceProvider,
      Provider<DebugMetricsService> metricsServiceProvider, Provider<Logs> loggerProvider,
      Provider<KalmanLocationService> kalmanLocationServiceProvider,
      Provider<DevToolsTracesRepository> devToolsTracesRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.userTraceLoggerProvider = userTraceLoggerProvider;
    this.locationEventRepositoryProvider = locationEventRepositoryProvider;
    this.localUserTraceDataSourceProvider = localUserTraceDataSourceProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.localUserTraceEventDataSourceProvider = localUserTraceEventDataSourceProvider;
    this.localUserTraceInfoDataSourceProvider = localUserTraceInfoDataSourceProvider;
    this.metricsServiceProvider = metricsServiceProvider;
    this.loggerProvider = loggerProvider;
    this.kalmanLocationServiceProvider = kalmanLocationServiceProvider;
    this.devToolsTracesRepositoryProvider = devToolsTracesRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LiveTrackerManager get() {
    // Java evaluates these fourteen get() calls left to right before the module method runs, so
    // every dependency is fetched even if the module ignores it; an exception from any provider
    // aborts the call before the module is reached.
    return provideActivityTrackerManager(module, contextProvider.get(), busProvider.get(), prefsProvider.get(), userTraceLoggerProvider.get(), locationEventRepositoryProvider.get(), localUserTraceDataSourceProvider.get(), userTraceRepositoryProvider.get(), localUserTraceEventDataSourceProvider.get(), localUserTraceInfoDataSourceProvider.get(), metricsServiceProvider.get(), loggerProvider.get(), kalmanLocationServiceProvider.get(), devToolsTracesRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Static entry point for callers that already hold resolved values; its parameter order must
   * match both the get() call above and the module method's signature.
   */
  public static LiveTrackerManager provideActivityTrackerManager(ManagerModule instance,
      Context context, AppBus bus, SharedPreferencesRepository prefs,
      UserTraceLogger userTraceLogger, LocationEventRepository locationEventRepository,
      LocalUserTraceDataSource localUserTraceDataSource, UserTraceRepository userTraceRepository,
      LocalUserTraceEventDataSource localUserTraceEventDataSource,
      LocalUserTraceInfoDataSource localUserTraceInfoDataSource, DebugMetricsService metricsService,
      Logs logs, KalmanLocationService kalmanLocationService,
      DevToolsTracesRepository devToolsTracesRepository, AnalyticsTracker analyticsTracker) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityTrackerManager(context, bus, prefs, userTraceLogger, locationEventRepository, localUserTraceDataSource, userTraceRepository, localUserTraceEventDataSource, localUserTraceInfoDataSource, metricsService, logs, kalmanLocationService, devToolsTracesRepository, analyticsTracker));
  }
}
