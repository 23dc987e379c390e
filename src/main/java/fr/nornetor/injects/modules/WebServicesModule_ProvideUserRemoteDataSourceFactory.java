/*
 * Forwards get() to the module's provideUserRemoteDataSource, passing the ClientOptions the
 * provider returns, and rejects a null result with a NullPointerException.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.user.repositories.remotedatasources.UserRemoteDataSource;

import javax.inject.Provider;

/**
 * Supplies the user remote data source from the module, with ClientOptions fetched on each call.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class WebServicesModule_ProvideUserRemoteDataSourceFactory implements Factory<UserRemoteDataSource> {
  public final WebServicesModule module;

  /**
   * Held as a Provider rather than a ClientOptions value, so the options are not resolved when the
   * factory is constructed but only each time get() runs.
   */
  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideUserRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    return provideUserRemoteDataSource(module, clientOptionsProvider.get());
  }

  /**
   * Takes an already resolved ClientOptions, so code holding its own options can reuse the module
   * call and null check without going through the provider.
   */
  public static UserRemoteDataSource provideUserRemoteDataSource(WebServicesModule instance,
      ClientOptions options) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRemoteDataSource(options));
  }
}
