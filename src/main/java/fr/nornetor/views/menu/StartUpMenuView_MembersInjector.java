/*
 * Dagger members injector that fills a StartUpMenuView's fields from three providers.
 * injectMembers sets the bus and the toast manager through the BaseLinearLayout injector's static
 * setters, then assigns analytics itself. Each provider is asked for a value once per injection,
 * so whether instances are shared depends on the provider.
 */
package fr.nornetor.views.menu;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseLinearLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class StartUpMenuView_MembersInjector implements MembersInjector<StartUpMenuView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public StartUpMenuView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(StartUpMenuView instance) {
    BaseLinearLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseLinearLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so it can be called on its own without constructing this injector.
   */
  public static void injectAnalytics(StartUpMenuView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
