/*
 * Registers UserCommunityGetInvitationCodeViewModel for Hilt injection. KeyModule adds its class
 * name to the key set in ActivityRetainedComponent. BindsModule places the instance in the
 * ViewModelComponent map under the same name.
 */
package fr.nornetor.views.community.viewmodels;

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

public final class UserCommunityGetInvitationCodeViewModel_HiltModules {
  /**
   * Private, so the outer holder cannot be instantiated.
   */
  private UserCommunityGetInvitationCodeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected instance as a ViewModel map entry.
     */
    @Binds
    @IntoMap
    @StringKey("fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserCommunityGetInvitationCodeViewModel vm);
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
      // Must match the @StringKey above exactly.
      return "fr.nornetor.views.community.viewmodels.UserCommunityGetInvitationCodeViewModel";
    }
  }
}
