/*
 * Registers PublicProfileViewModel with Hilt's view-model factory, mapping its class name to the
 * instance and naming the class in the set of keys the factory serves.
 */
package fr.nornetor.views.profile.viewmodels;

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

public final class PublicProfileViewModel_HiltModules {
  private PublicProfileViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule
  {
    /**
     * Private and empty because Dagger never needs a module instance here.
     */
    private BindsModule()
    {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.profile.viewmodels.PublicProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PublicProfileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule
  {
    private KeyModule()
    {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide()
    {
      // Same as the map key; keep both in step.
      return "fr.nornetor.views.profile.viewmodels.PublicProfileViewModel";
    }
  }
}
