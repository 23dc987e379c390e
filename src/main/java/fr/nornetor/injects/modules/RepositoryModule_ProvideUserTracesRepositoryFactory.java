/*
 * Builds a UserTracesRepository from a ProfileUserTracesRemoteDataSource and a
 * ReverseGeocodingRemoteDataSource. get() fetches both from their providers and routes them, with
 * the held RepositoryModule, through the static provideUserTracesRepository. That method delegates
 * to the module and fails on a null result. Nothing is cached here, so every get() produces
 * whatever the module returns for that call.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSource;
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSource;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means none of the requested dependencies carries a qualifier. This
 * differs from the Context-based factories, which need an ApplicationContext.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserTracesRepositoryFactory implements Factory<UserTracesRepository> {
  public final RepositoryModule module;

  public final Provider<ProfileUserTracesRemoteDataSource> profileUserTracesRemoteDataSourceProvider;

  public final Provider<ReverseGeocodingRemoteDataSource> reverseGeocodingRemoteDataSourceProvider;

  public RepositoryModule_ProvideUserTracesRepositoryFactory(RepositoryModule module,
      Provider<ProfileUserTracesRemoteDataSource> profileUserTracesRemoteDataSourceProvider,
      Provider<ReverseGeocodingRemoteDataSource> reverseGeocodingRemoteDataSourceProvider) {
    this.module = module;
    this.profileUserTracesRemoteDataSourceProvider = profileUserTracesRemoteDataSourceProvider;
    this.reverseGeocodingRemoteDataSourceProvider = reverseGeocodingRemoteDataSourceProvider;
  }

  @Override
  public UserTracesRepository get() {
    // The profile data source is obtained before the reverse-geocoding one, because Java evaluates
    // arguments left to right.
    return provideUserTracesRepository(module, profileUserTracesRemoteDataSourceProvider.get(), reverseGeocodingRemoteDataSourceProvider.get());
  }

  public static UserTracesRepository provideUserTracesRepository(RepositoryModule instance,
      ProfileUserTracesRemoteDataSource profileUserTracesRemoteDataSource,
      ReverseGeocodingRemoteDataSource reverseGeocodingRemoteDataSource) {
    // The static form lets code that already holds both data sources get a checked repository
    // without constructing this factory. A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTracesRepository(profileUserTracesRemoteDataSource, reverseGeocodingRemoteDataSource));
  }
}
