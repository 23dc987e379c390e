/*
 * Returns the view-model key string for ProfileImpactsViewModel that Hilt collects into its key
 * set. The instance get() and the static provide() give the same KeyModule value.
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
public final class ProfileImpactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Wrapping the call in checkNotNullFromProvides turns a null module result into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ProfileImpactsViewModel_HiltModules.KeyModule.provide());
  }
}
