package fr.nornetor.views.profile.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ProfilePendingTracesViewModel_HiltModules$KeyModule {
  /**
   * Never instantiated, since the only method is static.
   */
  private ProfilePendingTracesViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  @SuppressWarnings("deprecation")
  public static String provide() {
    // Has to match the BindsModule key exactly. It sits in the parent activity-retained component.
    return "fr.nornetor.views.profile.viewmodels.ProfilePendingTracesViewModel";
  }
}
