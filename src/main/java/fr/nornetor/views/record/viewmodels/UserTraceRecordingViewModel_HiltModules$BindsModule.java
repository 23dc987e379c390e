package fr.nornetor.views.record.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts UserTraceRecordingViewModel into the Hilt view-model map under its class name. That name
 * must equal the key from KeyModule.provide.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class UserTraceRecordingViewModel_HiltModules$BindsModule {
  private UserTraceRecordingViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(UserTraceRecordingViewModel vm);
}
