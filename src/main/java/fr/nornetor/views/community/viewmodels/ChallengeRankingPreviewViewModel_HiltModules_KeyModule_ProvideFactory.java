/*
 * Supplies a String key, qualified for the Hilt view-model key set, by delegating to the preview
 * view model's KeyModule; get and provide return the same value.
 */
package fr.nornetor.views.community.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChallengeRankingPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so no null key reaches the set.
    return Preconditions.checkNotNullFromProvides(ChallengeRankingPreviewViewModel_HiltModules.KeyModule.provide());
  }
}
