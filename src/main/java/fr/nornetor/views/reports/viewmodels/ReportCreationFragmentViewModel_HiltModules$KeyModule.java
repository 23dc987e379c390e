package fr.nornetor.views.reports.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

// Généré par Hilt
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ReportCreationFragmentViewModel_HiltModules$KeyModule {
  /**
   * The private constructor means the module is never instantiated; only the static method is
   * used.
   */
  private ReportCreationFragmentViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // This string must stay identical to the map key used in the binds module.
    return "fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel";
  }
}
