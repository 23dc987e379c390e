/*
 * Injects the profile view's dependencies. `injectMembers` fetches one instance from each provider
 * and assigns the bus and toast manager through the base layout's injector, then assigns the
 * analytics tracker through `injectAnalytics`.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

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
public final class MapItinerarySummaryProfileView_MembersInjector implements MembersInjector<MapItinerarySummaryProfileView> {
  // A `get()` is made on each provider per `injectMembers` call.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public MapItinerarySummaryProfileView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapItinerarySummaryProfileView instance) {
    // The bus and toast manager live in the base frame layout, so its injector sets them.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Writes the package-visible `analytics` field directly.
  @InjectedFieldSignature("fr.nornetor.views.map.MapItinerarySummaryProfileView.analytics")
  public static void injectAnalytics(MapItinerarySummaryProfileView instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
