/*
 * Gives Hilt the key string for ProfileTracesViewModel in its view-model key set. get() forwards
 * to the static provide(), which obtains the string from KeyModule.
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
public final class ProfileTracesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides passes a non-null string through and throws NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(ProfileTracesViewModel_HiltModules.KeyModule.provide());
  }
}
