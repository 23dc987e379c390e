package fr.nornetor.views.profile.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class FmdViewModel_HiltModules$BindsModule {
  private FmdViewModel_HiltModules$BindsModule() {
  }

  /**
   * This key must equal the string from the matching KeyModule, or Hilt's factory cannot resolve
   * the view model under that name.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.profile.viewmodels.FmdViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(FmdViewModel vm);
}
