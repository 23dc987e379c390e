/*
 * Supplies the String that the qualifier metadata ties to Hilt's view-model key set for
 * FmdViewModel. get() only forwards to provide(), which returns the value of KeyModule.provide().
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
public final class FmdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // key never reaches the set.
    return Preconditions.checkNotNullFromProvides(FmdViewModel_HiltModules.KeyModule.provide());
  }
}
