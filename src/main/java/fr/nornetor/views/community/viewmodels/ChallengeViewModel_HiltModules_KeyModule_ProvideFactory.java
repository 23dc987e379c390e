/*
 * Supplies the challenge view model's String key for Hilt's view-model key set; the instance get
 * simply calls the static provide.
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
public final class ChallengeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The module's value is returned unchanged unless null, which makes checkNotNullFromProvides
    // throw.
    return Preconditions.checkNotNullFromProvides(ChallengeViewModel_HiltModules.KeyModule.provide());
  }
}
