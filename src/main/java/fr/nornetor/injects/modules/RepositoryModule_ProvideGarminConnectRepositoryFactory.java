/*
 * Supplies a GarminConnectRepository by handing a GarminConnectRemoteDataSource to
 * RepositoryModule.provideGarminConnectRepository. get() first resolves the data source from its
 * provider, then calls the static helper, which runs the module method and rejects a null result.
 * No instance is kept here, so each get() call builds a new repository; the Singleton scope named
 * in the annotation is not applied by this class.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.garminconnect.repositories.GarminConnectRepository;
import fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources.GarminConnectRemoteDataSource;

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
public final class RepositoryModule_ProvideGarminConnectRepositoryFactory implements Factory<GarminConnectRepository> {
  public final RepositoryModule module;

  public final Provider<GarminConnectRemoteDataSource> garminConnectRemoteDataSourceProvider;

  public RepositoryModule_ProvideGarminConnectRepositoryFactory(RepositoryModule module,
      Provider<GarminConnectRemoteDataSource> garminConnectRemoteDataSourceProvider) {
    this.module = module;
    this.garminConnectRemoteDataSourceProvider = garminConnectRemoteDataSourceProvider;
  }

  @Override
  public GarminConnectRepository get() {
    return provideGarminConnectRepository(module, garminConnectRemoteDataSourceProvider.get());
  }

  public static GarminConnectRepository provideGarminConnectRepository(RepositoryModule instance,
      GarminConnectRemoteDataSource garminConnectRemoteDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of this helper never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideGarminConnectRepository(garminConnectRemoteDataSource));
  }
}
