/*
 * Dagger factory that contributes a String to the HiltViewModelMap.KeySet qualified binding,
 * obtained from CommunityUserChallengeUserProgressViewModel_HiltModules.KeyModule.provide(); get()
 * and the static provide() return the same checked value.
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
public final class CommunityUserChallengeUserProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Each call asks the module again and fails with NullPointerException if the module answers
   * null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommunityUserChallengeUserProgressViewModel_HiltModules.KeyModule.provide());
  }
}
