/*
 * Supplies a RemoteWeatherDataSource to WebServicesModule.provideWeatherClient from three
 * dependencies, each taken from its provider: the application Context, a Retrofit instance and the
 * preferences repository. get() resolves them in that order when called and delegates to the
 * static method, which makes the module call and rejects null. The factory stores only the
 * providers and the module.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.weather.repositories.datasources.remote.RemoteWeatherDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Context parameter is the Hilt application context, as the qualifier metadata records.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideWeatherClientFactory implements Factory<RemoteWeatherDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public WebServicesModule_ProvideWeatherClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<Retrofit> restAdapterProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RemoteWeatherDataSource get() {
    return provideWeatherClient(module, contextProvider.get(), restAdapterProvider.get(), prefsProvider.get());
  }

  public static RemoteWeatherDataSource provideWeatherClient(WebServicesModule instance,
      Context context, Retrofit restAdapter, SharedPreferencesRepository prefs) {
    // A null from the module method throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherClient(context, restAdapter, prefs));
  }
}
