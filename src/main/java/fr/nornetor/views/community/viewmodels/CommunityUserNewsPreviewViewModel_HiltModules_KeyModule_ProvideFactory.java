/*
 * Dagger factory for the HiltViewModelMap.KeySet qualified String coming from
 * CommunityUserNewsPreviewViewModel_HiltModules.KeyModule.provide(); get() delegates to the static
 * provide(), which performs the null check.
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
public final class CommunityUserNewsPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Usable without a factory instance; a null module result becomes a NullPointerException instead
   * of an injected null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommunityUserNewsPreviewViewModel_HiltModules.KeyModule.provide());
  }
}
