/*
 * Dagger members injector for the period page view: it takes providers for the bus, the toast
 * manager and the community manager and, on each injectMembers call, fills the base class fields
 * and then the communityManager field.
 */
package fr.nornetor.views.community;

import dagger.MembersInjector;

import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class CommunityGroupPeriodPageView_MembersInjector implements MembersInjector<CommunityGroupPeriodPageView> {
  private final Provider<AppBus> busProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<CommunityManager> communityManagerProvider;

  public CommunityGroupPeriodPageView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<CommunityManager> communityManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.communityManagerProvider = communityManagerProvider;
  }

  @Override
  public void injectMembers(CommunityGroupPeriodPageView instance) {
    // Each get() is called on every injection, so the scope of the provider decides whether
    // instances are shared.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectCommunityManager(instance, communityManagerProvider.get());
  }

  public static void injectCommunityManager(CommunityGroupPeriodPageView instance,
      CommunityManager communityManager) {
    // Assigns the package-private field directly, which is why this class shares its package.
    instance.communityManager = communityManager;
  }
}
