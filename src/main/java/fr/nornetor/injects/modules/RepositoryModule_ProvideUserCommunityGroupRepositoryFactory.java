/*
 * Creates the UserCommunityGroupRepository by giving the module a remote and a local
 * community-group data source. No Android Context is involved, and the qualifier metadata is empty
 * because none of the dependencies carries a qualifier. get() fetches the remote source first,
 * then the local one, and the static method checks the module's result for null before returning
 * it.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository;
import fr.telronex.nornetor.data.community.repositories.localdatasources.UserCommunityGroupLocalDataSource;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.UserCommunityGroupsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserCommunityGroupRepositoryFactory implements Factory<UserCommunityGroupRepository> {
  public final RepositoryModule module;

  /**
   * Both source providers are stored as given and only read inside get(), so building this factory
   * creates no data source.
   */
  public final Provider<UserCommunityGroupsRemoteDataSource> userCommunityGroupsRemoteDataSourceProvider;

  public final Provider<UserCommunityGroupLocalDataSource> userCommunityGroupLocalDataSourceProvider;

  public RepositoryModule_ProvideUserCommunityGroupRepositoryFactory(RepositoryModule module,
      Provider<UserCommunityGroupsRemoteDataSource> userCommunityGroupsRemoteDataSourceProvider,
      Provider<UserCommunityGroupLocalDataSource> userCommunityGroupLocalDataSourceProvider) {
    this.module = module;
    this.userCommunityGroupsRemoteDataSourceProvider = userCommunityGroupsRemoteDataSourceProvider;
    this.userCommunityGroupLocalDataSourceProvider = userCommunityGroupLocalDataSourceProvider;
  }

  @Override
  public UserCommunityGroupRepository get() {
    // Each call yields a repository built from freshly requested sources, and nothing here caches
    // either source or the result.
    return provideUserCommunityGroupRepository(module, userCommunityGroupsRemoteDataSourceProvider.get(), userCommunityGroupLocalDataSourceProvider.get());
  }

  /**
   * Callers holding both sources already can use this static form directly and skip the providers.
   */
  public static UserCommunityGroupRepository provideUserCommunityGroupRepository(
      RepositoryModule instance,
      UserCommunityGroupsRemoteDataSource userCommunityGroupsRemoteDataSource,
      UserCommunityGroupLocalDataSource userCommunityGroupLocalDataSource) {
    // Throws NullPointerException if the module returns null, so the injected repository is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserCommunityGroupRepository(userCommunityGroupsRemoteDataSource, userCommunityGroupLocalDataSource));
  }
}
