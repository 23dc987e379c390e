/*
 * Supplies the GarminConnectRemoteDataSource by passing ClientOptions to
 * WebServicesModule.provideGarminRemoteDataSource; this is the type
 * RepositoryModule_ProvideGarminConnectRepositoryFactory takes as its input. get() resolves the
 * options and delegates to the static helper, which calls the module and rejects a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources.GarminConnectRemoteDataSource;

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
public final class WebServicesModule_ProvideGarminRemoteDataSourceFactory implements Factory<GarminConnectRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideGarminRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public GarminConnectRemoteDataSource get() {
    return provideGarminRemoteDataSource(module, clientOptionsProvider.get());
  }

  // Each call runs the module method again and nothing is cached, so whether one data source is
  // shared depends on how this factory is used.
  public static GarminConnectRemoteDataSource provideGarminRemoteDataSource(WebServicesModule instance,
      ClientOptions clientOptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideGarminRemoteDataSource(clientOptions));
  }
}
