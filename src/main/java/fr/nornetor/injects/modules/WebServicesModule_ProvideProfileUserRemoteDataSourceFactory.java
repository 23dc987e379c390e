/*
 * Supplies a ProfileUserRemoteDataSource: get() resolves ClientOptions from its provider and the
 * static helper forwards it to the module's provideProfileUserRemoteDataSource, throwing a
 * NullPointerException if the module returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideProfileUserRemoteDataSourceFactory implements Factory<ProfileUserRemoteDataSource> {
  public final WebServicesModule module;

  // Held as a Provider so the ClientOptions are fetched only when get() runs, not when the factory
  // is built.
  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideProfileUserRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public ProfileUserRemoteDataSource get() {
    // Each call goes back to the module; reuse of a single data source comes from Singleton
    // caching applied around this factory.
    return provideProfileUserRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static ProfileUserRemoteDataSource provideProfileUserRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileUserRemoteDataSource(clientOptions));
  }
}
