/*
 * Creates a DeepLinkManager from an application Context, a GeoLocationManager, an
 * AccountRepository, an ItineraryClient, a remote geocoding data source and a local user place
 * data source. get() pulls each value from its provider in declaration order and forwards them
 * through the static provideDeepLinkManager to the ManagerModule method of the same name. That
 * helper rejects a null result, and the factory caches nothing, so each get() yields whatever the
 * module returns on that call.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteGeocodingDataSource;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.services.deeplink.DeepLinkManager;

import javax.inject.Provider;

/**
 * Records Singleton scope and the ApplicationContext qualifier as metadata; neither changes what
 * get() does.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideDeepLinkManagerFactory implements Factory<DeepLinkManager> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  /**
   * Source of the GeoLocationManager that reaches the module as its locationManager argument.
   */
  public final Provider<GeoLocationManager> locationManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<ItineraryClient> itineraryClientProvider;

  public final Provider<RemoteGeocodingDataSource> remoteGeocodingDataSourceProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  /**
   * Only assigns fields; no provider is touched until get() is invoked.
   */
  public ManagerModule_ProvideDeepLinkManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<GeoLocationManager> locationManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ItineraryClient> itineraryClientProvider,
      Provider<RemoteGeocodingDataSource> remoteGeocodingDataSourceProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.itineraryClientProvider = itineraryClientProvider;
    this.remoteGeocodingDataSourceProvider = remoteGeocodingDataSourceProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
  }

  @Override
  public DeepLinkManager get() {
    // The six provider calls run left to right before the module method, so every dependency is
    // resolved even when the module uses only some of them.
    return provideDeepLinkManager(module, contextProvider.get(), locationManagerProvider.get(), accountRepositoryProvider.get(), itineraryClientProvider.get(), remoteGeocodingDataSourceProvider.get(), localUserPlaceDataSourceProvider.get());
  }

  /**
   * Lets callers supply resolved values directly; the argument order must stay in step with
   * ManagerModule.provideDeepLinkManager.
   */
  public static DeepLinkManager provideDeepLinkManager(ManagerModule instance, Context context,
      GeoLocationManager locationManager, AccountRepository accountRepository,
      ItineraryClient itineraryClient, RemoteGeocodingDataSource remoteGeocodingDataSource,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    // Fails with a NullPointerException rather than handing a null DeepLinkManager to an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkManager(context, locationManager, accountRepository, itineraryClient, remoteGeocodingDataSource, localUserPlaceDataSource));
  }
}
