/*
 * Supplies a RemoteReverseGeocodingDataSource that the module builds from the application context,
 * the shared preferences repository and an OkHttpClient. It takes the HTTP client directly rather
 * than a Retrofit adapter.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Only the Context dependency is qualified, with ApplicationContext, and the singleton scope is
 * metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideReverseGeocodingClientFactory implements Factory<RemoteReverseGeocodingDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * Keeps the providers unresolved, so the dependencies are only built when get() is called.
   */
  public WebServicesModule_ProvideReverseGeocodingClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RemoteReverseGeocodingDataSource get() {
    // Providers are resolved in parameter order (context, prefs, then client), and nothing is kept
    // between calls.
    return provideReverseGeocodingClient(module, contextProvider.get(), prefsProvider.get(), clientProvider.get());
  }

  public static RemoteReverseGeocodingDataSource provideReverseGeocodingClient(
      WebServicesModule instance, Context context, SharedPreferencesRepository prefs,
      OkHttpClient client) {
    // Fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideReverseGeocodingClient(context, prefs, client));
  }
}
