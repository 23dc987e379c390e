/*
 * Supplies the RemoteRideSetDataSource binding. get() resolves the application context, event bus,
 * Retrofit adapter and LocalRideSetDataSource. provideRideSetClient then passes them, with the
 * module instance, to the module method and rejects null. Each get() repeats the whole chain,
 * since the factory stores only providers.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideSetDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The application context qualifier is on the Context dependency, and the singleton scope is
 * metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideRideSetClientFactory implements Factory<RemoteRideSetDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<LocalRideSetDataSource> localRideSetDataSourceProvider;

  /**
   * The constructor only stores the module and providers, and resolution waits for get().
   */
  public WebServicesModule_ProvideRideSetClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<LocalRideSetDataSource> localRideSetDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.localRideSetDataSourceProvider = localRideSetDataSourceProvider;
  }

  @Override
  public RemoteRideSetDataSource get() {
    // The local ride-set source is requested last, after the Retrofit adapter, following the
    // parameter order.
    return provideRideSetClient(module, contextProvider.get(), busProvider.get(), restAdapterProvider.get(), localRideSetDataSourceProvider.get());
  }

  public static RemoteRideSetDataSource provideRideSetClient(WebServicesModule instance,
      Context context, AppBus bus, Retrofit restAdapter,
      LocalRideSetDataSource localRideSetDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRideSetClient(context, bus, restAdapter, localRideSetDataSource));
  }
}
