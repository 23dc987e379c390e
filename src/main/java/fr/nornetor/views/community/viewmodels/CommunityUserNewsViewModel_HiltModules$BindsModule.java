package fr.nornetor.views.community.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Abstract with a private constructor, so it only declares the binding; the ViewModel map entry is
 * keyed by this view model's class name.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class CommunityUserNewsViewModel_HiltModules$BindsModule {
  private CommunityUserNewsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityUserNewsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityUserNewsViewModel vm);
}
