/*
 * Dagger MembersInjector that fills four fields of MapItineraryLoopGenerationSummaryView.
 * injectMembers sets bus and toast manager first through BaseFrameLayout_MembersInjector, then
 * analytics, then itineraryCalculator, asking each provider with get() on every call. If a get()
 * throws, the fields after it stay unset.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;

import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class MapItineraryLoopGenerationSummaryView_MembersInjector implements MembersInjector<MapItineraryLoopGenerationSummaryView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  /**
   * Feeds the field named itineraryCalculator, whose type is ItineraryClient; the field name and
   * the type name differ.
   */
  public final Provider<ItineraryClient> itineraryCalculatorProvider;

  public MapItineraryLoopGenerationSummaryView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<ItineraryClient> itineraryCalculatorProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.itineraryCalculatorProvider = itineraryCalculatorProvider;
  }

  @Override
  public void injectMembers(MapItineraryLoopGenerationSummaryView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // Runs last, after the base-class fields and analytics are set.
    injectItineraryCalculator(instance, itineraryCalculatorProvider.get());
  }

  public static void injectAnalytics(MapItineraryLoopGenerationSummaryView instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Static setter that assigns the field directly, usable without the provider.
   */
  public static void injectItineraryCalculator(MapItineraryLoopGenerationSummaryView instance,
      ItineraryClient itineraryCalculator) {
    instance.itineraryCalculator = itineraryCalculator;
  }
}
