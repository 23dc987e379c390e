package fr.nornetor.views.profile.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class FmdViewModel_HiltModules$KeyModule {
  /**
   * Never instantiated, since the only method is static.
   */
  private FmdViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  @SuppressWarnings("deprecation")
  public static String provide() {
    // Lives in the activity-retained component, a parent of the view-model component, so the key
    // is readable before any view model exists.
    return "fr.nornetor.views.profile.viewmodels.FmdViewModel";
  }
}
