package fr.nornetor.views.explore.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Sits in ActivityRetainedComponent so that the key set Hilt checks before any ViewModel component
 * exists contains this name.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class RideListViewModel_HiltModules$KeyModule {
  private RideListViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.explore.viewmodels.RideListViewModel";
  }
}
