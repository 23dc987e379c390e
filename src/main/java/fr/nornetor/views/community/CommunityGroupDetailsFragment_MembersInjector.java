/*
 * Sets the fragment's six injected fields from six providers. injectMembers first sets the bus and
 * the toast manager through the base fragment's injector, then the four fields declared by
 * CommunityGroupDetailsFragment. It calls get() on each provider once per injection. The static
 * inject methods are plain field setters that can also be called one at a time.
 */
package fr.nornetor.views.community;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.community.webservices.CommunityGroupClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class CommunityGroupDetailsFragment_MembersInjector implements MembersInjector<CommunityGroupDetailsFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<CommunityManager> communityManagerProvider;

  public final Provider<CommunityGroupClient> communityGroupClientProvider;

  /**
   * Keeps the providers without calling them; instances are only requested in injectMembers.
   */
  public CommunityGroupDetailsFragment_MembersInjector(
      Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CommunityManager> communityManagerProvider,
      Provider<CommunityGroupClient> communityGroupClientProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.communityManagerProvider = communityManagerProvider;
    this.communityGroupClientProvider = communityGroupClientProvider;
  }

  @Override
  public void injectMembers(CommunityGroupDetailsFragment instance) {
    // Base fields go first; no assignment reads another field, so their order has no effect on the
    // result.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCommunityManager(instance, communityManagerProvider.get());
    injectCommunityGroupClient(instance, communityGroupClientProvider.get());
  }

  public static void injectAccountManager(CommunityGroupDetailsFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAnalytics(CommunityGroupDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommunityManager(CommunityGroupDetailsFragment instance, CommunityManager communityManager) {
    instance.communityManager = communityManager;
  }

  public static void injectCommunityGroupClient(CommunityGroupDetailsFragment instance, CommunityGroupClient communityGroupClient) {
    instance.communityGroupClient = communityGroupClient;
  }
}
