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
public abstract class CommunityJerseysRanksViewModel_HiltModules$BindsModule {
  private CommunityJerseysRanksViewModel_HiltModules$BindsModule() {
  }

  /**
   * The map key has to match the key module's string exactly; any mismatch leaves Hilt unable to
   * find this view model's provider.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.community.viewmodels.CommunityJerseysRanksViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityJerseysRanksViewModel vm);
}
