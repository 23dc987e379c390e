/*
 * Provides Dagger with the String from
 * FavoritesSavedItinerariesViewModel_HiltModules.KeyModule.provide(), qualified for Hilt's
 * view-model key set. get() forwards to the static provide(), so both give one value.
 */
package fr.nornetor.views.favorites.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FavoritesSavedItinerariesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The module's result passes through Dagger's not-null check, which throws if it is null.
    return Preconditions.checkNotNullFromProvides(FavoritesSavedItinerariesViewModel_HiltModules.KeyModule.provide());
  }
}
