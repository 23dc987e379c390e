/*
 * Dagger factory that supplies, under the HiltViewModelMap.KeySet qualifier, the String returned
 * by CommunityJerseysPreviewViewModel_HiltModules.KeyModule.provide(); get() simply forwards to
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
public final class CommunityJerseysPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Static so generated components can call it without building a factory; throws
   * NullPointerException rather than pass on a null from the module.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommunityJerseysPreviewViewModel_HiltModules.KeyModule.provide());
  }
}
