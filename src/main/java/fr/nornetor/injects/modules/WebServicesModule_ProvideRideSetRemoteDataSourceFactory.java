/*
 * Supplies a RideSetRemoteDataSource by passing the ClientOptions from its provider to
 * WebServicesModule.provideRideSetRemoteDataSource. get() resolves the options at call time and
 * delegates to the static helper, which callers already holding a ClientOptions can call directly.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideSetRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideRideSetRemoteDataSourceFactory implements Factory<RideSetRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideRideSetRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public RideSetRemoteDataSource get() {
    // No instance is kept here, so every call fetches the options again and asks the module for a
    // new data source.
    return provideRideSetRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static RideSetRemoteDataSource provideRideSetRemoteDataSource(WebServicesModule instance,
      ClientOptions clientOptions) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRideSetRemoteDataSource(clientOptions));
  }
}
