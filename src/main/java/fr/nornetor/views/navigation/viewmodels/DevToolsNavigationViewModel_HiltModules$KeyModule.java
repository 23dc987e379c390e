package fr.nornetor.views.navigation.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class DevToolsNavigationViewModel_HiltModules$KeyModule {
  private DevToolsNavigationViewModel_HiltModules$KeyModule() {
  }

  /**
   * Puts this class name into the key set; it must stay identical to the BindsModule map key.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.navigation.viewmodels.DevToolsNavigationViewModel";
  }
}
