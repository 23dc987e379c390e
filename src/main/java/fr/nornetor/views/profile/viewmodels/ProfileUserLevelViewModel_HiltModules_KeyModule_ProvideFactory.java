/*
 * Exposes the String returned by KeyModule.provide() as a Factory binding under Hilt's
 * HiltViewModelMap.KeySet qualifier, with get() delegating to the static provide().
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
public final class ProfileUserLevelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * A null key makes checkNotNullFromProvides throw, so callers never receive null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileUserLevelViewModel_HiltModules.KeyModule.provide());
  }
}
