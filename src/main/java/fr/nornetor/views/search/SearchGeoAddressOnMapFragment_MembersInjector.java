/*
 * Fills the search fragment's injected fields from one provider per dependency. injectMembers
 * calls get() on each provider once per injection and assigns the result: bus and toast manager go
 * through the base fragment's injector, and the other five go through this class's static helpers.
 * The helpers write fields directly, so they require package access to those fields and can be
 * called alone.
 */
package fr.nornetor.views.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorMapView;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchGeoAddressOnMapFragment_MembersInjector implements MembersInjector<SearchGeoAddressOnMapFragment> {
  // Each provider is asked for a value only inside injectMembers, so scoping rules decide whether
  // every call yields a new instance or a shared one.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<NornetorMapView> mapViewProvider;

  public final Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider;

  public final Provider<GeoLocationManager> locationManagerProvider;

  public final Provider<LocalBikeStationDataSource> bssRepositoryProvider;

  // Providers are only stored here; nothing is resolved until injectMembers runs.
  public SearchGeoAddressOnMapFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<OkHttpClient> clientProvider,
      Provider<NornetorMapView> mapViewProvider,
      Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider,
      Provider<GeoLocationManager> locationManagerProvider,
      Provider<LocalBikeStationDataSource> bssRepositoryProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.clientProvider = clientProvider;
    this.mapViewProvider = mapViewProvider;
    this.remoteReverseGeocodingDataSourceProvider = remoteReverseGeocodingDataSourceProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.bssRepositoryProvider = bssRepositoryProvider;
  }

  @Override
  public void injectMembers(SearchGeoAddressOnMapFragment searchGeoAddressOnMapFragment) {
    // Base-class fields are filled first, so they are set before any field declared on the search
    // fragment.
    BaseFragment_MembersInjector.injectBus(searchGeoAddressOnMapFragment, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(searchGeoAddressOnMapFragment, toastManagerProvider.get());
    // Fields are assigned in this fixed order; a provider that throws leaves the later fields
    // unset.
    injectClient(searchGeoAddressOnMapFragment, clientProvider.get());
    injectMapView(searchGeoAddressOnMapFragment, mapViewProvider.get());
    injectRemoteReverseGeocodingDataSource(searchGeoAddressOnMapFragment, remoteReverseGeocodingDataSourceProvider.get());
    injectLocationManager(searchGeoAddressOnMapFragment, locationManagerProvider.get());
    injectBssRepository(searchGeoAddressOnMapFragment, bssRepositoryProvider.get());
  }

  // The annotation records the fully qualified field this helper writes, linking it to the field's
  // declaration.
  @InjectedFieldSignature("fr.nornetor.views.search.SearchGeoAddressOnMapFragment.client")
  public static void injectClient(SearchGeoAddressOnMapFragment instance, OkHttpClient client) {
    // Plain field assignment: a null from the provider is stored as is.
    instance.client = client;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchGeoAddressOnMapFragment.mapView")
  public static void injectMapView(SearchGeoAddressOnMapFragment instance, NornetorMapView mapView) {
    instance.mapView = mapView;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchGeoAddressOnMapFragment.remoteReverseGeocodingDataSource")
  public static void injectRemoteReverseGeocodingDataSource(
      SearchGeoAddressOnMapFragment instance,
      RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource) {
    instance.remoteReverseGeocodingDataSource = remoteReverseGeocodingDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchGeoAddressOnMapFragment.locationManager")
  public static void injectLocationManager(SearchGeoAddressOnMapFragment instance,
      GeoLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchGeoAddressOnMapFragment.bssRepository")
  public static void injectBssRepository(SearchGeoAddressOnMapFragment instance,
      LocalBikeStationDataSource bssRepository) {
    // Last assignment; once it returns, all seven fields on the instance have been written.
    instance.bssRepository = bssRepository;
  }
}
