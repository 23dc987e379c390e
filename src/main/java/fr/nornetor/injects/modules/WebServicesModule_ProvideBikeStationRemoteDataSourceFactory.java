/*
 * Creates the BikeStationRemoteDataSource from one ClientOptions via
 * WebServicesModule.provideBikeStationRemoteDataSource. It shares its ClientOptions dependency
 * with the bike parking remote source, so both are configured from the same kind of options
 * object.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebServicesModule_ProvideBikeStationRemoteDataSourceFactory implements Factory<BikeStationRemoteDataSource> {
  public final WebServicesModule module;

  // Left unresolved until get(), so creating the factory builds no options.
  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideBikeStationRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public BikeStationRemoteDataSource get() {
    // Resolves ClientOptions once per call and forwards it with the module.
    return provideBikeStationRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static BikeStationRemoteDataSource provideBikeStationRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    // Static path for callers that already hold ClientOptions; a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBikeStationRemoteDataSource(clientOptions));
  }
}
