/*
 * Fills an ExploreFragment's injected fields from three providers. The bus and the toast manager
 * go in through the base fragment's injector helpers, then the analytics tracker is set directly.
 * Each injectMembers call asks each provider once, so provider scope decides whether instances are
 * shared.
 */
package fr.nornetor.views.rides;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public ExploreFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    // Base-class fields are set first, bus and then toast manager, before the class's own
    // analytics field.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.rides.ExploreFragment.analytics")
  public static void injectAnalytics(ExploreFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
