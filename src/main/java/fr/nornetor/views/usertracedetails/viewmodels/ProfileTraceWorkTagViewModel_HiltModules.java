/*
 * Lets Hilt create ProfileTraceWorkTagViewModel through its view-model map. An entry keyed by the
 * class name is bound in the ViewModelComponent, and the same name is published in the key set of
 * the ActivityRetainedComponent.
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

public final class ProfileTraceWorkTagViewModel_HiltModules {
  private ProfileTraceWorkTagViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
      private BindsModule() {
      }

      // Abstract: Dagger supplies the binding, returning its argument as a ViewModel under the key
      // below.
      @Binds
      @IntoMap
      @StringKey("fr.nornetor.views.usertracedetails.viewmodels.ProfileTraceWorkTagViewModel")
      @HiltViewModelMap
      public abstract ViewModel binds(ProfileTraceWorkTagViewModel profileTraceWorkTagViewModel);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
      private KeyModule() {
      }

      @IntoSet
      @Provides
      @HiltViewModelMap.KeySet
      public static String provide() {
          // Returned as a constant so the key set and the map use one identical name; any change
          // here needs the same change to the @StringKey.
          return "fr.nornetor.views.usertracedetails.viewmodels.ProfileTraceWorkTagViewModel";
      }
  }
}
