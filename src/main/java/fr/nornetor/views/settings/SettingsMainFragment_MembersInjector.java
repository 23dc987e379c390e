/*
 * Supplies SettingsMainFragment with its dependencies through Dagger's MembersInjector contract.
 * The constructor stores twelve Providers, and each injectMembers call takes one value from every
 * provider and writes it into a field of the given fragment. The first three values go to fields
 * of the base preference fragment through BasePreferenceFragment_MembersInjector; the other nine
 * go through this class's static inject methods, which assign fields on SettingsMainFragment
 * directly. Because get() is called on every injection, whether fragments share instances depends
 * entirely on how each provider is scoped.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsMainFragment_MembersInjector implements MembersInjector<SettingsMainFragment> {
  // This provider and the next two feed fields owned by the base preference fragment rather than
  // SettingsMainFragment itself.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  // From here on, each provider feeds a field declared on SettingsMainFragment, set by the
  // matching static inject method below.
  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<NornetorNavigationMapView> mapViewProvider;

  public final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider;

  public final Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider;

  public final Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider;

  public final Provider<RemotePushNotificationDataSource> remotePushNotificationDataSourceProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  // Stores the providers as given, without checks; a null provider only surfaces as a
  // NullPointerException when injectMembers calls get() on it.
  public SettingsMainFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<NornetorNavigationMapView> mapViewProvider,
      Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider,
      Provider<LocalUserPlaceDataSource> localUserPlaceDataSourceProvider,
      Provider<LocalSavedItineraryDataSource> localSavedItineraryDataSourceProvider,
      Provider<RemotePushNotificationDataSource> remotePushNotificationDataSourceProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider) {
    // Each provider is kept and reused for every injection; no value is fetched at construction
    // time.
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.mapViewProvider = mapViewProvider;
    this.remoteAuthenticationDataSourceProvider = remoteAuthenticationDataSourceProvider;
    this.localUserPlaceDataSourceProvider = localUserPlaceDataSourceProvider;
    this.localSavedItineraryDataSourceProvider = localSavedItineraryDataSourceProvider;
    this.remotePushNotificationDataSourceProvider = remotePushNotificationDataSourceProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
  }

  @Override
  public void injectMembers(SettingsMainFragment instance) {
    // Base-class fields are set first, then this class's own fields. The get() calls run in this
    // fixed order, so any provider that builds its value lazily does so in this sequence.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    // The remaining nine assignments use the static helpers, which callers can also use to set a
    // single field without a full injection.
    injectAnalytics(instance, analyticsProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectMapView(instance, mapViewProvider.get());
    injectRemoteAuthenticationDataSource(instance, remoteAuthenticationDataSourceProvider.get());
    injectLocalUserPlaceDataSource(instance, localUserPlaceDataSourceProvider.get());
    injectLocalSavedItineraryDataSource(instance, localSavedItineraryDataSourceProvider.get());
    injectRemotePushNotificationDataSource(instance, remotePushNotificationDataSourceProvider.get());
    injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
  }

  // The annotation names the target field. Because the assignment is made from another class, the
  // field must be visible within this package, so making it private would break injection.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsMainFragment.analytics")
  public static void injectAnalytics(SettingsMainFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsMainFragment.accountRepository")
  public static void injectAccountRepository(SettingsMainFragment instance,
      AccountRepository accountRepository) {
    // Assigns the instance as given; a null from the provider is stored without complaint.
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsMainFragment.prefs")
  public static void injectPrefs(SettingsMainFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsMainFragment.mapView")
  public static void injectMapView(SettingsMainFragment instance,
      NornetorNavigationMapView mapView) {
    // The map view comes from the provider like any other dependency, so each injection receives
    // whatever instance that provider returns.
    instance.mapView = mapView;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsMainFragment.remoteAuthenticationDataSource")
  public static void injectRemoteAuthenticationDataSource(SettingsMainFragment instance,
      RemoteAuthenticationDataSource remoteAuthenticationDataSource) {
    instance.remoteAuthenticationDataSource = remoteAuthenticationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsMainFragment.localUserPlaceDataSource")
  public static void injectLocalUserPlaceDataSource(SettingsMainFragment instance,
      LocalUserPlaceDataSource localUserPlaceDataSource) {
    // Local user-place data source, kept on the fragment as handed over by its provider.
    instance.localUserPlaceDataSource = localUserPlaceDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsMainFragment.localSavedItineraryDataSource")
  public static void injectLocalSavedItineraryDataSource(SettingsMainFragment instance,
      LocalSavedItineraryDataSource localSavedItineraryDataSource) {
    instance.localSavedItineraryDataSource = localSavedItineraryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsMainFragment.remotePushNotificationDataSource")
  public static void injectRemotePushNotificationDataSource(SettingsMainFragment instance,
      RemotePushNotificationDataSource remotePushNotificationDataSource) {
    instance.remotePushNotificationDataSource = remotePushNotificationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsMainFragment.remoteUserDataSource")
  public static void injectRemoteUserDataSource(SettingsMainFragment instance,
      RemoteUserDataSource remoteUserDataSource) {
    // Last field set; once injectMembers returns, every one of the twelve fields has been written
    // for this instance.
    instance.remoteUserDataSource = remoteUserDataSource;
  }
}
