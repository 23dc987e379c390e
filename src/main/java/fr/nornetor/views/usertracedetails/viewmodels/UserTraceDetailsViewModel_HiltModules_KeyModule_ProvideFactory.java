/*
 * Dagger factory that supplies the String returned by KeyModule.provide, under Hilt's view-model
 * key-set qualifier. Both get and the static provide return that value after a not-null check,
 * which fails if the module returns null.
 */
package fr.nornetor.views.usertracedetails.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class UserTraceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserTraceDetailsViewModel_HiltModules.KeyModule.provide());
  }
}
