/*
 * Fills the dependency fields of a CommunityChallengesPageView from four providers. injectMembers
 * takes one value from each provider per call. It hands the bus and toast manager to the
 * BaseFrameLayout injector and assigns the account and community managers through the static
 * setters below.
 */
package fr.nornetor.views.community;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class CommunityChallengesPageView_MembersInjector implements MembersInjector<CommunityChallengesPageView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<CommunityManager> communityManagerProvider;

  public CommunityChallengesPageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CommunityManager> communityManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.communityManagerProvider = communityManagerProvider;
  }

  @Override
  public void injectMembers(CommunityChallengesPageView instance) {
    // Base-class fields are set first, then the view's own fields. Each provider's get() is called
    // once per injection, so whether instances are shared depends on the provider.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectCommunityManager(instance, communityManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private for this injector to compile.
   */
  public static void injectAccountManager(CommunityChallengesPageView instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCommunityManager(CommunityChallengesPageView instance,
      CommunityManager communityManager) {
    instance.communityManager = communityManager;
  }
}
