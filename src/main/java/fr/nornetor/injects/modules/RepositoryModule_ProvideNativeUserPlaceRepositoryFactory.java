/*
 * Supplies a NativeUserPlaceRepository by giving a LocalUserPlaceDataSource to
 * RepositoryModule.provideNativeUserPlaceRepository. get() resolves the data source and calls the
 * static method, which applies the null check. Because the factory keeps no instance, every get()
 * call reaches the module method again.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.telronex.nornetor.data.userPlace.repositories.NativeUserPlaceRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideNativeUserPlaceRepositoryFactory implements Factory<NativeUserPlaceRepository> {
  public final RepositoryModule module;

  // This is the only dependency, and it is read on each get() call.
  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  public RepositoryModule_ProvideNativeUserPlaceRepositoryFactory(RepositoryModule module,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider) {
    this.module = module;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
  }

  @Override
  public NativeUserPlaceRepository get() {
    return provideNativeUserPlaceRepository(module, localUserPlaceDataSourceProvider.get());
  }

  public static NativeUserPlaceRepository provideNativeUserPlaceRepository(RepositoryModule instance,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    // Throws NullPointerException rather than returning null if the module produces no repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeUserPlaceRepository(localUserPlaceDataSource));
  }
}
