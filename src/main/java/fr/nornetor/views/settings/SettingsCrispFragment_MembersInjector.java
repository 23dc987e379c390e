/*
 * Fills a SettingsCrispFragment's fields from three providers. The bus and toast manager are set
 * through BaseFragment_MembersInjector's static setters, and accountManager through this class's
 * own setter. injectMembers sets them in that order, the two base fields first.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;

import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class SettingsCrispFragment_MembersInjector implements MembersInjector<SettingsCrispFragment> {
    public final Provider<AppBus> busProvider;

    public final Provider<ToastManager> toastManagerProvider;

    public final Provider<AccountManager> accountManagerProvider;

    public SettingsCrispFragment_MembersInjector(Provider<AppBus> busProvider, Provider<ToastManager> toastManagerProvider, Provider<AccountManager> accountManagerProvider) {
        this.busProvider = busProvider;
        this.toastManagerProvider = toastManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public void injectMembers(SettingsCrispFragment instance) {
        BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
        BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
        injectAccountManager(instance, accountManagerProvider.get());
    }

    /**
     * Assigns directly with no check, so the value passed here is the account manager that
     * initCrispSDK reads during onCreate.
     */
    public static void injectAccountManager(SettingsCrispFragment instance,
            AccountManager accountManager) {
        instance.accountManager = accountManager;
    }
}
