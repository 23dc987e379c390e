/*
 * Supplies the string key from RideSetsOnMapViewModel_HiltModules.KeyModule.provide() to Dagger as
 * a Factory. get() simply delegates to the static provide(), which fails through
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package fr.nornetor.views.explore.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RideSetsOnMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Usable without an instance, so callers can obtain the checked key without building the
   * factory.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RideSetsOnMapViewModel_HiltModules.KeyModule.provide());
  }
}
