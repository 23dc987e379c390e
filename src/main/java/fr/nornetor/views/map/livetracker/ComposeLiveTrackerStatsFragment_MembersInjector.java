/*
 * Sets the analytics field of ComposeLiveTrackerStatsFragment from a provider of AnalyticsTracker.
 * injectMembers asks the provider for a tracker and hands it to the static injectAnalytics, which
 * writes the field directly. The static form lets a caller set the field with a tracker it already
 * holds.
 */
package fr.nornetor.views.map.livetracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComposeLiveTrackerStatsFragment_MembersInjector implements MembersInjector<ComposeLiveTrackerStatsFragment> {
  public final Provider<AnalyticsTracker> analyticsProvider;

  public ComposeLiveTrackerStatsFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ComposeLiveTrackerStatsFragment instance) {
    // The provider is asked for a tracker on every injection, so the provider's own scoping
    // decides whether fragments share one tracker.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.livetracker.ComposeLiveTrackerStatsFragment.analytics")
  public static void injectAnalytics(ComposeLiveTrackerStatsFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
