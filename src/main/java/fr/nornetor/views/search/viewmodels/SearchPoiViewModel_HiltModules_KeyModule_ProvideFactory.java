/*
 * Supplies a String qualified for Hilt's ViewModel key set by calling
 * SearchPoiViewModel_HiltModules.KeyModule.provide(); checkNotNullFromProvides throws if that
 * returns null.
 */
package fr.nornetor.views.search.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchPoiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // No state is kept, so each get() recomputes through the static provide().
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchPoiViewModel_HiltModules.KeyModule.provide());
  }
}
