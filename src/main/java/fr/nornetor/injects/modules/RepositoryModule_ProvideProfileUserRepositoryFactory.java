/*
 * Builds the ProfileUserRepository binding from a remote and a local profile data source. Each is
 * taken from its provider on every get() and both are passed to the module. Its qualifier metadata
 * is empty, so neither input is qualified, and it needs no Context or preferences.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.profile.repositories.ProfileUserRepository;
import fr.telronex.nornetor.data.profile.repositories.localdatasources.ProfileUserLocalDataSource;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserRemoteDataSource;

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
public final class RepositoryModule_ProvideProfileUserRepositoryFactory implements Factory<ProfileUserRepository> {
  public final RepositoryModule module;

  // Resolved first in get(); if it throws, the local provider is never asked.
  public final Provider<ProfileUserRemoteDataSource> profileUserRemoteDataSourceProvider;

  public final Provider<ProfileUserLocalDataSource> profileUserLocalDataSourceProvider;

  public RepositoryModule_ProvideProfileUserRepositoryFactory(RepositoryModule module,
      Provider<ProfileUserRemoteDataSource> profileUserRemoteDataSourceProvider,
      Provider<ProfileUserLocalDataSource> profileUserLocalDataSourceProvider) {
    // The module reference is kept for the static call; a null module would fail with
    // NullPointerException there, not here.
    this.module = module;
    this.profileUserRemoteDataSourceProvider = profileUserRemoteDataSourceProvider;
    this.profileUserLocalDataSourceProvider = profileUserLocalDataSourceProvider;
  }

  @Override
  public ProfileUserRepository get() {
    return provideProfileUserRepository(module, profileUserRemoteDataSourceProvider.get(), profileUserLocalDataSourceProvider.get());
  }

  public static ProfileUserRepository provideProfileUserRepository(RepositoryModule instance,
      ProfileUserRemoteDataSource profileUserRemoteDataSource,
      ProfileUserLocalDataSource profileUserLocalDataSource) {
    // Rejects a null repository from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileUserRepository(profileUserRemoteDataSource, profileUserLocalDataSource));
  }
}
