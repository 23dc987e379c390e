/*
 * Assigns the dependencies of a MapMainSlidingBikeStationView. It holds one Provider per
 * dependency, and injectMembers takes a value from each and writes it into the instance. The bus
 * and toast manager go through BaseFrameLayout_MembersInjector, and the remaining six go through
 * static setters that write the fields directly. get is called on each provider per injection, so
 * whether two views share an instance depends on how that provider is bound.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapMainSlidingBikeStationView_MembersInjector implements MembersInjector<MapMainSlidingBikeStationView> {
  // Supplies the event bus that the panel's action callbacks post on.
  public final Provider<AppBus> busProvider;

  // Supplies the toast manager used to report favorite add or remove failures.
  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider;

  public final Provider<RemoteUserBikeStationDataSource> remoteUserBikeStationDataSourceProvider;

  // Supplies the provider lookup stored in the bssProviderRepository field.
  public final Provider<LocalBikeStationProviderDataSource> bssProviderRepositoryProvider;

  public final Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider;

  // Only stores the providers; nothing is resolved until injectMembers.
  public MapMainSlidingBikeStationView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider,
      Provider<RemoteUserBikeStationDataSource> remoteUserBikeStationDataSourceProvider,
      Provider<LocalBikeStationProviderDataSource> bssProviderRepositoryProvider,
      Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localUserBikeStationDataSourceProvider = localUserBikeStationDataSourceProvider;
    this.remoteUserBikeStationDataSourceProvider = remoteUserBikeStationDataSourceProvider;
    this.bssProviderRepositoryProvider = bssProviderRepositoryProvider;
    this.remoteBikeStationDataSourceProvider = remoteBikeStationDataSourceProvider;
  }

  // Must run before anything reads these fields, such as init reached through onViewChanged.
  @Override
  public void injectMembers(MapMainSlidingBikeStationView instance) {
    // The bus and toast manager are fields of the base layout, so its own injector sets them.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalUserBikeStationDataSource(instance, localUserBikeStationDataSourceProvider.get());
    injectRemoteUserBikeStationDataSource(instance, remoteUserBikeStationDataSourceProvider.get());
    injectBssProviderRepository(instance, bssProviderRepositoryProvider.get());
    injectRemoteBikeStationDataSource(instance, remoteBikeStationDataSourceProvider.get());
  }

  // Static and taking the target explicitly, so one field can be set without an injector instance;
  // the annotation names the field written.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingBikeStationView.accountRepository")
  public static void injectAccountRepository(MapMainSlidingBikeStationView instance,
      AccountRepository accountRepository) {
    // Writes the value unchecked, so a null from the provider is stored as is; the setters below
    // behave the same way.
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingBikeStationView.geoLocationManager")
  public static void injectGeoLocationManager(MapMainSlidingBikeStationView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingBikeStationView.localUserBikeStationDataSource")
  public static void injectLocalUserBikeStationDataSource(MapMainSlidingBikeStationView instance,
      LocalUserBikeStationDataSource localUserBikeStationDataSource) {
    instance.localUserBikeStationDataSource = localUserBikeStationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingBikeStationView.remoteUserBikeStationDataSource")
  public static void injectRemoteUserBikeStationDataSource(MapMainSlidingBikeStationView instance,
      RemoteUserBikeStationDataSource remoteUserBikeStationDataSource) {
    instance.remoteUserBikeStationDataSource = remoteUserBikeStationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingBikeStationView.bssProviderRepository")
  public static void injectBssProviderRepository(MapMainSlidingBikeStationView instance,
      LocalBikeStationProviderDataSource bssProviderRepository) {
    instance.bssProviderRepository = bssProviderRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingBikeStationView.remoteBikeStationDataSource")
  public static void injectRemoteBikeStationDataSource(MapMainSlidingBikeStationView instance,
      RemoteBikeStationDataSource remoteBikeStationDataSource) {
    instance.remoteBikeStationDataSource = remoteBikeStationDataSource;
  }
}
