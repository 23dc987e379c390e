/*
 * Makes UserTraceRecordingViewModel available to Hilt's view-model factory through a map binding
 * scoped to ViewModelComponent and a key entry in ActivityRetainedComponent.
 */
package fr.nornetor.views.record.viewmodels;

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

public final class UserTraceRecordingViewModel_HiltModules {
  private UserTraceRecordingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserTraceRecordingViewModel vm);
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
      // The set entry the factory checks to know the class is one it handles; it equals the map
      // key.
      return "fr.nornetor.views.record.viewmodels.UserTraceRecordingViewModel";
    }
  }
}
