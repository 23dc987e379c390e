/*
 * Fills the bus and analytics fields of a BaseSlideUpStackItemPresenter from two stored providers,
 * taking one value from each per injectMembers call. The static injectBus and injectAnalytics
 * setters are also called by the other presenter injectors in this package, so they set these
 * inherited fields before setting their own.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class BaseSlideUpStackItemPresenter_MembersInjector implements MembersInjector<BaseSlideUpStackItemPresenter> {
  public final Provider<AppBus> busProvider;

  public final Provider<Analytics> analyticsProvider;

  public BaseSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider,
      Provider<Analytics> analyticsProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BaseSlideUpStackItemPresenter instance) {
    injectBus(instance, busProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectBus(BaseSlideUpStackItemPresenter instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalytics(BaseSlideUpStackItemPresenter instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
