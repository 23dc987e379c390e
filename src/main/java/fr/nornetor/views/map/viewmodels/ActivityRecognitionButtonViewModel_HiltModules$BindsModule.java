package fr.nornetor.views.map.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds ActivityRecognitionButtonViewModel to the Hilt view-model map so Hilt's view-model factory
 * can create it.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ActivityRecognitionButtonViewModel_HiltModules$BindsModule {
  private ActivityRecognitionButtonViewModel_HiltModules$BindsModule() {}

  /**
   * This key must match the string from the KeyModule, or the view model cannot be found.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.map.viewmodels.ActivityRecognitionButtonViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ActivityRecognitionButtonViewModel vm);
}
