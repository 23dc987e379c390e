/*
 * Dagger Factory supplying the string key for CommunityGroupNewsEditionViewModel under the
 * HiltViewModelMap.KeySet qualifier; get just delegates to provide.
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
public final class CommunityGroupNewsEditionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Reads the key from the view model's KeyModule and throws if it is null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommunityGroupNewsEditionViewModel_HiltModules.KeyModule.provide());
  }
}
