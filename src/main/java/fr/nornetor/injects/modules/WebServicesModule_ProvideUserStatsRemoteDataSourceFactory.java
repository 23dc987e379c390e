/*
 * Supplies a UserStatsRemoteDataSource by passing one ClientOptions value from its provider to
 * WebServicesModule.provideUserStatsRemoteDataSource. get() resolves the options and delegates to
 * the static method, which does the module call and the null check. Nothing is cached here, so
 * every get() asks the module again.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserStatsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideUserStatsRemoteDataSourceFactory implements Factory<UserStatsRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideUserStatsRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public UserStatsRemoteDataSource get() {
    return provideUserStatsRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static UserStatsRemoteDataSource provideUserStatsRemoteDataSource(WebServicesModule instance,
      ClientOptions clientOptions) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserStatsRemoteDataSource(clientOptions));
  }
}
