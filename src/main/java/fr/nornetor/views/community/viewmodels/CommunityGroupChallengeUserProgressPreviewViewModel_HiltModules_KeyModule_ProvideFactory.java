/*
 * Supplies the String key of the challenge user progress preview view model for Hilt's view-model
 * key set, forwarding get through the static provide to its KeyModule.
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
public final class CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Any null from the module is rejected by checkNotNullFromProvides with an exception rather
    // than returned.
    return Preconditions.checkNotNullFromProvides(CommunityGroupChallengeUserProgressPreviewViewModel_HiltModules.KeyModule.provide());
  }
}
