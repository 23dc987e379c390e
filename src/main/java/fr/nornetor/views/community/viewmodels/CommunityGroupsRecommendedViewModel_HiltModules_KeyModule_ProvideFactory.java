/*
 * Supplies the String key from CommunityGroupsRecommendedViewModel_HiltModules.KeyModule, bound
 * under the HiltViewModelMap.KeySet qualifier.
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
public final class CommunityGroupsRecommendedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Calls the static provide, so callers holding the Factory and static callers share one path.
    return provide();
  }

  public static String provide() {
    // A null from KeyModule ends here in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommunityGroupsRecommendedViewModel_HiltModules.KeyModule.provide());
  }
}
