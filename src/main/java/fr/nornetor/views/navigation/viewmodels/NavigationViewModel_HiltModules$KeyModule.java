package fr.nornetor.views.navigation.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class NavigationViewModel_HiltModules$KeyModule {
  private NavigationViewModel_HiltModules$KeyModule() {
  }

  /**
   * Places this class name in the key set; it has to equal the BindsModule key.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.navigation.viewmodels.NavigationViewModel";
  }
}
