/*
 * Fills the injectable fields of a NavigationSlideUpStackItemPresenter from six Providers held in
 * final fields set by the constructor. Each injectMembers call asks every Provider for one value
 * and assigns it. The bus and analytics go through the base presenter's injector, while
 * preferences, the navigation manager, its report feedback manager and the report client go
 * through this class's static setters. The injector keeps no values between calls, so what a
 * second call receives depends only on what each Provider returns.
 */
package fr.nornetor.views.map.presenters.slideup;

import dagger.MembersInjector;

import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationReportFeedBackManager;
import fr.nornetor.core.reports.webservices.ReportClient;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class NavigationSlideUpStackItemPresenter_MembersInjector implements MembersInjector<NavigationSlideUpStackItemPresenter> {
    public final Provider<AppBus> busProvider;
    public final Provider<Analytics> analyticsProvider;

    /**
     * Only stores the six Providers; none of them is called here.
     */
    public NavigationSlideUpStackItemPresenter_MembersInjector(Provider<AppBus> busProvider, Provider<Analytics> analyticsProvider, Provider<SharedPreferencesRepository> prefsProvider, Provider<NavigationManager> navigationManagerProvider, Provider<NavigationReportFeedBackManager> reportFeedBackManagerProvider, Provider<ReportClient> reportClientProvider) {
        this.busProvider = busProvider;
        this.analyticsProvider = analyticsProvider;
        this.prefsProvider = prefsProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.reportFeedBackManagerProvider = reportFeedBackManagerProvider;
        this.reportClientProvider = reportClientProvider;
    }

    @Override
    public void injectMembers(NavigationSlideUpStackItemPresenter instance) {
        // The two base presenter members come first, followed by the navigation-specific fields in
        // the same order their setters are declared below.
        BaseSlideUpStackItemPresenter_MembersInjector.injectBus(instance, busProvider.get());
        BaseSlideUpStackItemPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectReportFeedBackManager(instance, reportFeedBackManagerProvider.get());
        injectReportClient(instance, reportClientProvider.get());
    }

    public final Provider<SharedPreferencesRepository> prefsProvider;
    public final Provider<NavigationManager> navigationManagerProvider;
    public final Provider<NavigationReportFeedBackManager> reportFeedBackManagerProvider;
    public final Provider<ReportClient> reportClientProvider;

    public static void injectPrefs(NavigationSlideUpStackItemPresenter instance, SharedPreferencesRepository prefs) {
        instance.prefs = prefs;
    }

    public static void injectNavigationManager(NavigationSlideUpStackItemPresenter instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectReportFeedBackManager(NavigationSlideUpStackItemPresenter instance, NavigationReportFeedBackManager reportFeedBackManager) {
        instance.reportFeedBackManager = reportFeedBackManager;
    }

    /**
     * Like the other setters, assigns straight to a package-visible field and stores whatever
     * reference it is given, including null.
     */
    public static void injectReportClient(NavigationSlideUpStackItemPresenter instance, ReportClient reportClient) {
        instance.reportClient = reportClient;
    }
}
