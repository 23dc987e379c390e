/*
 * Dagger members injector for the emails incentive page. injectMembers takes one value from each
 * of its four providers and writes it into the given instance: the bus and toast manager through
 * the base layout's injector, and the account manager and user client straight into this page's
 * fields. Each injectMembers call calls get() on all four providers, so how the providers are
 * scoped decides whether instances are shared between pages.
 */
package fr.nornetor.views.onboarding;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.user.webservices.UserClient;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class OnboardingEmailsIncentivePageFragment_MembersInjector implements MembersInjector<OnboardingEmailsIncentivePageFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<UserClient> userClientProvider;

  public OnboardingEmailsIncentivePageFragment_MembersInjector(Provider<AppBus> busProvider, Provider<ToastManager> toastManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<UserClient> userClientProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userClientProvider = userClientProvider;
  }

  @Override
  public void injectMembers(OnboardingEmailsIncentivePageFragment instance) {
    // The base layout's members are filled first, then this page's own two fields.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectUserClient(instance, userClientProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package. A null argument is
   * stored as null.
   */
  public static void injectAccountManager(OnboardingEmailsIncentivePageFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectUserClient(OnboardingEmailsIncentivePageFragment instance,
      UserClient userClient) {
    instance.userClient = userClient;
  }
}
