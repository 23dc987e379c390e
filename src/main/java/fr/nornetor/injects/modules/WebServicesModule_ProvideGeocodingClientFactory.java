/*
 * Supplies the singleton-scoped RemoteGeocodingDataSource from a Context, an OkHttpClient and a
 * Logs instance. get() resolves them in that order and passes them, with the module, to a static
 * helper. The helper builds the data source and null-checks it; no instance is kept between calls.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteGeocodingDataSource;
import fr.nornetor.core.utils.Logs;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * ApplicationContext appears in the qualifier metadata, so contextProvider supplies the
 * application-qualified Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideGeocodingClientFactory implements Factory<RemoteGeocodingDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * Logging dependency passed through to the module, looked up fresh on each get().
   */
  public final Provider<Logs> loggerProvider;

  public WebServicesModule_ProvideGeocodingClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Logs> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RemoteGeocodingDataSource get() {
    // Context, HTTP client and logger are resolved left to right, each exactly once per call,
    // before the module method is invoked.
    return provideGeocodingClient(module, contextProvider.get(), clientProvider.get(), loggerProvider.get());
  }

  public static RemoteGeocodingDataSource provideGeocodingClient(WebServicesModule instance,
      Context context, OkHttpClient client, Logs logger) {
    // Throws a NullPointerException when the module's geocoding provider returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGeocodingClient(context, client, logger));
  }
}
