/*
 * Hands Hilt the key string it gathers into its view-model key set for
 * ProfileRewardsPreviewViewModel. get() defers to the static provide(), which returns the
 * KeyModule value.
 */
package fr.nornetor.views.profile.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings("deprecation")
public final class ProfileRewardsPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null from the module by throwing NullPointerException,
    // and otherwise returns the string unchanged.
    return Preconditions.checkNotNullFromProvides(ProfileRewardsPreviewViewModel_HiltModules.KeyModule.provide());
  }
}
