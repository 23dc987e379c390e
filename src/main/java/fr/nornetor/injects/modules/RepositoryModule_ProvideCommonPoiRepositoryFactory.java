/*
 * Supplies the PoiRepository by resolving a local and a remote POI data source from their
 * providers when get() runs. It hands both to RepositoryModule.provideCommonPoiRepository.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.pois.repositories.PoiRepository;
import fr.telronex.nornetor.data.pois.repositories.localdatasources.PoiLocalDataSource;
import fr.telronex.nornetor.data.pois.repositories.remotedatasources.PoiRemoteDataSource;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded but not enforced here, because get() never reuses an earlier
 * result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommonPoiRepositoryFactory implements Factory<PoiRepository> {
  public final RepositoryModule module;

  public final Provider<PoiLocalDataSource> poiLocalDataSourceProvider;

  public final Provider<PoiRemoteDataSource> poiRemoteDataSourceProvider;

  public RepositoryModule_ProvideCommonPoiRepositoryFactory(RepositoryModule module,
      Provider<PoiLocalDataSource> poiLocalDataSourceProvider,
      Provider<PoiRemoteDataSource> poiRemoteDataSourceProvider) {
    this.module = module;
    this.poiLocalDataSourceProvider = poiLocalDataSourceProvider;
    this.poiRemoteDataSourceProvider = poiRemoteDataSourceProvider;
  }

  @Override
  public PoiRepository get() {
    // The local source is obtained first, then the remote one, on every call.
    return provideCommonPoiRepository(module, poiLocalDataSourceProvider.get(), poiRemoteDataSourceProvider.get());
  }

  public static PoiRepository provideCommonPoiRepository(RepositoryModule instance,
      PoiLocalDataSource poiLocalDataSource, PoiRemoteDataSource poiRemoteDataSource) {
    // Callers that already hold the two sources can use this directly. A null repository causes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonPoiRepository(poiLocalDataSource, poiRemoteDataSource));
  }
}
