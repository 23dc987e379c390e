/*
 * Dagger members injector that fills the analytics field of an
 * ActivityRecognitionMissingPermissionsFragment. injectMembers asks the provider for a tracker on
 * every call and passes it to the static injectAnalytics, which writes the field directly.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityRecognitionMissingPermissionsFragment_MembersInjector implements MembersInjector<ActivityRecognitionMissingPermissionsFragment> {
  public final Provider<AnalyticsTracker> analyticsProvider;

  public ActivityRecognitionMissingPermissionsFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(
      ActivityRecognitionMissingPermissionsFragment instance) {
    // get runs at injection time rather than at construction, so the tracker is resolved only when
    // a fragment is actually injected.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.map.ActivityRecognitionMissingPermissionsFragment.analytics")
  public static void injectAnalytics(ActivityRecognitionMissingPermissionsFragment instance,
      AnalyticsTracker analytics) {
    // This is a plain field assignment, so the field must be accessible from this package for the
    // write to compile.
    instance.analytics = analytics;
  }
}
