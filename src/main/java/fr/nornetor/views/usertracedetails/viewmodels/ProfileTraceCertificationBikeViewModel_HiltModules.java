/*
 * Wires ProfileTraceCertificationBikeViewModel into Hilt. The abstract BindsModule maps its fully
 * qualified class name to the view model in each ViewModelComponent, and the static KeyModule adds
 * that name to the key set held by the ActivityRetainedComponent. Private constructors keep code
 * from creating either module.
 */
package fr.nornetor.views.usertracedetails.viewmodels;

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

public final class ProfileTraceCertificationBikeViewModel_HiltModules {
  private ProfileTraceCertificationBikeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
      private BindsModule() {
      }

      // The @StringKey literal is the map key, and it is the same string that KeyModule returns.
      @Binds
      @IntoMap
      @StringKey("fr.nornetor.views.usertracedetails.viewmodels.ProfileTraceCertificationBikeViewModel")
      @HiltViewModelMap
      public abstract ViewModel binds(ProfileTraceCertificationBikeViewModel profileTraceCertificationBikeViewModel);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
      private KeyModule() {
      }

      // These annotations are in a different order from those on binds, which changes nothing in
      // Java; what matters is that the returned text equals the @StringKey value.
      @IntoSet
      @Provides
      @HiltViewModelMap.KeySet
      public static String provide() {
          return "fr.nornetor.views.usertracedetails.viewmodels.ProfileTraceCertificationBikeViewModel";
      }
  }
}
