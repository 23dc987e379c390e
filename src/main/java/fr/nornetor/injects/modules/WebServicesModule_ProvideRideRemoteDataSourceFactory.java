/*
 * Provides a RideRemoteDataSource. Each get() fetches a ClientOptions from its provider and asks
 * the module to build the data source from it, rejecting null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideRemoteDataSource;

import javax.inject.Provider;

/**
 * No qualifier applies to the ClientOptions input, and the scope is metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideRideRemoteDataSourceFactory implements Factory<RideRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideRideRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public RideRemoteDataSource get() {
    // The module is called again on each get(), and this class keeps no instance.
    return provideRideRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static RideRemoteDataSource provideRideRemoteDataSource(WebServicesModule instance,
      ClientOptions clientOptions) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideRideRemoteDataSource(clientOptions));
  }
}
