/*
 * Produces a UserPlacesRemoteDataSource from the module using ClientOptions taken from a provider;
 * the class holds only those two references and sends every get() through the static method, which
 * throws if the module yields null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.userPlace.repositories.remotedatasources.UserPlacesRemoteDataSource;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class WebServicesModule_ProvideUserPlacesRemoteDataSourceFactory implements Factory<UserPlacesRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideUserPlacesRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public UserPlacesRemoteDataSource get() {
    // Each get() calls the options provider once and then the module method once, in that order.
    return provideUserPlacesRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static UserPlacesRemoteDataSource provideUserPlacesRemoteDataSource(WebServicesModule instance,
      ClientOptions options) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPlacesRemoteDataSource(options));
  }
}
