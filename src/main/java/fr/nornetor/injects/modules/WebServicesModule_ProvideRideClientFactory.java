/*
 * Supplies the RemoteRideDataSource binding. get() resolves six inputs in order: application
 * context, event bus, Retrofit adapter, the local ride and ride theme data sources, and a
 * RemoteSavedItineraryDataSource. It passes them with the stored module to provideRideClient,
 * which delegates to the module method and rejects null. No AccountRepository is requested for
 * this client.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The ApplicationContext qualifier refers to the Context input only, and the singleton scope is
 * recorded rather than applied here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideRideClientFactory implements Factory<RemoteRideDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<Retrofit> restAdapterProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider;

  /**
   * This remote client itself depends on another remote data source, which is resolved through its
   * own provider each time get() runs.
   */
  public final Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider;

  /**
   * Stores the providers without calling them, so none of the six dependencies is created at
   * construction.
   */
  public WebServicesModule_ProvideRideClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider,
      Provider<RemoteSavedItineraryDataSource> remoteSavedItineraryDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.localRideThemeDataSourceProvider = localRideThemeDataSourceProvider;
    this.remoteSavedItineraryDataSourceProvider = remoteSavedItineraryDataSourceProvider;
  }

  @Override
  public RemoteRideDataSource get() {
    // Arguments are evaluated left to right, so the saved-itinerary source is resolved last. A
    // failure in any provider stops the call before the module runs.
    return provideRideClient(module, contextProvider.get(), busProvider.get(), restAdapterProvider.get(), localRideDataSourceProvider.get(), localRideThemeDataSourceProvider.get(), remoteSavedItineraryDataSourceProvider.get());
  }

  public static RemoteRideDataSource provideRideClient(WebServicesModule instance, Context context,
      AppBus bus, Retrofit restAdapter, LocalRideDataSource localRideDataSource,
      LocalRideThemeDataSource localRideThemeDataSource,
      RemoteSavedItineraryDataSource remoteSavedItineraryDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRideClient(context, bus, restAdapter, localRideDataSource, localRideThemeDataSource, remoteSavedItineraryDataSource));
  }
}
