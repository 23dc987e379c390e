/*
 * Registers ReportCreationFragmentViewModel with Hilt, binding it into the string-keyed ViewModel
 * map for each ViewModelComponent and adding its name to the activity-retained key set that the
 * factory consults.
 */
package fr.nornetor.views.reports.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportCreationFragmentViewModel_HiltModules {
  private ReportCreationFragmentViewModel_HiltModules() {
  }

  // Généré par Hilt
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReportCreationFragmentViewModel vm);
  }

  // Généré par Hilt
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Needs the same update on any rename or move, since this set entry and the map key must be
      // the same string.
      return "fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel";
    }
  }
}
