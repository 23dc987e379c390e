/*
 * Dagger MembersInjector for StepsAdapter. injectMembers takes one Analytics from the provider on
 * each call and stores it through the static injectAnalytics, which can also be called directly.
 */
package fr.nornetor.views.itinerary.adapters;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;

import javax.inject.Provider;

public final class StepsAdapter_MembersInjector implements MembersInjector<StepsAdapter> {
  public final Provider<Analytics> analyticsProvider;

  public StepsAdapter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(StepsAdapter instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(StepsAdapter instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
