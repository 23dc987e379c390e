/*
 * Supplies the key that UserTraceRecordingViewModel_HiltModules.KeyModule.provide returns, as a
 * Dagger Factory of String; get simply delegates to the static provide.
 */
package fr.nornetor.views.record.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserTraceRecordingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null from the module makes checkNotNullFromProvides throw instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(UserTraceRecordingViewModel_HiltModules.KeyModule.provide());
  }
}
