/*
 * Dagger factory yielding the String key from the NavigationViewModel Hilt key module, for Hilt's
 * view model key set.
 */
package fr.nornetor.views.navigation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide so both paths share the same null check.
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so no null key
    // is handed out.
    return Preconditions.checkNotNullFromProvides(NavigationViewModel_HiltModules.KeyModule.provide());
  }
}
