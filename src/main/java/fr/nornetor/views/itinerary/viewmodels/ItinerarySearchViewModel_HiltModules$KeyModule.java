package fr.nornetor.views.itinerary.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ItinerarySearchViewModel_HiltModules$KeyModule {
  private ItinerarySearchViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds this class name to the key set, which must match the BindsModule map key exactly.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.itinerary.viewmodels.ItinerarySearchViewModel";
  }
}
