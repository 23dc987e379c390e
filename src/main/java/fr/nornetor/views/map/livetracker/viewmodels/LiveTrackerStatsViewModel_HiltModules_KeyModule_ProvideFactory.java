/*
 * Supplies the String key, qualified as a HiltViewModelMap key set, that registers
 * LiveTrackerStatsViewModel; get simply delegates to the static provide.
 */
package fr.nornetor.views.map.livetracker.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LiveTrackerStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The module's value is checked for null, so a null key fails here with an exception instead
    // of entering the key set.
    return Preconditions.checkNotNullFromProvides(LiveTrackerStatsViewModel_HiltModules.KeyModule.provide());
  }
}
