/*
 * Provides ProfileHubViewModel's entry in Hilt's view-model key set, as the qualifier metadata
 * marks it. get() delegates to the static provide(), which asks KeyModule for the string.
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
public final class ProfileHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException on null rather than returning it.
    return Preconditions.checkNotNullFromProvides(ProfileHubViewModel_HiltModules.KeyModule.provide());
  }
}
