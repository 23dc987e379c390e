/*
 * Injects the summary view's dependencies. `injectMembers` fetches one instance from each of the
 * five providers. The bus and toast manager are assigned through the base layout's injector, and
 * the itinerary client, saved-itinerary data source and analytics tracker through this class's
 * static methods. Every dependency is set before any of the view's methods use it, so
 * `setItineraries` and `onWaypointsUpdated` can rely on `localSavedItineraryDataSource` and
 * `itineraryCalculator` being present.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapItinerarySummaryView_MembersInjector implements MembersInjector<MapItinerarySummaryView> {
  // Each provider is asked for one instance per `injectMembers` call, so the instance's scope
  // decides whether views share it.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<ItineraryClient> itineraryCalculatorProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  // Stores the five providers in the same order as the fields.
  public MapItinerarySummaryView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ItineraryClient> itineraryCalculatorProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.itineraryCalculatorProvider = itineraryCalculatorProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapItinerarySummaryView instance) {
    // Base-class fields are set first, then this class's fields.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectItineraryCalculator(instance, itineraryCalculatorProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The annotation records which field this static method assigns.
  @InjectedFieldSignature("fr.nornetor.views.map.MapItinerarySummaryView.itineraryCalculator")
  public static void injectItineraryCalculator(MapItinerarySummaryView instance,
      ItineraryClient itineraryCalculator) {
    instance.itineraryCalculator = itineraryCalculator;
  }

  // Assigns the data source that `setItineraries` uses to decide whether to hide the profile row.
  @InjectedFieldSignature("fr.nornetor.views.map.MapItinerarySummaryView.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(MapItinerarySummaryView instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  // Assigns the tracker that `onWaypointsUpdated` passes to the itinerary-calculated analytics
  // event.
  @InjectedFieldSignature("fr.nornetor.views.map.MapItinerarySummaryView.analytics")
  public static void injectAnalytics(MapItinerarySummaryView instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
