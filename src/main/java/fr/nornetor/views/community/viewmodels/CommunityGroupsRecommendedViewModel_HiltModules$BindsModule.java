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
public abstract class CommunityGroupsRecommendedViewModel_HiltModules$BindsModule {
  private CommunityGroupsRecommendedViewModel_HiltModules$BindsModule() {}

  /**
   * Adds the view model to Hilt's view model map under its full class name. The key module must
   * return the same string.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupsRecommendedViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityGroupsRecommendedViewModel communityGroupsRecommendedViewModel);
}
