/*
 * Sets the injectable fields of a SettingsNavigationFragment from eleven providers held by this
 * injector. The constructor stores the providers, and injectMembers asks each one for a value and
 * hands it to a static setter. Fields inherited from BasePreferenceFragment and
 * SettingsBaseUserAccountFragment are set through those classes' own injectors, and the fragment's
 * own fields through the setters here. The static setters can also be called one at a time to set
 * a single field.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsNavigationFragment_MembersInjector implements MembersInjector<SettingsNavigationFragment> {
  // Each provider is asked for exactly one value per injectMembers call. The fields are final, so
  // an injector keeps the same providers for its whole life.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<GeoLocationManager> locationManagerProvider;

  public final Provider<UserOptionsRepository> userOptionsRepositoryProvider;

  public final Provider<ActivityRecognitionService> activityRecognitionServiceProvider;

  public final Provider<Speecher> speecherProvider;

  // Providers are stored without any check. A null provider only fails later, when injectMembers
  // calls get() on it.
  public SettingsNavigationFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<GeoLocationManager> locationManagerProvider,
      Provider<UserOptionsRepository> userOptionsRepositoryProvider,
      Provider<ActivityRecognitionService> activityRecognitionServiceProvider,
      Provider<Speecher> speecherProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.userOptionsRepositoryProvider = userOptionsRepositoryProvider;
    this.activityRecognitionServiceProvider = activityRecognitionServiceProvider;
    this.speecherProvider = speecherProvider;
  }

  @Override
  public void injectMembers(SettingsNavigationFragment instance) {
    // Fields are set from the top of the class hierarchy down: the base preference fragment first,
    // then the user-account settings fragment, then this fragment. Each get() runs just before its
    // assignment, so if one provider throws, every later field stays unset.
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    SettingsBaseUserAccountFragment_MembersInjector.injectRemoteUserDataSource(instance, remoteUserDataSourceProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectUserOptionsRepository(instance, userOptionsRepositoryProvider.get());
    injectActivityRecognitionService(instance, activityRecognitionServiceProvider.get());
    injectSpeecher(instance, speecherProvider.get());
  }

  // Each setter writes one field directly, so that field must be reachable from this package. The
  // annotation records the field's fully qualified name.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNavigationFragment.userTraceRepository")
  public static void injectUserTraceRepository(SettingsNavigationFragment instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNavigationFragment.prefs")
  public static void injectPrefs(SettingsNavigationFragment instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNavigationFragment.locationManager")
  public static void injectLocationManager(SettingsNavigationFragment instance,
      GeoLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNavigationFragment.userOptionsRepository")
  public static void injectUserOptionsRepository(SettingsNavigationFragment instance,
      UserOptionsRepository userOptionsRepository) {
    instance.userOptionsRepository = userOptionsRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNavigationFragment.activityRecognitionService")
  public static void injectActivityRecognitionService(SettingsNavigationFragment instance,
      ActivityRecognitionService activityRecognitionService) {
    instance.activityRecognitionService = activityRecognitionService;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsNavigationFragment.speecher")
  public static void injectSpeecher(SettingsNavigationFragment instance, Speecher speecher) {
    instance.speecher = speecher;
  }
}
