/*
 * Dagger member injector that fills a `CommunityGroupChallengeProgressView`'s dependencies from
 * providers. `injectMembers` sets the base layout's bus and toast manager, then this view's
 * `CommunityManager`.
 */
package fr.nornetor.views.community;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class CommunityGroupChallengeProgressView_MembersInjector implements MembersInjector<CommunityGroupChallengeProgressView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<CommunityManager> communityManagerProvider;

  /**
   * Each provider is kept and queried on every `injectMembers` call, not once here.
   */
  public CommunityGroupChallengeProgressView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<CommunityManager> communityManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.communityManagerProvider = communityManagerProvider;
  }

  @Override
  public void injectMembers(CommunityGroupChallengeProgressView instance) {
    // Base-class fields are set through the base injector's static setters before the subclass's
    // own field.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // Whether `get()` returns a shared or a fresh instance depends on the provider's binding
    // scope.
    injectCommunityManager(instance, communityManagerProvider.get());
  }

  /**
   * Static setter that writes the field directly, which is why `communityManager` must not be
   * private.
   */
  @InjectedFieldSignature("fr.nornetor.views.community.CommunityGroupChallengeProgressView.communityManager")
  public static void injectCommunityManager(CommunityGroupChallengeProgressView instance,
      CommunityManager communityManager) {
    instance.communityManager = communityManager;
  }
}
