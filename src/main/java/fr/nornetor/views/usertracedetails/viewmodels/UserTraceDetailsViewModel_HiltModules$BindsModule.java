package fr.nornetor.views.usertracedetails.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The Hilt module to bind the multibinding map into the component where these modules are installed.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class UserTraceDetailsViewModel_HiltModules$BindsModule {
  private UserTraceDetailsViewModel_HiltModules$BindsModule() {
  }

  /**
   * Puts the view model into the Hilt view-model map keyed by its fully qualified class name; the
   * key must equal the string KeyModule provides.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(UserTraceDetailsViewModel vm);
}
