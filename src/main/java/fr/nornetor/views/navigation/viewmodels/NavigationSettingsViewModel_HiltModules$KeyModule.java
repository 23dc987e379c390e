package fr.nornetor.views.navigation.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class NavigationSettingsViewModel_HiltModules$KeyModule {
  private NavigationSettingsViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds this class name to the key set; it must equal the BindsModule map key exactly.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.navigation.viewmodels.NavigationSettingsViewModel";
  }
}
