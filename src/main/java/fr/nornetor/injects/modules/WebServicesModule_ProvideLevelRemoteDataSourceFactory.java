/*
 * Supplies a LevelRemoteDataSource: get() pulls a ClientOptions from its provider and the static
 * helper hands it to the module's provideLevelRemoteDataSource, checking that the module returned
 * a non-null value.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.LevelRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideLevelRemoteDataSourceFactory implements Factory<LevelRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideLevelRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public LevelRemoteDataSource get() {
    // Each call asks the module again, so any reuse of one data source comes from the singleton
    // scoping applied outside this factory.
    return provideLevelRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static LevelRemoteDataSource provideLevelRemoteDataSource(WebServicesModule instance,
      ClientOptions clientOptions) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLevelRemoteDataSource(clientOptions));
  }
}
