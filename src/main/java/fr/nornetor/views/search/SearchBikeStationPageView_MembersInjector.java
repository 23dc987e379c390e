/*
 * Fills the injected fields of a SearchBikeStationPageView for Dagger. The constructor keeps one
 * Provider per dependency. injectMembers() takes one value from each provider and hands it to a
 * static setter: BaseConstraintLayout_MembersInjector sets the bus and toast manager, and this
 * class's own setters set the other nine fields. Each static setter assigns a single field
 * directly, so other injectors can reuse them without holding providers.
 */
package fr.nornetor.views.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.bikestations.repositories.BikeStationRepository;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteBikeStationDataSource;
import fr.nornetor.core.bikestations.repositories.datasources.remote.RemoteUserBikeStationDataSource;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorNavigationMapView;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchBikeStationPageView_MembersInjector implements MembersInjector<SearchBikeStationPageView> {
  // Source of the bus; like every provider here, its get() is called once per injectMembers()
  // call, so whether views share one instance depends on how the binding is scoped.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<BikeStationRepository> bikeStationRepositoryProvider;

  public final Provider<LocalBikeStationDataSource> localBikeStationDataSourceProvider;

  public final Provider<LocalBikeStationProviderDataSource> localBikeStationProviderDataSourceProvider;

  public final Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider;

  public final Provider<LocalSearchHistoryDataSource> localSearchHistoryDataSourceProvider;

  public final Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider;

  public final Provider<RemoteUserBikeStationDataSource> remoteUserBikeStationDataSourceProvider;

  // Supplies the map view that is assigned to the page's mainMapView field.
  public final Provider<NornetorNavigationMapView> mainMapViewProvider;

  // Stores the providers as given without calling them; no dependency is obtained until
  // injectMembers() runs.
  public SearchBikeStationPageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<BikeStationRepository> bikeStationRepositoryProvider,
      Provider<LocalBikeStationDataSource> localBikeStationDataSourceProvider,
      Provider<LocalBikeStationProviderDataSource> localBikeStationProviderDataSourceProvider,
      Provider<LocalUserBikeStationDataSource> localUserBikeStationDataSourceProvider,
      Provider<LocalSearchHistoryDataSource> localSearchHistoryDataSourceProvider,
      Provider<RemoteBikeStationDataSource> remoteBikeStationDataSourceProvider,
      Provider<RemoteUserBikeStationDataSource> remoteUserBikeStationDataSourceProvider,
      Provider<NornetorNavigationMapView> mainMapViewProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.bikeStationRepositoryProvider = bikeStationRepositoryProvider;
    this.localBikeStationDataSourceProvider = localBikeStationDataSourceProvider;
    this.localBikeStationProviderDataSourceProvider = localBikeStationProviderDataSourceProvider;
    this.localUserBikeStationDataSourceProvider = localUserBikeStationDataSourceProvider;
    this.localSearchHistoryDataSourceProvider = localSearchHistoryDataSourceProvider;
    this.remoteBikeStationDataSourceProvider = remoteBikeStationDataSourceProvider;
    this.remoteUserBikeStationDataSourceProvider = remoteUserBikeStationDataSourceProvider;
    this.mainMapViewProvider = mainMapViewProvider;
  }

  // Sets the fields declared in the base layout class first, then this view's own fields. Every
  // provider's get() runs once, and a provider that throws stops injection, leaving the later
  // fields unset.
  @Override
  public void injectMembers(SearchBikeStationPageView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectBikeStationRepository(instance, bikeStationRepositoryProvider.get());
    injectLocalBikeStationDataSource(instance, localBikeStationDataSourceProvider.get());
    injectLocalBikeStationProviderDataSource(instance, localBikeStationProviderDataSourceProvider.get());
    injectLocalUserBikeStationDataSource(instance, localUserBikeStationDataSourceProvider.get());
    injectLocalSearchHistoryDataSource(instance, localSearchHistoryDataSourceProvider.get());
    injectRemoteBikeStationDataSource(instance, remoteBikeStationDataSourceProvider.get());
    injectRemoteUserBikeStationDataSource(instance, remoteUserBikeStationDataSourceProvider.get());
    injectMainMapView(instance, mainMapViewProvider.get());
  }

  // The annotation names the field this setter writes. The value is assigned as is, with no null
  // check, so a null value leaves the field null.
  @InjectedFieldSignature("fr.nornetor.views.search.SearchBikeStationPageView.geoLocationManager")
  public static void injectGeoLocationManager(SearchBikeStationPageView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  // The same direct assignment as the other setters, which only compiles while the target field is
  // visible from this package.
  @InjectedFieldSignature("fr.nornetor.views.search.SearchBikeStationPageView.bikeStationRepository")
  public static void injectBikeStationRepository(SearchBikeStationPageView instance,
      BikeStationRepository bikeStationRepository) {
    instance.bikeStationRepository = bikeStationRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchBikeStationPageView.localBikeStationDataSource")
  public static void injectLocalBikeStationDataSource(SearchBikeStationPageView instance,
      LocalBikeStationDataSource localBikeStationDataSource) {
    instance.localBikeStationDataSource = localBikeStationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchBikeStationPageView.localBikeStationProviderDataSource")
  public static void injectLocalBikeStationProviderDataSource(SearchBikeStationPageView instance,
      LocalBikeStationProviderDataSource localBikeStationProviderDataSource) {
    instance.localBikeStationProviderDataSource = localBikeStationProviderDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchBikeStationPageView.localUserBikeStationDataSource")
  public static void injectLocalUserBikeStationDataSource(SearchBikeStationPageView instance,
      LocalUserBikeStationDataSource localUserBikeStationDataSource) {
    instance.localUserBikeStationDataSource = localUserBikeStationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchBikeStationPageView.localSearchHistoryDataSource")
  public static void injectLocalSearchHistoryDataSource(SearchBikeStationPageView instance,
      LocalSearchHistoryDataSource localSearchHistoryDataSource) {
    instance.localSearchHistoryDataSource = localSearchHistoryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchBikeStationPageView.remoteBikeStationDataSource")
  public static void injectRemoteBikeStationDataSource(SearchBikeStationPageView instance,
      RemoteBikeStationDataSource remoteBikeStationDataSource) {
    instance.remoteBikeStationDataSource = remoteBikeStationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchBikeStationPageView.remoteUserBikeStationDataSource")
  public static void injectRemoteUserBikeStationDataSource(SearchBikeStationPageView instance,
      RemoteUserBikeStationDataSource remoteUserBikeStationDataSource) {
    instance.remoteUserBikeStationDataSource = remoteUserBikeStationDataSource;
  }

  // Writes mainMapView; injectMembers() calls this last, so the map view is the final field set.
  @InjectedFieldSignature("fr.nornetor.views.search.SearchBikeStationPageView.mainMapView")
  public static void injectMainMapView(SearchBikeStationPageView instance,
      NornetorNavigationMapView mainMapView) {
    instance.mainMapView = mainMapView;
  }
}
