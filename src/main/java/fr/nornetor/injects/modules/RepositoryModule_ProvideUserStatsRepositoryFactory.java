/*
 * Wraps a UserStatsRemoteDataSource into a UserStatsRepository through the module's
 * provideUserStatsRepository. get() reads the one provider and passes the value on, and the static
 * method guards against a null return.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.profile.repositories.UserStatsRepository;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserStatsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserStatsRepositoryFactory implements Factory<UserStatsRepository> {
  public final RepositoryModule module;

  /**
   * The only dependency; it carries no qualifier, which is why the qualifier metadata above is
   * empty.
   */
  public final Provider<UserStatsRemoteDataSource> userStatsRemoteDataSourceProvider;

  public RepositoryModule_ProvideUserStatsRepositoryFactory(RepositoryModule module,
      Provider<UserStatsRemoteDataSource> userStatsRemoteDataSourceProvider) {
    this.module = module;
    this.userStatsRemoteDataSourceProvider = userStatsRemoteDataSourceProvider;
  }

  @Override
  public UserStatsRepository get() {
    // No caching here, so two calls produce two module invocations.
    return provideUserStatsRepository(module, userStatsRemoteDataSourceProvider.get());
  }

  public static UserStatsRepository provideUserStatsRepository(RepositoryModule instance,
      UserStatsRemoteDataSource userStatsRemoteDataSource) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserStatsRepository(userStatsRemoteDataSource));
  }
}
