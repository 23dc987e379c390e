/*
 * Fills the summary view's injected fields from four providers. The bus and toast manager are set
 * through the base layout's injector, then the itinerary client and reverse-geocoding source are
 * set directly. Each injectMembers call asks every provider for a value, so whether instances are
 * shared depends on how each provider is scoped.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapItineraryWaypointsSummaryView_MembersInjector implements MembersInjector<MapItineraryWaypointsSummaryView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<ItineraryClient> itineraryCalculatorProvider;

  public final Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider;

  public MapItineraryWaypointsSummaryView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ItineraryClient> itineraryCalculatorProvider,
      Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.itineraryCalculatorProvider = itineraryCalculatorProvider;
    this.remoteReverseGeocodingDataSourceProvider = remoteReverseGeocodingDataSourceProvider;
  }

  @Override
  public void injectMembers(MapItineraryWaypointsSummaryView instance) {
    // Base-class fields are filled first, then this class's own fields.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectItineraryCalculator(instance, itineraryCalculatorProvider.get());
    injectRemoteReverseGeocodingDataSource(instance, remoteReverseGeocodingDataSourceProvider.get());
  }

  // Static so the field can be set without an injector instance; the annotation names the field it
  // writes.
  @InjectedFieldSignature("fr.nornetor.views.map.MapItineraryWaypointsSummaryView.itineraryCalculator")
  public static void injectItineraryCalculator(MapItineraryWaypointsSummaryView instance,
      ItineraryClient itineraryCalculator) {
    instance.itineraryCalculator = itineraryCalculator;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapItineraryWaypointsSummaryView.remoteReverseGeocodingDataSource")
  public static void injectRemoteReverseGeocodingDataSource(
      MapItineraryWaypointsSummaryView instance,
      RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource) {
    instance.remoteReverseGeocodingDataSource = remoteReverseGeocodingDataSource;
  }
}
