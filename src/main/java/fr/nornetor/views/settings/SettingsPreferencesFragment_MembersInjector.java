/*
 * Fills the dependency fields of a SettingsPreferencesFragment from sixteen providers. The
 * constructor only stores each provider. injectMembers calls get() on every provider and passes
 * each value to a setter in a fixed order. The three base preference fragment fields come first
 * through BasePreferenceFragment_MembersInjector, then two SettingsBaseUserAccountFragment fields,
 * and last the eleven fields declared on SettingsPreferencesFragment itself through the static
 * inject methods here.
 */
package fr.nornetor.views.settings;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.NornetorNavigationMapView;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsPreferencesFragment_MembersInjector implements MembersInjector<SettingsPreferencesFragment>
{
    /**
     * The first three providers feed fields of the base preference fragment, set through its own
     * injector's static methods.
     */
    public final Provider<AppBus> busProvider;
    public final Provider<ToastManager> toastManagerProvider;
    public final Provider<UserInterruptionService> userInterruptionServiceProvider;
    /**
     * These two providers feed fields of SettingsBaseUserAccountFragment.
     */
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * A second AccountRepository provider, used for the same-named field declared on
     * SettingsPreferencesFragment itself. Whether both fields receive the same object depends on
     * how the providers are scoped.
     */
    public final Provider<AccountRepository> accountRepositoryProvider2;
    public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;
    public final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider;
    /**
     * Second RemoteUserDataSource provider, for the field on SettingsPreferencesFragment, separate
     * from the one set through SettingsBaseUserAccountFragment_MembersInjector.
     */
    public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider2;
    public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;
    public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;
    public final Provider<RemotePushNotificationDataSource> remotePushNotificationDataSourceProvider;
    public final Provider<Picasso> imageLoaderProvider;
    public final Provider<SharedPreferencesRepository> prefsProvider;
    public final Provider<NornetorNavigationMapView> mapViewProvider;
    
    /**
     * Parameters map one to one, in order, onto the fields. AccountRepository and
     * RemoteUserDataSource each appear twice with the same type, so swapping the two providers of
     * a pair still compiles and silently sends each value into the other class's field.
     */
    public SettingsPreferencesFragment_MembersInjector(final Provider<AppBus> busProvider, final Provider<ToastManager> toastManagerProvider, final Provider<UserInterruptionService> userInterruptionServiceProvider, final Provider<AccountRepository> accountRepositoryProvider, final Provider<RemoteUserDataSource> remoteUserDataSourceProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<AccountRepository> accountRepositoryProvider2, final Provider<UserOptionsRepository> userOptionsRepositoryProvider, final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider, final Provider<RemoteUserDataSource> remoteUserDataSourceProvider2, final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider, final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider, final Provider<RemotePushNotificationDataSource> remotePushNotificationDataSourceProvider, final Provider<Picasso> imageLoaderProvider, final Provider<SharedPreferencesRepository> prefsProvider, final Provider<NornetorNavigationMapView> mapViewProvider) {
        this.busProvider = busProvider;
        this.toastManagerProvider = toastManagerProvider;
        this.userInterruptionServiceProvider = userInterruptionServiceProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.accountRepositoryProvider2 = accountRepositoryProvider2;
        this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
        this.remoteAuthenticationDataSourceProvider = remoteAuthenticationDataSourceProvider;
        this.remoteUserDataSourceProvider2 = remoteUserDataSourceProvider2;
        this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
        this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
        this.remotePushNotificationDataSourceProvider = remotePushNotificationDataSourceProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.prefsProvider = prefsProvider;
        this.mapViewProvider = mapViewProvider;
    }
    
    /**
     * get() is called once per provider on every call. An unscoped provider therefore hands each
     * injection a fresh object, and a scoped one may return a shared instance. Base-class fields
     * are set before subclass fields.
     */
    public void injectMembers(final SettingsPreferencesFragment instance) {
        BasePreferenceFragment_MembersInjector.injectBus(instance, this.busProvider.get());
        BasePreferenceFragment_MembersInjector.injectToastManager(instance, this.toastManagerProvider.get());
        BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, this.userInterruptionServiceProvider.get());
        // These static helpers accept the instance as the parent type, so the subclass instance is
        // passed in unchanged.
        SettingsBaseUserAccountFragment_MembersInjector.injectAccountRepository(instance, this.accountRepositoryProvider.get());
        SettingsBaseUserAccountFragment_MembersInjector.injectRemoteUserDataSource(instance, this.remoteUserDataSourceProvider.get());
        // From here on the fields belong to SettingsPreferencesFragment itself and are set by the
        // static methods below.
        injectAnalytics(instance, this.analyticsProvider.get());
        injectAccountRepository(instance, this.accountRepositoryProvider2.get());
        injectUserOptionsRepository(instance, this.userOptionsRepositoryProvider.get());
        injectRemoteAuthenticationDataSource(instance, this.remoteAuthenticationDataSourceProvider.get());
        injectRemoteUserDataSource(instance, this.remoteUserDataSourceProvider2.get());
        injectLocalUserPlaceDataSource(instance, this.localUserPlaceDataSourceProvider.get());
        injectLocalSavedItineraryDataSource(instance, this.localSavedItineraryDataSourceProvider.get());
        injectRemotePushNotificationDataSource(instance, this.remotePushNotificationDataSourceProvider.get());
        injectImageLoader(instance, this.imageLoaderProvider.get());
        injectPrefs(instance, this.prefsProvider.get());
        injectMapView(instance, this.mapViewProvider.get());
    }
    
    /**
     * The annotation names the fully qualified field that this setter writes.
     */
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.analytics")
    public static void injectAnalytics(final SettingsPreferencesFragment instance, final AnalyticsTracker analytics) {
        // Plain field assignment with no null check. A null returned by the provider is stored as
        // it is, and the field must be reachable from this package.
        instance.analytics = analytics;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.accountRepository")
    public static void injectAccountRepository(final SettingsPreferencesFragment instance, final AccountRepository accountRepository) {
        // Writes the subclass's own accountRepository, filled from accountRepositoryProvider2.
        instance.accountRepository = accountRepository;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.userOptionsRepository")
    public static void injectUserOptionsRepository(final SettingsPreferencesFragment instance, final UserOptionsRepository userOptionsRepository) {
        instance.userOptionsRepository = userOptionsRepository;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.remoteAuthenticationDataSource")
    public static void injectRemoteAuthenticationDataSource(final SettingsPreferencesFragment instance, final RemoteAuthenticationDataSource remoteAuthenticationDataSource) {
        instance.remoteAuthenticationDataSource = remoteAuthenticationDataSource;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.remoteUserDataSource")
    public static void injectRemoteUserDataSource(final SettingsPreferencesFragment instance, final RemoteUserDataSource remoteUserDataSource) {
        // Writes the subclass's remoteUserDataSource, filled from remoteUserDataSourceProvider2.
        // The parent's field of the same name is set separately, through
        // SettingsBaseUserAccountFragment_MembersInjector.
        instance.remoteUserDataSource = remoteUserDataSource;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.localUserPlaceDataSource")
    public static void injectLocalUserPlaceDataSource(final SettingsPreferencesFragment instance, final LocalUserPlaceDataSource localUserPlaceDataSource) {
        instance.localUserPlaceDataSource = localUserPlaceDataSource;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.localSavedItineraryDataSource")
    public static void injectLocalSavedItineraryDataSource(final SettingsPreferencesFragment instance, final LocalSavedItineraryDataSource localSavedItineraryDataSource) {
        instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.remotePushNotificationDataSource")
    public static void injectRemotePushNotificationDataSource(final SettingsPreferencesFragment instance, final RemotePushNotificationDataSource remotePushNotificationDataSource) {
        instance.remotePushNotificationDataSource = remotePushNotificationDataSource;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.imageLoader")
    public static void injectImageLoader(final SettingsPreferencesFragment instance, final Picasso imageLoader) {
        // Stores the Picasso instance from imageLoaderProvider.
        instance.imageLoader = imageLoader;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.prefs")
    public static void injectPrefs(final SettingsPreferencesFragment instance, final SharedPreferencesRepository prefs) {
        // Stores the SharedPreferencesRepository from prefsProvider.
        instance.prefs = prefs;
    }
    
    @InjectedFieldSignature("fr.nornetor.views.settings.SettingsPreferencesFragment.mapView")
    public static void injectMapView(final SettingsPreferencesFragment instance, final NornetorNavigationMapView mapView) {
        // Stores the map view obtained from mapViewProvider.
        instance.mapView = mapView;
    }
}
