package fr.nornetor.views.record.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts DevToolsViewModel into the Hilt view-model map. The string key must equal the name returned
 * by KeyModule.provide.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class DevToolsViewModel_HiltModules$BindsModule {
  private DevToolsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.record.viewmodels.DevToolsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(DevToolsViewModel vm);
}
