/*
 * Supplies a PoiRemoteDataSource: get() obtains a ClientOptions from its provider and the static
 * helper passes it to the module's providePoiRemoteDataSource, rejecting a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.pois.repositories.remotedatasources.PoiRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvidePoiRemoteDataSourceFactory implements Factory<PoiRemoteDataSource> {
  public final WebServicesModule module;

  // Resolved afresh on each get(), so the options handed to the module are those the provider
  // returns at that moment.
  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvidePoiRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public PoiRemoteDataSource get() {
    return providePoiRemoteDataSource(module, clientOptionsProvider.get());
  }

  // Static so the module method can be called with ClientOptions already in hand, without a
  // factory instance.
  public static PoiRemoteDataSource providePoiRemoteDataSource(WebServicesModule instance,
      ClientOptions clientOptions) {
    return Preconditions.checkNotNullFromProvides(instance.providePoiRemoteDataSource(clientOptions));
  }
}
