/*
 * Supplies the CommunityGroupRepository from a remote community groups data source and a
 * UserCommunityGroupRepository. It resolves both from their providers at each get() and passes
 * them to RepositoryModule.provideCommunityGroupRepository. This binding takes no local data
 * source.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository;
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSource;

import javax.inject.Provider;

/**
 * The scope is metadata only. Each get() call builds the repository through the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommunityGroupRepositoryFactory implements Factory<CommunityGroupRepository> {
  public final RepositoryModule module;

  public final Provider<CommunityGroupsRemoteDataSource> communityGroupsRemoteDataSourceProvider;

  public final Provider<UserCommunityGroupRepository> userCommunityGroupRepositoryProvider;

  public RepositoryModule_ProvideCommunityGroupRepositoryFactory(RepositoryModule module,
      Provider<CommunityGroupsRemoteDataSource> communityGroupsRemoteDataSourceProvider,
      Provider<UserCommunityGroupRepository> userCommunityGroupRepositoryProvider) {
    this.module = module;
    this.communityGroupsRemoteDataSourceProvider = communityGroupsRemoteDataSourceProvider;
    this.userCommunityGroupRepositoryProvider = userCommunityGroupRepositoryProvider;
  }

  @Override
  public CommunityGroupRepository get() {
    // The remote source is resolved before the user community group repository, in the parameter
    // order of the module method.
    return provideCommunityGroupRepository(module, communityGroupsRemoteDataSourceProvider.get(), userCommunityGroupRepositoryProvider.get());
  }

  public static CommunityGroupRepository provideCommunityGroupRepository(RepositoryModule instance,
      CommunityGroupsRemoteDataSource communityGroupsRemoteDataSource,
      UserCommunityGroupRepository userCommunityGroupRepository) {
    // The module's return value is checked here, and null raises a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityGroupRepository(communityGroupsRemoteDataSource, userCommunityGroupRepository));
  }
}
