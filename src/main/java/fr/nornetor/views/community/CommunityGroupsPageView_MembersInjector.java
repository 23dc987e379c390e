/*
 * Dagger MembersInjector that fills the page view's injected fields from providers. The bus and
 * toast manager go through BaseFrameLayout_MembersInjector, and the three fields declared on the
 * view are set by static helpers. Each injection calls Provider.get afresh, so whether instances
 * are shared depends on how those providers are bound.
 */
package fr.nornetor.views.community;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class CommunityGroupsPageView_MembersInjector implements MembersInjector<CommunityGroupsPageView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<CommunityManager> communityManagerProvider;

  public CommunityGroupsPageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<AccountManager> accountManagerProvider,
      Provider<Picasso> imageLoaderProvider, Provider<CommunityManager> communityManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.communityManagerProvider = communityManagerProvider;
  }

  @Override
  public void injectMembers(CommunityGroupsPageView instance) {
    // Fields of the base class are set first, then those declared on the page view.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCommunityManager(instance, communityManagerProvider.get());
  }

  /**
   * Writes the public field directly, so it works for any CommunityGroupsPageView, including the
   * CommunityGroupsPageView_ subclass.
   */
  public static void injectAccountManager(CommunityGroupsPageView instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectImageLoader(CommunityGroupsPageView instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCommunityManager(CommunityGroupsPageView instance,
      CommunityManager communityManager) {
    instance.communityManager = communityManager;
  }
}
