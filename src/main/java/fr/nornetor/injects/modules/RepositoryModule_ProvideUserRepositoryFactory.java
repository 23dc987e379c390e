/*
 * Supplies a UserRepository from a local and a remote user data source, the NornetorCommonUserDB
 * and an AnalyticsTracker, via RepositoryModule.provideUserRepository. get() resolves the four
 * providers in the order local, remote, database, tracker, and passes them to the static helper,
 * which calls the module and rejects a null result. Here the local source comes before the remote
 * one, the reverse of the other repository factories in these files.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB;
import fr.telronex.nornetor.data.user.repositories.UserRepository;
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserLocalDataSource;
import fr.telronex.nornetor.data.user.repositories.remotedatasources.UserRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  public final RepositoryModule module;

  public final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  // Same NornetorCommonUserDB type that RepositoryModule.provideNornetorCommonUserDB returns; the
  // repository receives the database directly, in addition to the two data sources.
  public final Provider<NornetorCommonUserDB> databaseProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<NornetorCommonUserDB> databaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.databaseProvider = databaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public UserRepository get() {
    // Each get() builds a new repository. If any provider throws, the providers after it are not
    // resolved and the module method is not called.
    return provideUserRepository(module, userLocalDataSourceProvider.get(), userRemoteDataSourceProvider.get(), databaseProvider.get(), analyticsTrackerProvider.get());
  }

  public static UserRepository provideUserRepository(RepositoryModule instance,
      UserLocalDataSource userLocalDataSource, UserRemoteDataSource userRemoteDataSource,
      NornetorCommonUserDB database, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(userLocalDataSource, userRemoteDataSource, database, analyticsTracker));
  }
}
