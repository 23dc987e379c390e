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
public abstract class CommunityUserNewsPreviewViewModel_HiltModules$BindsModule {
  private CommunityUserNewsPreviewViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key and the key module's string are compared as plain strings, so any spelling
   * difference breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityUserNewsPreviewViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityUserNewsPreviewViewModel vm);
}
