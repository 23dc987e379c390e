/*
 * Fills the injected fields of a SettingsDeveloperUserAndDeviceFragment from nine providers held
 * since construction. injectMembers asks each provider for a value on every call and assigns it:
 * the bus, toast manager and user-interruption service go through the base fragment's injector,
 * and the remaining six through the static setters here, which write the fragment's fields
 * directly. Base-class fields are set before the fragment's own.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SettingsDeveloperUserAndDeviceFragment_MembersInjector implements MembersInjector<SettingsDeveloperUserAndDeviceFragment> {
  /**
   * Providers are stored, not values: get() is called on every injectMembers call, so whether
   * instances are shared depends on each binding's scope.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<Speecher> speecherProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public final Provider<LocalAbTestingDataSource> localAbTestingDataSourceProvider;

  /**
   * Stores the providers in parameter order; nothing is fetched until injectMembers runs.
   */
  public SettingsDeveloperUserAndDeviceFragment_MembersInjector(Provider<AppBus> busProvider, Provider<ToastManager> toastManagerProvider, Provider<UserInterruptionService> userInterruptionServiceProvider, Provider<SharedPreferencesRepository> prefsProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<GeoLocationManager> geoLocationManagerProvider, Provider<Speecher> speecherProvider, Provider<RemoteUserDataSource> remoteUserDataSourceProvider, Provider<LocalAbTestingDataSource> localAbTestingDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.prefsProvider = prefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.speecherProvider = speecherProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.localAbTestingDataSourceProvider = localAbTestingDataSourceProvider;
  }

  @Override
  public void injectMembers(SettingsDeveloperUserAndDeviceFragment instance) {
    // Fields declared in the base preference fragment are filled first, through that class's own
    // injector.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    // The assignments run in sequence, so a provider that throws leaves the earlier fields set and
    // the later ones unset.
    injectPrefs(instance, prefsProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectSpeecher(instance, speecherProvider.get());
    injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
    injectLocalAbTestingDataSource(instance, localAbTestingDataSourceProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the direct assignment needs that field to
   * be visible from this package.
   */
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment.prefs")
  public static void injectPrefs(SettingsDeveloperUserAndDeviceFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  /**
   * Like the other setters, it assigns without any check, so a null value is stored as is.
   */
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment.accountRepository")
  public static void injectAccountRepository(SettingsDeveloperUserAndDeviceFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment.geoLocationManager")
  public static void injectGeoLocationManager(SettingsDeveloperUserAndDeviceFragment instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment.speecher")
  public static void injectSpeecher(SettingsDeveloperUserAndDeviceFragment instance,
      Speecher speecher) {
    instance.speecher = speecher;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment.remoteUserDataSource")
  public static void injectRemoteUserDataSource(SettingsDeveloperUserAndDeviceFragment instance,
      RemoteUserDataSource remoteUserDataSource) {
    instance.remoteUserDataSource = remoteUserDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment.localAbTestingDataSource")
  public static void injectLocalAbTestingDataSource(
      SettingsDeveloperUserAndDeviceFragment instance,
      LocalAbTestingDataSource localAbTestingDataSource) {
    instance.localAbTestingDataSource = localAbTestingDataSource;
  }
}
