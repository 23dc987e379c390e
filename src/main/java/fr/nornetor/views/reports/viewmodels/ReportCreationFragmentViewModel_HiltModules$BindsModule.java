package fr.nornetor.views.reports.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

// Généré par Hilt
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ReportCreationFragmentViewModel_HiltModules$BindsModule {
  /**
   * The private constructor means the module is never instantiated.
   */
  private ReportCreationFragmentViewModel_HiltModules$BindsModule() {
  }

  /**
   * Registers the view model in the map under its fully qualified class name. This key must match
   * the string given by the key module exactly.
   */
  @Binds
  @IntoMap
  @StringKey("fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ReportCreationFragmentViewModel vm);
}
