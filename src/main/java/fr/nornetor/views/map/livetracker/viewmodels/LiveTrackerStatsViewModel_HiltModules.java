/*
 * Registers the live-tracker stats view model with Hilt. It gets a map entry from its full class
 * name to the instance in each view model component, and the same name in the key set kept at
 * activity-retained scope.
 */
package fr.nornetor.views.map.livetracker.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveTrackerStatsViewModel_HiltModules {
  private LiveTrackerStatsViewModel_HiltModules() {
  }

  /**
   * The suppression list silences the named warning categories for this module only and has no
   * effect on the bindings.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Abstract with no body, so Dagger fills the entry from its own binding for the parameter
    // type.
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LiveTrackerStatsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel";
    }
  }
}
