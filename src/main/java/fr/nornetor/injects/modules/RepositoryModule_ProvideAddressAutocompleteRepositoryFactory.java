/*
 * Supplies an AddressAutocompleteRepository for dependency injection by resolving its remote data
 * source at get() time and passing it to RepositoryModule.provideAddressAutocompleteRepository
 * through the static helper. The helper rejects a null result. Because get() holds no state, each
 * call reaches the module again, and keeping one instance depends on whatever wraps this factory.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.address.repositories.AddressAutocompleteRepository;
import fr.telronex.nornetor.data.address.repositories.remotedatasources.AddressAutocompleteRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAddressAutocompleteRepositoryFactory implements Factory<AddressAutocompleteRepository> {
  public final RepositoryModule module;

  /**
   * Only remote data is wired in, so this repository takes no local data source.
   */
  public final Provider<AddressAutocompleteRemoteDataSource> addressAutocompleteRemoteDataSourceProvider;

  public RepositoryModule_ProvideAddressAutocompleteRepositoryFactory(RepositoryModule module,
      Provider<AddressAutocompleteRemoteDataSource> addressAutocompleteRemoteDataSourceProvider) {
    this.module = module;
    this.addressAutocompleteRemoteDataSourceProvider = addressAutocompleteRemoteDataSourceProvider;
  }

  @Override
  public AddressAutocompleteRepository get() {
    return provideAddressAutocompleteRepository(module, addressAutocompleteRemoteDataSourceProvider.get());
  }

  public static AddressAutocompleteRepository provideAddressAutocompleteRepository(
      RepositoryModule instance,
      AddressAutocompleteRemoteDataSource addressAutocompleteRemoteDataSource) {
    // Throws a NullPointerException when the module returns null, so the injected repository is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressAutocompleteRepository(addressAutocompleteRemoteDataSource));
  }
}
