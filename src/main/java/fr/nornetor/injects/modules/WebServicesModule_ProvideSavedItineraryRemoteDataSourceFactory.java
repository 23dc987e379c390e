/*
 * Supplies a SavedItineraryRemoteDataSource that WebServicesModule builds from ClientOptions and a
 * ReverseGeocodingRemoteDataSource. get() resolves both providers, options first, and hands them
 * to the static helper, which throws NullPointerException when the module returns null. No
 * qualifier is involved, as the empty QualifierMetadata shows.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSource;
import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideSavedItineraryRemoteDataSourceFactory implements Factory<SavedItineraryRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public final Provider<ReverseGeocodingRemoteDataSource> reverseGeocodingRemoteDataSourceProvider;

  public WebServicesModule_ProvideSavedItineraryRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider,
      Provider<ReverseGeocodingRemoteDataSource> reverseGeocodingRemoteDataSourceProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
    this.reverseGeocodingRemoteDataSourceProvider = reverseGeocodingRemoteDataSourceProvider;
  }

  @Override
  public SavedItineraryRemoteDataSource get() {
    // Each call asks both providers again and builds a new data source; nothing is kept between
    // calls, so any sharing depends on how this factory is wrapped.
    return provideSavedItineraryRemoteDataSource(module, clientOptionsProvider.get(), reverseGeocodingRemoteDataSourceProvider.get());
  }

  /**
   * Usable directly when both dependencies are already at hand, bypassing the providers and their
   * call order.
   */
  public static SavedItineraryRemoteDataSource provideSavedItineraryRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions,
      ReverseGeocodingRemoteDataSource reverseGeocodingRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItineraryRemoteDataSource(clientOptions, reverseGeocodingRemoteDataSource));
  }
}
