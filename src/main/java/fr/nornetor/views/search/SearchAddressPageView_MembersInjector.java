/*
 * Dagger's generated members injector sets the dependencies of an already built
 * SearchAddressPageView. It holds one Provider per dependency, all given at construction.
 * injectMembers asks each provider for a value and hands it to the instance. The bus and toast
 * manager go through the base layout's injector, and the other seven go through this class's
 * static helpers, which call the view's public setters. The helpers are public and static, so each
 * can be called without an instance of this injector.
 */
package fr.nornetor.views.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource;
import fr.nornetor.core.userplaces.repositories.UserPlaceRepository;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.remote.RemoteUserPlaceDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorNavigationMapView;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
public final class SearchAddressPageView_MembersInjector implements MembersInjector<SearchAddressPageView> {
  /**
   * Providers are kept rather than resolved values, so every injectMembers call makes a fresh
   * get() on each one. Whether that yields a shared or new object depends on the provider's
   * binding.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<UserPlaceRepository> userPlaceRepositoryProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  public final Provider<LocalSearchHistoryDataSource> localSearchHistoryDataSourceProvider;

  public final Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider;

  public final Provider<NornetorNavigationMapView> mainMapViewProvider;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * The constructor only stores the nine providers and resolves none of them, so nothing is
   * created until injectMembers runs.
   */
  public SearchAddressPageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<UserPlaceRepository> userPlaceRepositoryProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider,
      Provider<LocalSearchHistoryDataSource> localSearchHistoryDataSourceProvider,
      Provider<RemoteUserPlaceDataSource> remoteUserPlaceDataSourceProvider,
      Provider<NornetorNavigationMapView> mainMapViewProvider, Provider<OkHttpClient> clientProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.userPlaceRepositoryProvider = userPlaceRepositoryProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
    this.localSearchHistoryDataSourceProvider = localSearchHistoryDataSourceProvider;
    this.remoteUserPlaceDataSourceProvider = remoteUserPlaceDataSourceProvider;
    this.mainMapViewProvider = mainMapViewProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * The members declared by the base layout are set before the page's own setters. Within one call
   * each provider's get() is invoked exactly once, in field order.
   */
  @Override
  public void injectMembers(SearchAddressPageView instance) {
    // The bus and toast manager are members of the base constraint layout, so their injection is
    // delegated to that class's generated static methods instead of being repeated here.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectSetGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectSetUserPlaceRepository(instance, userPlaceRepositoryProvider.get());
    injectSetLocalUserPlaceDataSource(instance, localUserPlaceDataSourceProvider.get());
    injectSetLocalSearchHistoryDataSource(instance, localSearchHistoryDataSourceProvider.get());
    injectSetRemoteUserPlaceDataSource(instance, remoteUserPlaceDataSourceProvider.get());
    injectSetMainMapView(instance, mainMapViewProvider.get());
    injectSetClient(instance, clientProvider.get());
  }

  /**
   * This and the other helpers below do setter injection: they call the view's setter rather than
   * writing a field, so any logic inside the setter runs during injection.
   */
  public static void injectSetGeoLocationManager(SearchAddressPageView instance,
      GeoLocationManager geoLocationManager) {
    instance.setGeoLocationManager(geoLocationManager);
  }

  public static void injectSetUserPlaceRepository(SearchAddressPageView instance,
      UserPlaceRepository userPlaceRepository) {
    instance.setUserPlaceRepository(userPlaceRepository);
  }

  public static void injectSetLocalUserPlaceDataSource(SearchAddressPageView instance,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    instance.setLocalUserPlaceDataSource(localUserPlaceDataSource);
  }

  public static void injectSetLocalSearchHistoryDataSource(SearchAddressPageView instance,
      LocalSearchHistoryDataSource localSearchHistoryDataSource) {
    instance.setLocalSearchHistoryDataSource(localSearchHistoryDataSource);
  }

  public static void injectSetRemoteUserPlaceDataSource(SearchAddressPageView instance,
      RemoteUserPlaceDataSource remoteUserPlaceDataSource) {
    instance.setRemoteUserPlaceDataSource(remoteUserPlaceDataSource);
  }

  public static void injectSetMainMapView(SearchAddressPageView instance,
      NornetorNavigationMapView mainMapView) {
    instance.setMainMapView(mainMapView);
  }

  /**
   * The HTTP client is the last dependency set, so by the time setClient runs, every other member
   * listed above has already been assigned.
   */
  public static void injectSetClient(SearchAddressPageView instance, OkHttpClient client) {
    instance.setClient(client);
  }
}
