/*
 * Builds a UserBikeStationsRemoteDataSource by pulling ClientOptions from its provider and passing
 * them to the module's method, then rejecting a null result. The module and the options provider
 * are fixed at construction and shared by every call to get().
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources.UserBikeStationsRemoteDataSource;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class WebServicesModule_ProvideUserBikeStationsRemoteDataSourceFactory implements Factory<UserBikeStationsRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideUserBikeStationsRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public UserBikeStationsRemoteDataSource get() {
    // The options provider is asked again on every get(), so whether two calls see the same
    // ClientOptions depends on that provider, not on this class.
    return provideUserBikeStationsRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static UserBikeStationsRemoteDataSource provideUserBikeStationsRemoteDataSource(
      WebServicesModule instance, ClientOptions options) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserBikeStationsRemoteDataSource(options));
  }
}
