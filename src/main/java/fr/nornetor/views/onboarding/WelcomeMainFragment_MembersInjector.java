/*
 * Fills the injectable fields of a WelcomeMainFragment from four providers. Each injectMembers
 * call takes one value from every provider. It first sets the two fields held by the base fragment
 * type through BaseFragment_MembersInjector, then sets accountRepository and prefs through this
 * class's own static setters.
 */
package fr.nornetor.views.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeMainFragment_MembersInjector implements MembersInjector<WelcomeMainFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * Only keeps the providers, so building this injector creates none of the dependencies until
   * injectMembers runs.
   */
  public WelcomeMainFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(WelcomeMainFragment instance) {
    // The base-type fields, bus and toast manager, are assigned before the subclass's own
    // accountRepository and prefs.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static, like the base-type setters called above, and writes the field with no null check, so a
   * null from the provider is stored as is.
   */
  @InjectedFieldSignature("fr.nornetor.views.onboarding.WelcomeMainFragment.accountRepository")
  public static void injectAccountRepository(WelcomeMainFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.onboarding.WelcomeMainFragment.prefs")
  public static void injectPrefs(WelcomeMainFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
