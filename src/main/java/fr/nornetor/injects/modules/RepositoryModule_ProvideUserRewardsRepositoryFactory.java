/*
 * Turns a UserRewardsRemoteDataSource into a UserRewardsRepository through the module's
 * provideUserRewardsRepository. Only one dependency is involved and no qualifier applies, so get()
 * is a single provider read followed by the checked module call.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.profile.repositories.UserRewardsRepository;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserRewardsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserRewardsRepositoryFactory implements Factory<UserRewardsRepository> {
  public final RepositoryModule module;

  /**
   * Read on every get(), so each repository is built from whatever source this provider returns at
   * that moment.
   */
  public final Provider<UserRewardsRemoteDataSource> userRewardsRemoteDataSourceProvider;

  public RepositoryModule_ProvideUserRewardsRepositoryFactory(RepositoryModule module,
      Provider<UserRewardsRemoteDataSource> userRewardsRemoteDataSourceProvider) {
    this.module = module;
    this.userRewardsRemoteDataSourceProvider = userRewardsRemoteDataSourceProvider;
  }

  @Override
  public UserRewardsRepository get() {
    // No result is kept, and repeated calls go back to the module each time.
    return provideUserRewardsRepository(module, userRewardsRemoteDataSourceProvider.get());
  }

  public static UserRewardsRepository provideUserRewardsRepository(RepositoryModule instance,
      UserRewardsRemoteDataSource userRewardsRemoteDataSource) {
    // Throws NullPointerException instead of letting a null repository be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRewardsRepository(userRewardsRemoteDataSource));
  }
}
