/*
 * Supplies a JerseyRemoteDataSource to the injection graph: get() fetches a ClientOptions from its
 * provider and passes it, together with the stored module, to the static helper, which calls the
 * module's provideJerseyRemoteDataSource and refuses a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.community.repositories.remotedatasources.JerseyRemoteDataSource;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata; get() holds no instance of its own, so having
 * one shared data source depends on the component caching this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideJerseyRemoteDataSourceFactory implements Factory<JerseyRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideJerseyRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public JerseyRemoteDataSource get() {
    return provideJerseyRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static JerseyRemoteDataSource provideJerseyRemoteDataSource(WebServicesModule instance,
      ClientOptions clientOptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideJerseyRemoteDataSource(clientOptions));
  }
}
