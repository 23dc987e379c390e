package fr.nornetor.views.profile.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ProfileHubViewModel_HiltModules$KeyModule {
  /**
   * Never instantiated, since the only method is static.
   */
  private ProfileHubViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  @SuppressWarnings("deprecation")
  public static String provide() {
    // Added to the activity-retained key set that marks this view model as created through Hilt.
    return "fr.nornetor.views.profile.viewmodels.ProfileHubViewModel";
  }
}
