/*
 * Sets the three injectable fields of a WelcomeMessagePageFragment, each from its own provider.
 * Every injectMembers call asks each provider for a value. It sets the bus and toast manager
 * through BaseConstraintLayout_MembersInjector, then assigns analytics through injectAnalytics.
 */
package fr.nornetor.views.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeMessagePageFragment_MembersInjector implements MembersInjector<WelcomeMessagePageFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Stores the providers only, so no dependency is obtained before injectMembers.
   */
  public WelcomeMessagePageFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(WelcomeMessagePageFragment instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // analytics is set last, after the base-layout fields. onAttachedToWindow calls it, so this
    // injection has to finish before the view is attached.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.onboarding.WelcomeMessagePageFragment.analytics")
  public static void injectAnalytics(WelcomeMessagePageFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
