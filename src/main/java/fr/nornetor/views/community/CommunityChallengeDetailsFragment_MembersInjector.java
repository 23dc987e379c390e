/*
 * Fills the details fragment's injected fields from Dagger providers. injectMembers calls get once
 * on each of its seven providers and hands the results to setters. The bus and toast manager go
 * through the base fragment's injector; the image loader, account manager, analytics, community
 * manager and preferences go through this class's static methods, which write straight into the
 * fragment's fields.
 */
package fr.nornetor.views.community;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

/**
 * Holds one provider per dependency, given in the same order the fields are declared.
 */
public final class CommunityChallengeDetailsFragment_MembersInjector implements MembersInjector<CommunityChallengeDetailsFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<CommunityManager> communityManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public CommunityChallengeDetailsFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Picasso> imageLoaderProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<CommunityManager> communityManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.communityManagerProvider = communityManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(CommunityChallengeDetailsFragment instance) {
    // Base-class fields are filled first, then this fragment's own fields.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCommunityManager(instance, communityManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so those fields have to stay non-private for
   * this injector to reach them.
   */
  public static void injectImageLoader(CommunityChallengeDetailsFragment instance,
      Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAccountManager(CommunityChallengeDetailsFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAnalytics(CommunityChallengeDetailsFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommunityManager(CommunityChallengeDetailsFragment instance,
      CommunityManager communityManager) {
    instance.communityManager = communityManager;
  }

  public static void injectPrefs(CommunityChallengeDetailsFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
