/*
 * Supplies the CommunityGroupChallengeUserProgressRepository. When get() runs, it resolves a
 * remote and a local challenge progress data source together with a UserCommunityGroupRepository,
 * then passes all three to RepositoryModule.provideCommunityGroupChallengeUserProgressRepository.
 * Until get() is called, the class holds only the module and the three providers, and every call
 * resolves them again.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository;
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository;
import fr.telronex.nornetor.data.community.repositories.localdatasources.CommunityGroupChallengeUserProgressLocalDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupChallengeUserProgressRemoteDataSource;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata. This class never caches the repository it
 * returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommunityGroupChallengeUserProgressRepositoryFactory implements Factory<CommunityGroupChallengeUserProgressRepository> {
  public final RepositoryModule module;

  public final Provider<CommunityGroupChallengeUserProgressRemoteDataSource> remoteDataSourceProvider;

  public final Provider<CommunityGroupChallengeUserProgressLocalDataSource> localDataSourceProvider;

  /**
   * The CommunityGroupRepository factory also takes a UserCommunityGroupRepository, so a change to
   * that binding affects both repositories.
   */
  public final Provider<UserCommunityGroupRepository> userCommunityGroupRepositoryProvider;

  public RepositoryModule_ProvideCommunityGroupChallengeUserProgressRepositoryFactory(
      RepositoryModule module,
      Provider<CommunityGroupChallengeUserProgressRemoteDataSource> remoteDataSourceProvider,
      Provider<CommunityGroupChallengeUserProgressLocalDataSource> localDataSourceProvider,
      Provider<UserCommunityGroupRepository> userCommunityGroupRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.userCommunityGroupRepositoryProvider = userCommunityGroupRepositoryProvider;
  }

  @Override
  public CommunityGroupChallengeUserProgressRepository get() {
    // The providers are asked in the order remote source, local source, then user community group
    // repository. If any of them throws, the module method never runs.
    return provideCommunityGroupChallengeUserProgressRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get(), userCommunityGroupRepositoryProvider.get());
  }

  public static CommunityGroupChallengeUserProgressRepository provideCommunityGroupChallengeUserProgressRepository(
      RepositoryModule instance,
      CommunityGroupChallengeUserProgressRemoteDataSource remoteDataSource,
      CommunityGroupChallengeUserProgressLocalDataSource localDataSource,
      UserCommunityGroupRepository userCommunityGroupRepository) {
    // The static method lets a caller that already has all three dependencies build the repository
    // directly. A null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityGroupChallengeUserProgressRepository(remoteDataSource, localDataSource, userCommunityGroupRepository));
  }
}
