/*
 * Dagger factory for the String key in the HiltViewModelMap.KeySet set; both get and provide
 * return KeyModule.provide(), and the result is checked for null.
 */
package fr.nornetor.views.reports.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

// Généré par Hilt
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportCreationFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ReportCreationFragmentViewModel_HiltModules.KeyModule.provide());
  }
}
