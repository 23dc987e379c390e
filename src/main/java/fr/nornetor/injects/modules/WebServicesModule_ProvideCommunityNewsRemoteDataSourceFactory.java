/*
 * Supplies the singleton-scoped CommunityNewsRemoteDataSource. ClientOptions comes from a provider
 * on every get() and is passed, with the module, to a static helper. The helper calls the module
 * and rejects null. Nothing is cached in the factory itself.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideCommunityNewsRemoteDataSourceFactory implements Factory<CommunityNewsRemoteDataSource> {
  public final WebServicesModule module;

  /**
   * Not resolved in the constructor. It is queried on each get(), so construction order against
   * the ClientOptions binding does not matter.
   */
  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideCommunityNewsRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public CommunityNewsRemoteDataSource get() {
    // Each call performs one provider lookup and one module call; no result is reused between
    // calls.
    return provideCommunityNewsRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static CommunityNewsRemoteDataSource provideCommunityNewsRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    // Static entry point usable without the factory. It guards the module's return value against
    // null with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityNewsRemoteDataSource(clientOptions));
  }
}
