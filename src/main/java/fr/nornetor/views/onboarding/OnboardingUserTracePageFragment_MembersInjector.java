/*
 * Fills the injected fields of an OnboardingUserTracePageFragment: first the bus and toast manager
 * on the base layout through its injector, then analytics. injectMembers asks each provider once
 * per call.
 */
package fr.nornetor.views.onboarding;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class OnboardingUserTracePageFragment_MembersInjector implements MembersInjector<OnboardingUserTracePageFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public OnboardingUserTracePageFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(OnboardingUserTracePageFragment instance) {
    // Base fields are set before analytics; showPrivacyPolicy needs analytics in place before any
    // click.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Public static setter for the analytics field alone, callable without the other providers.
   */
  public static void injectAnalytics(OnboardingUserTracePageFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
