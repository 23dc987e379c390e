package fr.nornetor.views.community;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.stats.webservices.StatsClient;
import fr.nornetor.core.usertraces.webservices.UserTraceClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

/**
 * Fills every dependency field of a CommunityFragment from seven providers. injectMembers first
 * sets the bus and toast manager through the BaseFragment injector, then assigns the fragment's
 * own fields through the static setters. Each provider's get() is called once per injection,
 * except the toast manager provider, which is called twice.
 */
public final class CommunityFragment_MembersInjector implements MembersInjector<CommunityFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<StatsClient> statsClientProvider;

  public final Provider<UserTraceClient> userTraceClientProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<CommunityManager> communityManagerProvider;

  public CommunityFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StatsClient> statsClientProvider,
      Provider<UserTraceClient> userTraceClientProvider, Provider<Analytics> analyticsProvider,
      Provider<CommunityManager> communityManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.statsClientProvider = statsClientProvider;
    this.userTraceClientProvider = userTraceClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.communityManagerProvider = communityManagerProvider;
  }

  @Override
  public void injectMembers(CommunityFragment instance) {
    // Base-class fields are injected before the fragment's own fields.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectStatsClient(instance, statsClientProvider.get());
    injectUserTraceClient(instance, userTraceClientProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCommunityManager(instance, communityManagerProvider.get());
    // CommunityFragment declares its own toastManager field, apart from the one set through
    // BaseFragment_MembersInjector. The invitation tasks read this subclass field for error
    // toasts. The two get() calls yield the same instance only if the provider returns one.
    injectToastManager(instance, toastManagerProvider.get());
  }

  public static void injectAccountManager(CommunityFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectStatsClient(CommunityFragment instance, StatsClient statsClient) {
    instance.statsClient = statsClient;
  }

  public static void injectUserTraceClient(CommunityFragment instance,
      UserTraceClient userTraceClient) {
    instance.userTraceClient = userTraceClient;
  }

  public static void injectAnalytics(CommunityFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommunityManager(CommunityFragment instance,
      CommunityManager communityManager) {
    instance.communityManager = communityManager;
  }

  public static void injectToastManager(CommunityFragment instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }
}
