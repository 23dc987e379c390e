/*
 * Dagger members injector for OnboardingEmailsIncentiveFragment that fills its four injected
 * dependencies from providers. The bus and toast manager fields belong to BaseFragment and are set
 * through that class's injector. accountManager and prefs are assigned by static helpers in this
 * class. Each call to injectMembers asks every provider for one value, in a fixed order: bus,
 * toast manager, account manager, then preferences.
 */
package fr.nornetor.views.onboarding;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class OnboardingEmailsIncentiveFragment_MembersInjector implements MembersInjector<OnboardingEmailsIncentiveFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public OnboardingEmailsIncentiveFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<AccountManager> accountManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(OnboardingEmailsIncentiveFragment instance) {
    // Base-class fields are filled first, through the base fragment's own injector, before the
    // subclass's fields.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Assigns the field directly, so it can be used on its own without constructing this injector.
   */
  public static void injectAccountManager(OnboardingEmailsIncentiveFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Assigns the field directly, so it can be used on its own without constructing this injector.
   */
  public static void injectPrefs(OnboardingEmailsIncentiveFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
