/*
 * Dagger factory yielding the String that
 * CommunityUserChallengeUserProgressPreviewViewModel_HiltModules.KeyModule.provide() returns,
 * bound under the HiltViewModelMap.KeySet qualifier; the instance method get() only forwards to
 * the static provide().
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
public final class CommunityUserChallengeUserProgressPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The module result passes through checkNotNullFromProvides, which raises NullPointerException
   * on null, so a non-null key is guaranteed.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommunityUserChallengeUserProgressPreviewViewModel_HiltModules.KeyModule.provide());
  }
}
