package fr.nornetor.views.community.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class CommunityHubViewModel_HiltModules$BindsModule {
  private CommunityHubViewModel_HiltModules$BindsModule() {}

  /**
   * Binds the view model into the map scoped to one view model's component, keyed by its full
   * class name.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityHubViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityHubViewModel communityHubViewModel);
}
