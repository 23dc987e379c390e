/*
 * Supplies the AddressAutocompleteRemoteDataSource by handing ClientOptions to
 * WebServicesModule.provideAddressAutocompleteRemoteDataSource. get() resolves the options from
 * their provider, then the static helper calls the module and throws NullPointerException on a
 * null result. Nothing is cached here, so each call builds a new data source.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.address.repositories.remotedatasources.AddressAutocompleteRemoteDataSource;
import fr.telronex.nornetor.data.common.clients.ClientOptions;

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
public final class WebServicesModule_ProvideAddressAutocompleteRemoteDataSourceFactory implements Factory<AddressAutocompleteRemoteDataSource> {
  public final WebServicesModule module;

  // The same ClientOptions type feeds the bike station and Garmin remote data source factories, so
  // the options that configure this data source are shared with those.
  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideAddressAutocompleteRemoteDataSourceFactory(
      WebServicesModule module, Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public AddressAutocompleteRemoteDataSource get() {
    return provideAddressAutocompleteRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static AddressAutocompleteRemoteDataSource provideAddressAutocompleteRemoteDataSource(
      WebServicesModule instance, ClientOptions clientOptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressAutocompleteRemoteDataSource(clientOptions));
  }
}
