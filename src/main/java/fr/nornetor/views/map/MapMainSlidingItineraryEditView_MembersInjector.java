/*
 * Fills a MapMainSlidingItineraryEditView's three injected fields from providers stored at
 * construction. The bus and toast manager go through BaseFrameLayout_MembersInjector because they
 * are base-layout fields, and analytics goes through injectAnalytics here. Every provider is
 * queried once per injectMembers call.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class MapMainSlidingItineraryEditView_MembersInjector implements MembersInjector<MapMainSlidingItineraryEditView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public MapMainSlidingItineraryEditView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingItineraryEditView instance) {
    // The base-class fields are set before the view's own analytics field.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so it can also set analytics on its own without a provider.
   */
  public static void injectAnalytics(MapMainSlidingItineraryEditView instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
