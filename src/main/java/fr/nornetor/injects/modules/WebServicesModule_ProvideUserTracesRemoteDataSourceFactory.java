/*
 * Supplies a UserTracesRemoteDataSource by resolving ClientOptions from its provider and passing
 * it to WebServicesModule.provideUserTracesRemoteDataSource. get() resolves the dependency when it
 * is called, not at construction, and the static method does the module call and the null check.
 * No instance is cached in this class.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.clients.ClientOptions;
import fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources.UserTracesRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideUserTracesRemoteDataSourceFactory implements Factory<UserTracesRemoteDataSource> {
  public final WebServicesModule module;

  public final Provider<ClientOptions> clientOptionsProvider;

  public WebServicesModule_ProvideUserTracesRemoteDataSourceFactory(WebServicesModule module,
      Provider<ClientOptions> clientOptionsProvider) {
    this.module = module;
    this.clientOptionsProvider = clientOptionsProvider;
  }

  @Override
  public UserTracesRemoteDataSource get() {
    return provideUserTracesRemoteDataSource(module, clientOptionsProvider.get());
  }

  public static UserTracesRemoteDataSource provideUserTracesRemoteDataSource(WebServicesModule instance,
      ClientOptions clientOptions) {
    // Throws a NullPointerException when the module returns null, rather than letting null be
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserTracesRemoteDataSource(clientOptions));
  }
}
