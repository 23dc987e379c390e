/*
 * Supplies a ReverseGeocodingRemoteDataSource. get() takes one ClientOptions from its provider and
 * has the module build the data source from it, failing if the module returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSource;
import fr.telronex.nornetor.data.common.clients.ClientOptions;

import javax.inject.Provider;

/**
 * The empty qualifier list means the ClientOptions input is unqualified, and the scope here is
 * metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideReverseGeocodingRemoteDataSourceFactory implements Factory<ReverseGeocodingRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideReverseGeocodingRemoteDataSourceFactory(
      WebServicesModule module, Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public ReverseGeocodingRemoteDataSource get() {
    // A new ClientOptions is requested and the module is called on every get(), since this factory
    // stores no result.
    return provideReverseGeocodingRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static ReverseGeocodingRemoteDataSource provideReverseGeocodingRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReverseGeocodingRemoteDataSource(clientOptions));
  }
}
