/*
 * Pairs two Dagger modules so Hilt can build the ride-list view model. One adds its name to the
 * set of known keys for the activity, and the other maps that name to the instance within its view
 * model component.
 */
package fr.nornetor.views.explore.viewmodels;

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

/**
 * Only holds the two nested modules, and its private constructor keeps it from being created.
 */
public final class RideListViewModel_HiltModules {
  private RideListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.explore.viewmodels.RideListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RideListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "fr.nornetor.views.explore.viewmodels.RideListViewModel";
    }
  }
}
