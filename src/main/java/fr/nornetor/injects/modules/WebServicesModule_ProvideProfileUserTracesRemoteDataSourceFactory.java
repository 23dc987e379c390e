/*
 * Supplies a ProfileUserTracesRemoteDataSource to Dagger. get() pulls a ClientOptions from its
 * provider and hands it, with the stored module, to the static helper. The helper calls the
 * module's provide method and rejects a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSource;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded as metadata, and the empty qualifier list means the
 * ClientOptions input is unqualified. Nothing here caches, so each get() asks the module for a
 * fresh instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideProfileUserTracesRemoteDataSourceFactory implements Factory<ProfileUserTracesRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideProfileUserTracesRemoteDataSourceFactory(
      WebServicesModule module, Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public ProfileUserTracesRemoteDataSource get() {
    return provideProfileUserTracesRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static ProfileUserTracesRemoteDataSource provideProfileUserTracesRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileUserTracesRemoteDataSource(clientOptions));
  }
}
