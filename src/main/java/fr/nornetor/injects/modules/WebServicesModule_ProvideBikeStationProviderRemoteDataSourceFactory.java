/*
 * Supplies a BikeStationProviderRemoteDataSource by passing ClientOptions to
 * WebServicesModule.provideBikeStationProviderRemoteDataSource. get() resolves the options, then
 * the static helper invokes the module and throws NullPointerException on a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationProviderRemoteDataSource;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here: get() calls the module method each time and keeps
 * nothing, so a single shared instance has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideBikeStationProviderRemoteDataSourceFactory implements Factory<BikeStationProviderRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideBikeStationProviderRemoteDataSourceFactory(
      WebServicesModule module, Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public BikeStationProviderRemoteDataSource get() {
    // The options provider is consulted on every call, so each new data source receives whatever
    // ClientOptions that provider returns at that moment.
    return provideBikeStationProviderRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static BikeStationProviderRemoteDataSource provideBikeStationProviderRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideBikeStationProviderRemoteDataSource(clientOptions));
  }
}
