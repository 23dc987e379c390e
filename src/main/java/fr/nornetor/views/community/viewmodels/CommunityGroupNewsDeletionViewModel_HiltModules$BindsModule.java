package fr.nornetor.views.community.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts CommunityGroupNewsDeletionViewModel in the ViewModel map, keyed by its full class name.
 * That key must match the KeyModule string exactly.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class CommunityGroupNewsDeletionViewModel_HiltModules$BindsModule {
  private CommunityGroupNewsDeletionViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityGroupNewsDeletionViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityGroupNewsDeletionViewModel vm);
}
