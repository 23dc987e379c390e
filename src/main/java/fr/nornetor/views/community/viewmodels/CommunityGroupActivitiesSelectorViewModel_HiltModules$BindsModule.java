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
public abstract class CommunityGroupActivitiesSelectorViewModel_HiltModules$BindsModule {
  private CommunityGroupActivitiesSelectorViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key must be the exact string provided by the matching KeyModule. Renaming the class
   * requires updating both strings together.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupActivitiesSelectorViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityGroupActivitiesSelectorViewModel vm);
}
