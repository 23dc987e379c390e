package fr.nornetor.views.usertracedetails.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * The Hilt module to install the {@link HiltViewModelMap} in the component where these modules are
 * installed.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class UserTraceDetailsViewModel_HiltModules$KeyModule {
  private UserTraceDetailsViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds the class name to the key set Hilt checks before creating this view model; the text must
   * stay equal to the BindsModule map key.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel";
  }
}
