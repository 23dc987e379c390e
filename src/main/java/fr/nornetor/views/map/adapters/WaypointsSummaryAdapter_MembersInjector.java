/*
 * Sets the analytics field of a WaypointsSummaryAdapter from a Dagger provider. injectMembers
 * fetches one value per call and passes it to the static setter, which other code can also call
 * directly.
 */
package fr.nornetor.views.map.adapters;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;

import javax.inject.Provider;

public final class WaypointsSummaryAdapter_MembersInjector implements MembersInjector<WaypointsSummaryAdapter> {
  public final Provider<Analytics> analyticsProvider;

  public WaypointsSummaryAdapter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(WaypointsSummaryAdapter instance) {
    // A new get() runs on every call, so the provider's scoping decides whether adapters share one
    // Analytics.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(WaypointsSummaryAdapter instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
