/*
 * Provides the String from KeyModule.provide() for Hilt's HiltViewModelMap.KeySet qualifier; the
 * instance get() and the static provide() share one path.
 */
package fr.nornetor.views.profile.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileUserRewardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Each call reads KeyModule again, since no value is kept in a field, and a null result fails
   * the check.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileUserRewardViewModel_HiltModules.KeyModule.provide());
  }
}
