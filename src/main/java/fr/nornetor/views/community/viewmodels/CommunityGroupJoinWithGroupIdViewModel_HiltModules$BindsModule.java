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
public abstract class CommunityGroupJoinWithGroupIdViewModel_HiltModules$BindsModule {
  private CommunityGroupJoinWithGroupIdViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key must be the same string as the KeyModule provides. Renaming the class means
   * changing both strings together.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupJoinWithGroupIdViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityGroupJoinWithGroupIdViewModel vm);
}
