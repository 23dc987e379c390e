/*
 * Supplies a RemoteBikeParkingDataSource from the module's provideParkingsClient, which takes an
 * application Context, the AppBus, a Retrofit instance and a LocalBikeParkingDataSource. get()
 * resolves these four providers in argument order and hands the results with the stored module to
 * the static helper, which throws if the module returns null.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource;
import fr.nornetor.core.parkings.repositories.datasources.remote.RemoteBikeParkingDataSource;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvideParkingsClientFactory implements Factory<RemoteBikeParkingDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AppBus> busProvider;

  public final Provider<Retrofit> restAdapterProvider;

  // The local parking data source is handed to the module together with the remote inputs, so
  // building the remote source also resolves the local one on each get().
  public final Provider<LocalBikeParkingDataSource> localBikeParkingDataSourceProvider;

  public WebServicesModule_ProvideParkingsClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<AppBus> busProvider,
      Provider<Retrofit> restAdapterProvider,
      Provider<LocalBikeParkingDataSource> localBikeParkingDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.localBikeParkingDataSourceProvider = localBikeParkingDataSourceProvider;
  }

  @Override
  public RemoteBikeParkingDataSource get() {
    return provideParkingsClient(module, contextProvider.get(), busProvider.get(), restAdapterProvider.get(), localBikeParkingDataSourceProvider.get());
  }

  // Static so component code can invoke the module directly with already resolved dependencies,
  // bypassing the Provider fields.
  public static RemoteBikeParkingDataSource provideParkingsClient(WebServicesModule instance,
      Context context, AppBus bus, Retrofit restAdapter,
      LocalBikeParkingDataSource localBikeParkingDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideParkingsClient(context, bus, restAdapter, localBikeParkingDataSource));
  }
}
