/*
 * Fills a SearchRidePageView's injected fields from seven Dagger providers. The two fields
 * declared on the base layout are set through BaseConstraintLayout_MembersInjector. The five
 * fields declared on the search page are set through this class's static per-field setters.
 * injectMembers calls get on each provider once per call, so the provider's own binding decides
 * whether a call yields a new or a shared object.
 */
package fr.nornetor.views.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.repositories.RideRepository;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource;
import fr.nornetor.core.rides.repositories.datasources.remote.RemoteRideDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchRidePageView_MembersInjector implements MembersInjector<SearchRidePageView> {
  // Each provider is kept rather than its value, so every injection asks the provider again
  // instead of reusing one resolved object.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<RideRepository> rideRepositoryProvider;

  public final Provider<LocalRideDataSource> localRideDataSourceProvider;

  public final Provider<RemoteRideDataSource> remoteRideDataSourceProvider;

  public final Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider;

  // Stores the providers as given; none is resolved until injectMembers runs.
  public SearchRidePageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<LocalRideDataSource> localRideDataSourceProvider,
      Provider<RemoteRideDataSource> remoteRideDataSourceProvider,
      Provider<LocalRideThemeDataSource> localRideThemeDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.localRideDataSourceProvider = localRideDataSourceProvider;
    this.remoteRideDataSourceProvider = remoteRideDataSourceProvider;
    this.localRideThemeDataSourceProvider = localRideThemeDataSourceProvider;
  }

  @Override
  public void injectMembers(SearchRidePageView instance) {
    // Base-class fields are filled first, then the fields the search page declares itself.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // The remaining calls assign the page's own fields in the order the providers were passed to
    // the constructor.
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectRideRepository(instance, rideRepositoryProvider.get());
    injectLocalRideDataSource(instance, localRideDataSourceProvider.get());
    injectRemoteRideDataSource(instance, remoteRideDataSourceProvider.get());
    injectLocalRideThemeDataSource(instance, localRideThemeDataSourceProvider.get());
  }

  // Static setters let other injectors fill this one field without building a whole injector; the
  // annotation records which field the setter writes.
  @InjectedFieldSignature("fr.nornetor.views.search.SearchRidePageView.geoLocationManager")
  public static void injectGeoLocationManager(SearchRidePageView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchRidePageView.rideRepository")
  public static void injectRideRepository(SearchRidePageView instance,
      RideRepository rideRepository) {
    instance.rideRepository = rideRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchRidePageView.localRideDataSource")
  public static void injectLocalRideDataSource(SearchRidePageView instance,
      LocalRideDataSource localRideDataSource) {
    instance.localRideDataSource = localRideDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.search.SearchRidePageView.remoteRideDataSource")
  public static void injectRemoteRideDataSource(SearchRidePageView instance,
      RemoteRideDataSource remoteRideDataSource) {
    instance.remoteRideDataSource = remoteRideDataSource;
  }

  // Each setter writes the field directly, so the field must be accessible from this package.
  @InjectedFieldSignature("fr.nornetor.views.search.SearchRidePageView.localRideThemeDataSource")
  public static void injectLocalRideThemeDataSource(SearchRidePageView instance,
      LocalRideThemeDataSource localRideThemeDataSource) {
    instance.localRideThemeDataSource = localRideThemeDataSource;
  }
}
