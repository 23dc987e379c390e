/*
 * Dagger member injector that fills a `CommunityGroupChallengesHorizontalListView`'s dependencies.
 * `injectMembers` sets the base constraint layout's bus and toast manager, then this view's
 * account and community managers. Each value is fetched from its provider at the moment of
 * injection.
 */
package fr.nornetor.views.community;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class CommunityGroupChallengesHorizontalListView_MembersInjector implements MembersInjector<CommunityGroupChallengesHorizontalListView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<CommunityManager> communityManagerProvider;

  /**
   * Holds providers rather than instances, so values are resolved on each `injectMembers` call.
   */
  public CommunityGroupChallengesHorizontalListView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CommunityManager> communityManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.communityManagerProvider = communityManagerProvider;
  }

  @Override
  public void injectMembers(CommunityGroupChallengesHorizontalListView instance) {
    // Base-class fields are filled first through the base injector's static setters.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // Both managers end up in the info dialog opened by the list view's button, so they must be
    // set before a click.
    injectAccountManager(instance, accountManagerProvider.get());
    injectCommunityManager(instance, communityManagerProvider.get());
  }

  /**
   * Static setters assign fields directly, so these fields must stay non-private for injection to
   * compile.
   */
  @InjectedFieldSignature("fr.nornetor.views.community.CommunityGroupChallengesHorizontalListView.accountManager")
  public static void injectAccountManager(CommunityGroupChallengesHorizontalListView instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.community.CommunityGroupChallengesHorizontalListView.communityManager")
  public static void injectCommunityManager(CommunityGroupChallengesHorizontalListView instance,
      CommunityManager communityManager) {
    instance.communityManager = communityManager;
  }
}
