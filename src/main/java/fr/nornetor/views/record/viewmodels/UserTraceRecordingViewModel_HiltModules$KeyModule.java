package fr.nornetor.views.record.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Registers the UserTraceRecordingViewModel key in the activity-retained key set. It must match
 * the BindsModule map key exactly.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class UserTraceRecordingViewModel_HiltModules$KeyModule {
  private UserTraceRecordingViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel";
  }
}
