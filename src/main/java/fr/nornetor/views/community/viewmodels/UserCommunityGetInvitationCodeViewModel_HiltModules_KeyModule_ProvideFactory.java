/*
 * Dagger factory that feeds the HiltViewModelMap.KeySet qualified binding with the String from
 * UserCommunityGetInvitationCodeViewModel_HiltModules.KeyModule.provide(); get() delegates to the
 * static provide(), which checks it.
 */
package fr.nornetor.views.community.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserCommunityGetInvitationCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Static entry point for generated code; checkNotNullFromProvides throws NullPointerException if
   * the module call yields null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserCommunityGetInvitationCodeViewModel_HiltModules.KeyModule.provide());
  }
}
