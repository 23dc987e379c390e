/*
 * Feeds ProfilePendingTracesViewModel's key into Hilt's view-model key set, which the qualifier
 * metadata names. get() simply calls provide(), and provide() reads KeyModule.provide().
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
public final class ProfilePendingTracesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // If KeyModule.provide() returns null, checkNotNullFromProvides throws NullPointerException,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(ProfilePendingTracesViewModel_HiltModules.KeyModule.provide());
  }
}
