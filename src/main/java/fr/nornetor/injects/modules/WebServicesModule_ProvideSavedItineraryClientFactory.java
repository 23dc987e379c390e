/*
 * Builds the RemoteSavedItineraryDataSource from the WebServicesModule plus eleven dependencies,
 * each held as a Provider so nothing is resolved until get() runs. get() pulls every provider
 * once, in parameter order, and passes the values to the static helper. That helper calls the
 * module's provideSavedItineraryClient and turns a null result into an exception. The constructor
 * only stores references, so building the factory itself has no side effects on any dependency.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.NativeConfig;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Scope and qualifier are recorded as metadata only; get() below applies neither, so a caller that
 * needs one shared instance must hold on to the result or wrap this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideSavedItineraryClientFactory implements Factory<RemoteSavedItineraryDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Logs> loggerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AppBus> busProvider;

  /**
   * It is a builder rather than a finished OkHttpClient; whatever is done with it happens inside
   * the module method, not in this factory.
   */
  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<NativeConfig> nativeConfigProvider;

  public final Provider<DebugMetricsService> metricsServiceProvider;

  /**
   * Only stores the providers and calls none of them, so costly or cyclic dependencies are not
   * touched until get() is invoked.
   */
  public WebServicesModule_ProvideSavedItineraryClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<Logs> loggerProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<AppBus> busProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider,
      Provider<Executor> executorProvider, Provider<NativeConfig> nativeConfigProvider,
      Provider<DebugMetricsService> metricsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
    this.builderProvider = builderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.remoteReverseGeocodingDataSourceProvider = remoteReverseGeocodingDataSourceProvider;
    this.executorProvider = executorProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.metricsServiceProvider = metricsServiceProvider;
  }

  @Override
  public RemoteSavedItineraryDataSource get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // logger, prefs, bus, builder, account repository, local data source, reverse geocoding,
    // executor, native config, metrics; if one throws, the later ones are never asked and no data
    // source is built.
    return provideSavedItineraryClient(module, contextProvider.get(), loggerProvider.get(), prefsProvider.get(), busProvider.get(), builderProvider.get(), accountRepositoryProvider.get(), localSavedItineraryDataSourceProvider.get(), remoteReverseGeocodingDataSourceProvider.get(), executorProvider.get(), nativeConfigProvider.get(), metricsServiceProvider.get());
  }

  /**
   * Entry point for callers that already hold every dependency; it bypasses the providers entirely
   * and takes the module instance explicitly.
   */
  public static RemoteSavedItineraryDataSource provideSavedItineraryClient(
      WebServicesModule instance, Context context, Logs logger, SharedPreferencesRepository prefs,
      AppBus bus, OkHttpClient.Builder builder, AccountRepository accountRepository,
      LocalSavedItineraryDataSource localSavedItineraryDataSource,
      RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource, Executor executor,
      NativeConfig nativeConfig, DebugMetricsService debugMetricsService) {
    // A null from the module becomes a NullPointerException here rather than being handed back to
    // whoever requested the data source.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItineraryClient(context, logger, prefs, bus, builder, accountRepository, localSavedItineraryDataSource, remoteReverseGeocodingDataSource, executor, nativeConfig, debugMetricsService));
  }
}
