/*
 * Supplies the singleton-scoped CommunityGroupsRemoteDataSource. get() resolves the current
 * ClientOptions and hands it with the module to a static helper. The helper builds the data source
 * through the module and null-checks the result. No instance is stored, so repeated get() calls
 * each invoke the module.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideCommunityGroupsRemoteDataSourceFactory implements Factory<CommunityGroupsRemoteDataSource> {
  public final WebServicesModule module;

  /**
   * Looked up only inside get(), so each call may see whatever ClientOptions the provider returns
   * at that moment.
   */
  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideCommunityGroupsRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public CommunityGroupsRemoteDataSource get() {
    // Dependency first, then construction: the provider's get() is evaluated as the argument
    // before the module is called.
    return provideCommunityGroupsRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static CommunityGroupsRemoteDataSource provideCommunityGroupsRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    // A null from the module raises a NullPointerException here rather than leaking into injected
    // code.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityGroupsRemoteDataSource(clientOptions));
  }
}
