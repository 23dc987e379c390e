/*
 * Supplies a SavedItineraryRepository built by
 * RepositoryModule.provideSavedItineraryRepositoryCommonLib from a remote and a local
 * saved-itinerary data source. Both providers are fixed at construction. get() resolves them and
 * passes them, with the module, to the static helper, which calls the module and rejects a null
 * result. Every get() builds a new repository, since this class stores no instance.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRepository;
import fr.telronex.nornetor.data.savedItineraries.repositories.localdatasources.SavedItineraryLocalDataSource;
import fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources.SavedItineraryRemoteDataSource;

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
public final class RepositoryModule_ProvideSavedItineraryRepositoryCommonLibFactory implements Factory<SavedItineraryRepository> {
  public final RepositoryModule module;

  public final Provider<SavedItineraryRemoteDataSource> savedItineraryRemoteDataSourceProvider;

  public final Provider<SavedItineraryLocalDataSource> savedItineraryLocalDataSourceProvider;

  public RepositoryModule_ProvideSavedItineraryRepositoryCommonLibFactory(RepositoryModule module,
      Provider<SavedItineraryRemoteDataSource> savedItineraryRemoteDataSourceProvider,
      Provider<SavedItineraryLocalDataSource> savedItineraryLocalDataSourceProvider) {
    this.module = module;
    this.savedItineraryRemoteDataSourceProvider = savedItineraryRemoteDataSourceProvider;
    this.savedItineraryLocalDataSourceProvider = savedItineraryLocalDataSourceProvider;
  }

  @Override
  public SavedItineraryRepository get() {
    // Java evaluates arguments left to right, so the remote data source is resolved before the
    // local one; if the remote provider throws, the local provider is never asked and the module
    // method never runs.
    return provideSavedItineraryRepositoryCommonLib(module, savedItineraryRemoteDataSourceProvider.get(), savedItineraryLocalDataSourceProvider.get());
  }

  // Static so that a caller already holding both data sources can build the repository without
  // creating this factory; the arguments go to the module unchanged, remote first.
  public static SavedItineraryRepository provideSavedItineraryRepositoryCommonLib(
      RepositoryModule instance, SavedItineraryRemoteDataSource savedItineraryRemoteDataSource,
      SavedItineraryLocalDataSource savedItineraryLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItineraryRepositoryCommonLib(savedItineraryRemoteDataSource, savedItineraryLocalDataSource));
  }
}
