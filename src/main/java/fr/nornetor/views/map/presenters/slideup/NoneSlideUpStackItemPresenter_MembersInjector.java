/*
 * Fills a NoneSlideUpStackItemPresenter with the event bus and analytics for its base class plus a
 * preferences repository, taking each from a Provider stored at construction. injectMembers calls
 * each Provider once per injected instance, setting the base members before prefs.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class NoneSlideUpStackItemPresenter_MembersInjector implements MembersInjector<NoneSlideUpStackItemPresenter> {
    public final Provider<AppBus> busProvider;
    public final Provider<Analytics> analyticsProvider;

    public NoneSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider, Provider<Analytics> analyticsProvider, Provider<SharedPreferencesRepository> prefsProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public void injectMembers(NoneSlideUpStackItemPresenter instance) {
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    public final Provider<SharedPreferencesRepository> prefsProvider;

    /**
     * Assigns the package-visible prefs field directly; the value is not checked, so a null from
     * the Provider is stored as null.
     */
    public static void injectPrefs(NoneSlideUpStackItemPresenter instance, SharedPreferencesRepository prefs) {
        instance.prefs = prefs;
    }
}
