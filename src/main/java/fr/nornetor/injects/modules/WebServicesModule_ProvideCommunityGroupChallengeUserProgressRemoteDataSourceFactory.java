/*
 * Supplies the singleton-scoped CommunityGroupChallengeUserProgressRemoteDataSource. On each
 * get(), a ClientOptions is pulled from its provider and passed with the module to the static
 * helper. The helper calls the module's provide method and fails on a null result. The factory
 * keeps no built instance; caching for the singleton scope is not done here.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupChallengeUserProgressRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideCommunityGroupChallengeUserProgressRemoteDataSourceFactory implements Factory<CommunityGroupChallengeUserProgressRemoteDataSource> {
  public final WebServicesModule module;

  /**
   * Resolved lazily, once per get() call, not at construction. This lets the factory be created
   * before ClientOptions is ready.
   */
  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideCommunityGroupChallengeUserProgressRemoteDataSourceFactory(
      WebServicesModule module, Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public CommunityGroupChallengeUserProgressRemoteDataSource get() {
    // The provider is asked first, so any failure while building ClientOptions surfaces before the
    // module method runs.
    return provideCommunityGroupChallengeUserProgressRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static CommunityGroupChallengeUserProgressRemoteDataSource provideCommunityGroupChallengeUserProgressRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    // Throws a NullPointerException instead of returning null when the module gives back nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityGroupChallengeUserProgressRemoteDataSource(clientOptions));
  }
}
