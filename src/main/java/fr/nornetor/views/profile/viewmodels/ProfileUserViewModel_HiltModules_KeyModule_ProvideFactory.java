/*
 * Binds the String from KeyModule.provide() under Hilt's HiltViewModelMap.KeySet qualifier through
 * get(), which simply calls the static provide().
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
public final class ProfileUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * A null from KeyModule raises an exception here instead of being returned.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileUserViewModel_HiltModules.KeyModule.provide());
  }
}
