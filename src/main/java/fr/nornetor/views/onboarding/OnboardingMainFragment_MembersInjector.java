/*
 * Fills the injected fields of an OnboardingMainFragment from four providers: first the bus and
 * toast manager that belong to the base fragment, then accountManager and prefs. injectMembers
 * asks each provider once per call, in that order.
 */
package fr.nornetor.views.onboarding;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class OnboardingMainFragment_MembersInjector implements MembersInjector<OnboardingMainFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public OnboardingMainFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<AccountManager> accountManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(OnboardingMainFragment instance) {
    // Base-class fields go first, through the base injector's static helpers. Whether get() yields
    // a new or a shared object depends on how each provider is bound.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Public static setters that write one field each; injectMembers calls them after the base
   * fields are set.
   */
  public static void injectAccountManager(OnboardingMainFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPrefs(OnboardingMainFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
