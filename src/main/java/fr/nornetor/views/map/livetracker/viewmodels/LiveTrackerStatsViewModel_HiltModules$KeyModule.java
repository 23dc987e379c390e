package fr.nornetor.views.map.livetracker.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LiveTrackerStatsViewModel_HiltModules$KeyModule {
  private LiveTrackerStatsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must match the StringKey on BindsModule.binds character for character, or Hilt cannot pair
    // the key with its binding.
    return "fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel";
  }
}
