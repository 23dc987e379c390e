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
public abstract class UserCommunitiesViewModel_HiltModules$BindsModule {
  private UserCommunitiesViewModel_HiltModules$BindsModule() {
  }

  /**
   * Puts this view model into the map under its class name; the key module must contribute the
   * same string for it to be found.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.UserCommunitiesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(UserCommunitiesViewModel vm);
}
