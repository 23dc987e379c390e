/*
 * Registers CompleteProfileViewModel with Hilt. KeyModule marks its class name as injectable in
 * ActivityRetainedComponent. BindsModule maps that name to the instance in ViewModelComponent,
 * which gives each ViewModel its own scope.
 */
package fr.nornetor.views.community.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompleteProfileViewModel_HiltModules {
  private CompleteProfileViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected CompleteProfileViewModel as a ViewModel in the map.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.CompleteProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CompleteProfileViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Renaming or moving the class means updating this string and the map key together.
      return "fr.nornetor.views.community.viewmodels.CompleteProfileViewModel";
    }
  }
}
