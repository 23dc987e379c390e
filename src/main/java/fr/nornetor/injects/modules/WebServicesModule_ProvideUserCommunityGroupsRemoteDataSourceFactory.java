/*
 * Supplies a UserCommunityGroupsRemoteDataSource by passing the ClientOptions from its provider to
 * WebServicesModule.provideUserCommunityGroupsRemoteDataSource. get() resolves the options on each
 * call and routes them through the static helper, which throws when the module returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.UserCommunityGroupsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideUserCommunityGroupsRemoteDataSourceFactory implements Factory<UserCommunityGroupsRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideUserCommunityGroupsRemoteDataSourceFactory(
      WebServicesModule module, Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public UserCommunityGroupsRemoteDataSource get() {
    // No instance is stored, so each call asks for the options again and gets a new result from
    // the module.
    return provideUserCommunityGroupsRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static UserCommunityGroupsRemoteDataSource provideUserCommunityGroupsRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserCommunityGroupsRemoteDataSource(clientOptions));
  }
}
