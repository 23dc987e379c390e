package fr.nornetor.views.map.livetracker.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class LiveTrackerStatsViewModel_HiltModules$BindsModule {
  private LiveTrackerStatsViewModel_HiltModules$BindsModule() {
  }

  // The map key must equal the string that KeyModule adds. If they differ, Hilt cannot resolve
  // this view model.
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.map.livetracker.viewmodels.LiveTrackerStatsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(LiveTrackerStatsViewModel vm);
}
