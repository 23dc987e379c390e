/*
 * Supplies a UserRewardsRemoteDataSource by passing the ClientOptions from its provider to
 * WebServicesModule.provideUserRewardsRemoteDataSource. get() resolves the options each time and
 * delegates to the static helper, which rejects a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserRewardsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideUserRewardsRemoteDataSourceFactory implements Factory<UserRewardsRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideUserRewardsRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public UserRewardsRemoteDataSource get() {
    // Nothing is cached here, so every call fetches options anew and returns whatever the module
    // builds on that call.
    return provideUserRewardsRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static UserRewardsRemoteDataSource provideUserRewardsRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    // A null from the module becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRewardsRemoteDataSource(clientOptions));
  }
}
