/*
 * Dagger members injector for the card view that fills the bus and the toast manager through the
 * base layout's injector, then the account and community managers. inject in the card view reaches
 * this class through the app's injector. Each injectMembers call takes a fresh value from every
 * provider.
 */
package fr.nornetor.views.community;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class CommunityGroupChallengeCardView_MembersInjector implements MembersInjector<CommunityGroupChallengeCardView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<CommunityManager> communityManagerProvider;

  public CommunityGroupChallengeCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<AccountManager> accountManagerProvider,
      Provider<CommunityManager> communityManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.communityManagerProvider = communityManagerProvider;
  }

  @Override
  public void injectMembers(CommunityGroupChallengeCardView instance) {
    // The fields declared in the base layout are set first, then the fields declared in the card
    // view.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectCommunityManager(instance, communityManagerProvider.get());
  }

  /**
   * The static setters write the fields directly and can be called without an injector instance.
   */
  public static void injectAccountManager(CommunityGroupChallengeCardView instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCommunityManager(CommunityGroupChallengeCardView instance,
      CommunityManager communityManager) {
    instance.communityManager = communityManager;
  }
}
