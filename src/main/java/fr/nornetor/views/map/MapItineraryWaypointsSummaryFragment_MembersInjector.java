/*
 * Dagger MembersInjector that fills three fields of MapItineraryWaypointsSummaryFragment.
 * injectMembers sets bus and toast manager through BaseFragment_MembersInjector, the fragment-side
 * counterpart of the frame-layout injectors, and then sets analytics. Each provider is asked with
 * get() on every call.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class MapItineraryWaypointsSummaryFragment_MembersInjector implements MembersInjector<MapItineraryWaypointsSummaryFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public MapItineraryWaypointsSummaryFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapItineraryWaypointsSummaryFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so a single field can be set without the providers.
   */
  public static void injectAnalytics(MapItineraryWaypointsSummaryFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
