/*
 * Supplies a LevelRepository from a single LevelRemoteDataSource by calling
 * RepositoryModule.provideLevelRepository. get() resolves the data source and delegates to the
 * static method, which anyone already holding a data source can call directly.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.profile.repositories.LevelRepository;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.LevelRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideLevelRepositoryFactory implements Factory<LevelRepository> {
  public final RepositoryModule module;

  public final Provider<LevelRemoteDataSource> levelRemoteDataSourceProvider;

  public RepositoryModule_ProvideLevelRepositoryFactory(RepositoryModule module,
      Provider<LevelRemoteDataSource> levelRemoteDataSourceProvider) {
    this.module = module;
    this.levelRemoteDataSourceProvider = levelRemoteDataSourceProvider;
  }

  @Override
  public LevelRepository get() {
    // Each call resolves a data source and invokes the module again; this class caches neither.
    return provideLevelRepository(module, levelRemoteDataSourceProvider.get());
  }

  public static LevelRepository provideLevelRepository(RepositoryModule instance,
      LevelRemoteDataSource levelRemoteDataSource) {
    // A null return from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLevelRepository(levelRemoteDataSource));
  }
}
