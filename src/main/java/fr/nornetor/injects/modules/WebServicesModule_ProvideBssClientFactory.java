/*
 * Assembles the RemoteBikeStationDataSource through WebServicesModule.provideBssClient from a
 * Context, the app bus, Retrofit and two local bike station sources. get() resolves the five
 * providers and hands them to the static helper, which calls the module and fails on null. The
 * remote source receives both local sources as inputs, so requesting it forces those to be
 * resolved first.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * One dependency is tagged with the ApplicationContext qualifier; singleton scope is recorded,
 * while this class keeps no instance and rebuilds on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideBssClientFactory implements Factory<RemoteBikeStationDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<Retrofit> restAdapterProvider;

  // Two distinct local sources are injected: the station source and the station provider source;
  // their order here matches the module method's parameter order.
  public final Provider<LocalBikeStationDataSource> localBikeStationDataSourceProvider;

  public final Provider<LocalBikeStationProviderDataSource> localBikeStationProviderDataSourceProvider;

  public WebServicesModule_ProvideBssClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<LocalBikeStationDataSource> localBikeStationDataSourceProvider,
      Provider<LocalBikeStationProviderDataSource> localBikeStationProviderDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.localBikeStationDataSourceProvider = localBikeStationDataSourceProvider;
    this.localBikeStationProviderDataSourceProvider = localBikeStationProviderDataSourceProvider;
  }

  @Override
  public RemoteBikeStationDataSource get() {
    // Resolution order is context, bus, Retrofit, station source, then provider source; an
    // exception at any step skips the providers after it and the module call.
    return provideBssClient(module, contextProvider.get(), busProvider.get(), restAdapterProvider.get(), localBikeStationDataSourceProvider.get(), localBikeStationProviderDataSourceProvider.get());
  }

  // Usable directly when all five values exist; checkNotNullFromProvides throws
  // NullPointerException if provideBssClient returns null.
  public static RemoteBikeStationDataSource provideBssClient(WebServicesModule instance,
      Context context, AppBus bus, Retrofit restAdapter,
      LocalBikeStationDataSource localBikeStationDataSource,
      LocalBikeStationProviderDataSource localBikeStationProviderDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideBssClient(context, bus, restAdapter, localBikeStationDataSource, localBikeStationProviderDataSource));
  }
}
