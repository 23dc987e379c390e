/*
 * Fills a CommunityGroupNewsFragment's dependencies by taking one object from each of six Dagger
 * providers and writing it into the fragment. The bus and toast manager go through
 * BaseFragment_MembersInjector's static setters, and the other four go through this class's own
 * static setters, which assign the fragment's fields directly. Each injectMembers call asks every
 * provider again, so whether a fragment gets a fresh or a shared object depends on how that
 * provider is scoped.
 */
package fr.nornetor.views.community;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.webservices.CommunityGroupClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class CommunityGroupNewsFragment_MembersInjector implements MembersInjector<CommunityGroupNewsFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<CommunityGroupClient> communityGroupClientProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs, so building the injector
   * resolves no dependency.
   */
  public CommunityGroupNewsFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Picasso> imageLoaderProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<CommunityGroupClient> communityGroupClientProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.communityGroupClientProvider = communityGroupClientProvider;
  }

  @Override
  public void injectMembers(CommunityGroupNewsFragment instance) {
    // Fields declared on the base fragment are set through the base injector's helpers, so their
    // assignment logic stays in one place for every fragment subclass.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCommunityGroupClient(instance, communityGroupClientProvider.get());
  }

  /**
   * Static so a field can be assigned without a provider; the value is written as given, with no
   * null check.
   */
  public static void injectImageLoader(CommunityGroupNewsFragment instance,
      Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAccountManager(CommunityGroupNewsFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAnalytics(CommunityGroupNewsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCommunityGroupClient(CommunityGroupNewsFragment instance,
      CommunityGroupClient communityGroupClient) {
    instance.communityGroupClient = communityGroupClient;
  }
}
