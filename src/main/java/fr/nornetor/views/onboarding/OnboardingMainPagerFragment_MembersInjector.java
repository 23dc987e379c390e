/*
 * Fills four injected fields of OnboardingMainPagerFragment: preferences, analytics, user
 * interruption service and remote config. The constructor keeps one Provider per dependency.
 * injectMembers takes a value from each Provider and passes it to a static setter for that field.
 * The setters write straight into the fragment's fields, so those fields must be reachable from
 * this package. Each setter can also be called alone to set just one field.
 */
package fr.nornetor.views.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingMainPagerFragment_MembersInjector implements MembersInjector<OnboardingMainPagerFragment> {
  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public OnboardingMainPagerFragment_MembersInjector(
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public void injectMembers(OnboardingMainPagerFragment instance) {
    // Each get runs at injection time, so whether a value is new or shared depends on the
    // provider, not on this class. Assignments go in the order prefs, analytics, interruption
    // service, remote config.
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  /**
   * The annotation names the field, by its fully qualified path, that this setter writes; the
   * setter does no null check on the value.
   */
  @InjectedFieldSignature("fr.nornetor.views.onboarding.OnboardingMainPagerFragment.prefs")
  public static void injectPrefs(OnboardingMainPagerFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.onboarding.OnboardingMainPagerFragment.analytics")
  public static void injectAnalytics(OnboardingMainPagerFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("fr.nornetor.views.onboarding.OnboardingMainPagerFragment.userInterruptionService")
  public static void injectUserInterruptionService(OnboardingMainPagerFragment instance,
      UserInterruptionService userInterruptionService) {
    instance.userInterruptionService = userInterruptionService;
  }

  @InjectedFieldSignature("fr.nornetor.views.onboarding.OnboardingMainPagerFragment.remoteConfigManager")
  public static void injectRemoteConfigManager(OnboardingMainPagerFragment instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
