/*
 * Supplies a JerseyRepository built from a JerseyRemoteDataSource and a
 * UserCommunityGroupRepository through RepositoryModule.provideJerseyRepository. get() asks both
 * providers for values and hands them to the static method, which performs the module call and the
 * null check. The factory keeps no instance of its own, so each get() call produces whatever the
 * module method returns at that time.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.community.repositories.JerseyRepository;
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.JerseyRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideJerseyRepositoryFactory implements Factory<JerseyRepository> {
  public final RepositoryModule module;

  public final Provider<JerseyRemoteDataSource> jerseyRemoteDataSourceProvider;

  // This is a repository rather than a data source. It is resolved after the remote data source on
  // every get() call.
  public final Provider<UserCommunityGroupRepository> userCommunityGroupRepositoryProvider;

  public RepositoryModule_ProvideJerseyRepositoryFactory(RepositoryModule module,
      Provider<JerseyRemoteDataSource> jerseyRemoteDataSourceProvider,
      Provider<UserCommunityGroupRepository> userCommunityGroupRepositoryProvider) {
    this.module = module;
    this.jerseyRemoteDataSourceProvider = jerseyRemoteDataSourceProvider;
    this.userCommunityGroupRepositoryProvider = userCommunityGroupRepositoryProvider;
  }

  @Override
  public JerseyRepository get() {
    return provideJerseyRepository(module, jerseyRemoteDataSourceProvider.get(), userCommunityGroupRepositoryProvider.get());
  }

  public static JerseyRepository provideJerseyRepository(RepositoryModule instance,
      JerseyRemoteDataSource jerseyRemoteDataSource,
      UserCommunityGroupRepository userCommunityGroupRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideJerseyRepository(jerseyRemoteDataSource, userCommunityGroupRepository));
  }
}
