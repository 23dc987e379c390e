package fr.nornetor.views.record.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds the DevToolsViewModel name to the key set, which the Hilt view-model factory checks before
 * it uses the map.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class DevToolsViewModel_HiltModules$KeyModule {
  private DevToolsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.record.viewmodels.DevToolsViewModel";
  }
}
