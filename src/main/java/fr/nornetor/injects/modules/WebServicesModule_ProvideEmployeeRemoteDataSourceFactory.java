/*
 * Supplies the singleton-scoped EmployeeRemoteDataSource. It pulls ClientOptions from a provider
 * on each get() and passes it, with the module, to a static helper that calls the module and
 * null-checks the result. No built instance is retained here.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.companies.repositories.remotedatasources.EmployeeRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebServicesModule_ProvideEmployeeRemoteDataSourceFactory implements Factory<EmployeeRemoteDataSource> {
  public final WebServicesModule module;

  /**
   * Queried per get(), never in the constructor, so this factory can be wired before ClientOptions
   * exists.
   */
  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideEmployeeRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public EmployeeRemoteDataSource get() {
    // One ClientOptions lookup and one module call per invocation.
    return provideEmployeeRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static EmployeeRemoteDataSource provideEmployeeRemoteDataSource(WebServicesModule instance,
      ClientOptions clientOptions) {
    // Callable without a factory instance. It throws a NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeRemoteDataSource(clientOptions));
  }
}
