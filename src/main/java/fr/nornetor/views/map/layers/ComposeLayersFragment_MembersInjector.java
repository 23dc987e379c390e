/*
 * Fills the prefs and analytics fields of a ComposeLayersFragment from two providers. Each
 * injectMembers call pulls one value from each provider and passes it to the matching static
 * setter. The static setters can also be called directly with ready values, which bypasses the
 * providers.
 */
package fr.nornetor.views.map.layers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ComposeLayersFragment_MembersInjector implements MembersInjector<ComposeLayersFragment> {
  /**
   * Queried on every injectMembers call; whether get returns a shared or a fresh instance depends
   * on the provider's binding.
   */
  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public ComposeLayersFragment_MembersInjector(
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ComposeLayersFragment instance) {
    // Prefs are assigned before analytics; if a provider throws, the fields after it stay unset.
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the target field as a string, which must match the fragment's field name.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.layers.ComposeLayersFragment.prefs")
  public static void injectPrefs(ComposeLayersFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  /**
   * Writes straight into the fragment's field, so that field must be visible from this package.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.layers.ComposeLayersFragment.analytics")
  public static void injectAnalytics(ComposeLayersFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
