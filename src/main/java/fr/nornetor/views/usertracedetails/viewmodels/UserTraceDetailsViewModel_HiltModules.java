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

public final class UserTraceDetailsViewModel_HiltModules {
  private UserTraceDetailsViewModel_HiltModules() {
  }

  /**
   * The Hilt module to bind the multibinding map into the component where these modules are installed.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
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

  /**
   * The Hilt module to install the {@link HiltViewModelMap} in the component where these modules are
   * installed.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the key set Hilt checks before creating this view model; the text must
     * stay equal to the BindsModule map key.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel";
    }
  }
}
