/*
 * Dagger MembersInjector that fills three fields of MapItineraryEditView from providers kept since
 * construction. injectMembers first sets bus and toast manager through
 * BaseFrameLayout_MembersInjector's static methods, then analytics through its own
 * injectAnalytics. Each call asks every provider again with get(), so the bindings decide whether
 * instances are shared.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class MapItineraryEditView_MembersInjector implements MembersInjector<MapItineraryEditView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public MapItineraryEditView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapItineraryEditView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so it sets this one field without a provider or an injector instance.
   */
  public static void injectAnalytics(MapItineraryEditView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
