package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsBaseUserAccountFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment_;
import fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsHelpFragment;
import fr.nornetor.views.settings.SettingsHelpFragment_;
import fr.nornetor.views.settings.SettingsHelpFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsLicencesFragment;
import fr.nornetor.views.settings.SettingsLicencesFragment_;
import fr.nornetor.views.settings.SettingsMainFragment;
import fr.nornetor.views.settings.SettingsMainFragment_;
import fr.nornetor.views.settings.SettingsMainFragment_MembersInjector;
import fr.nornetor.views.settings.SettingsNavigationFragment;
import fr.nornetor.views.settings.SettingsNavigationFragment_;
import fr.nornetor.views.settings.SettingsNavigationFragment_MembersInjector;

/**
 * Injection helpers of the fragment component, which push singleton-scoped
 * dependencies into settings fragments.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Fills the fields of settings fragments from the providers held by singletonCImpl. Each method
   * takes a fragment that already exists, sets its fields and returns that same object, so a call
   * can be chained or its result ignored.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * Every method below reads its dependencies through this reference, so it has to be set before
     * any inject method runs.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Sets the three base preference fields first, then the developer trace fields. The
     * underscored fragment type has no separate injector of its own here, so any field added to
     * its parent must also be added to this list.
     */
    public final SettingsDeveloperUserTraceFragment_ injectSettingsDeveloperUserTraceFragment_2(
        SettingsDeveloperUserTraceFragment_ instance) {
      // The three base preference fields open every method in the same order. Keeping fields
      // grouped by the injector of the class that declares them makes it easy to check a list
      // against the class hierarchy.
      BasePreferenceFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectActivityRecognitionService(instance, singletonCImpl.provideActivityRecognitionServiceProvider.get());
      // This provider also feeds injectLocalUserTraceInfoDataSource below. Changing its binding
      // changes both fields at once.
      SettingsDeveloperUserTraceFragment_MembersInjector.injectLocalUserTraceDataSource(instance, singletonCImpl.provideUserTraceLocalDataSourceProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectCurrentSessionDataRepository(instance, singletonCImpl.provideCurrentSessionDataRepositoryProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
      // Reuses the provider from injectLocalUserTraceDataSource above. A separate info binding
      // would need its own provider here.
      SettingsDeveloperUserTraceFragment_MembersInjector.injectLocalUserTraceInfoDataSource(instance, singletonCImpl.provideUserTraceLocalDataSourceProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectGeofenceService(instance, singletonCImpl.provideGeofenceServiceProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectGeofenceRepository(instance, singletonCImpl.provideGeofenceRepositoryProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectEventLogRepository(instance, singletonCImpl.provideEventLogRepositoryProvider.get());
      SettingsDeveloperUserTraceFragment_MembersInjector.injectLocationEventLocalDataSource(instance, singletonCImpl.provideLocationEventLocalDataSourceProvider.get());
      // Returns the argument itself, not a copy.
      return instance;
    }

    /**
     * Uses the same field list as injectSettingsHelpFragment_2. The two must be edited together,
     * or the two help fragment types end up with different fields set.
     */
    public final SettingsHelpFragment injectSettingsHelpFragment2(SettingsHelpFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsHelpFragment_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      // The repository field is supplied by the user trace manager provider. Look for that
      // provider name when tracing this binding.
      SettingsHelpFragment_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      SettingsHelpFragment_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      // Account repository fields in every fragment here come from the account manager provider.
      SettingsHelpFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      SettingsHelpFragment_MembersInjector.injectLocalUserTraceDataSource(instance, singletonCImpl.provideUserTraceLocalDataSourceProvider.get());
      SettingsHelpFragment_MembersInjector.injectLocationEventRepository(instance, singletonCImpl.provideLocationEventRepositoryProvider.get());
      SettingsHelpFragment_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      SettingsHelpFragment_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      SettingsHelpFragment_MembersInjector.injectEventLogRepository(instance, singletonCImpl.provideEventLogRepositoryProvider.get());
      SettingsHelpFragment_MembersInjector.injectCurrentSessionDataRepository(instance, singletonCImpl.provideCurrentSessionDataRepositoryProvider.get());
      SettingsHelpFragment_MembersInjector.injectLocationEventLocalDataSource(instance, singletonCImpl.provideLocationEventLocalDataSourceProvider.get());
      return instance;
    }

    /**
     * Mirrors injectSettingsHelpFragment2 line for line, using the help fragment's injector on the
     * underscored type.
     */
    public final SettingsHelpFragment_ injectSettingsHelpFragment_2(SettingsHelpFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsHelpFragment_MembersInjector.injectUserTraceLogger(instance, singletonCImpl.provideUserTraceLoggerProvider.get());
      SettingsHelpFragment_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      SettingsHelpFragment_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      SettingsHelpFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      SettingsHelpFragment_MembersInjector.injectLocalUserTraceDataSource(instance, singletonCImpl.provideUserTraceLocalDataSourceProvider.get());
      SettingsHelpFragment_MembersInjector.injectLocationEventRepository(instance, singletonCImpl.provideLocationEventRepositoryProvider.get());
      SettingsHelpFragment_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      SettingsHelpFragment_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      SettingsHelpFragment_MembersInjector.injectEventLogRepository(instance, singletonCImpl.provideEventLogRepositoryProvider.get());
      SettingsHelpFragment_MembersInjector.injectCurrentSessionDataRepository(instance, singletonCImpl.provideCurrentSessionDataRepositoryProvider.get());
      SettingsHelpFragment_MembersInjector.injectLocationEventLocalDataSource(instance, singletonCImpl.provideLocationEventLocalDataSourceProvider.get());
      return instance;
    }

    /**
     * The licences fragment gets only the base preference fields. A field declared on it would
     * stay unset until an injector call is added here and in injectSettingsLicencesFragment_2.
     */
    public final SettingsLicencesFragment injectSettingsLicencesFragment2(SettingsLicencesFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      return instance;
    }

    /**
     * Same three base fields as injectSettingsLicencesFragment2.
     */
    public final SettingsLicencesFragment_ injectSettingsLicencesFragment_2(
        SettingsLicencesFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the main settings fields. The list is repeated in
     * injectSettingsMainFragment_2, and both must stay in step.
     */
    public final SettingsMainFragment injectSettingsMainFragment2(SettingsMainFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsMainFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      SettingsMainFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      SettingsMainFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      // The map view is fetched through a method on singletonCImpl, not through a provider field
      // like the others. Whether it returns a new or shared object is decided there.
      SettingsMainFragment_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      SettingsMainFragment_MembersInjector.injectRemoteAuthenticationDataSource(instance, singletonCImpl.provideAuthenticationClientProvider.get());
      // The local user place and saved itinerary data sources come from providers named as
      // repositories. Several fields here are filled from providers whose names do not match the
      // field names.
      SettingsMainFragment_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
      SettingsMainFragment_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      SettingsMainFragment_MembersInjector.injectRemotePushNotificationDataSource(instance, singletonCImpl.provideDeviceNotificationTokenClientProvider.get());
      SettingsMainFragment_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      return instance;
    }

    /**
     * Mirrors injectSettingsMainFragment2 for the underscored type.
     */
    public final SettingsMainFragment_ injectSettingsMainFragment_2(SettingsMainFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsMainFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      SettingsMainFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      SettingsMainFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsMainFragment_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      SettingsMainFragment_MembersInjector.injectRemoteAuthenticationDataSource(instance, singletonCImpl.provideAuthenticationClientProvider.get());
      SettingsMainFragment_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
      SettingsMainFragment_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      SettingsMainFragment_MembersInjector.injectRemotePushNotificationDataSource(instance, singletonCImpl.provideDeviceNotificationTokenClientProvider.get());
      SettingsMainFragment_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      return instance;
    }

    /**
     * Three groups in order: base preference fields, then the fields set through the base user
     * account injector, then the navigation fragment's own fields. A field moved between these
     * classes must move to the matching injector call.
     */
    public final SettingsNavigationFragment injectSettingsNavigationFragment2(
        SettingsNavigationFragment instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      // Account repository and remote user data source are set through the shared account
      // injector, so every fragment using it needs both lines.
      SettingsBaseUserAccountFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      SettingsBaseUserAccountFragment_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      SettingsNavigationFragment_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      SettingsNavigationFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      // The same location manager provider also feeds the geo location manager fields of the help
      // and developer trace fragments.
      SettingsNavigationFragment_MembersInjector.injectLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      SettingsNavigationFragment_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      SettingsNavigationFragment_MembersInjector.injectActivityRecognitionService(instance, singletonCImpl.provideActivityRecognitionServiceProvider.get());
      SettingsNavigationFragment_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      return instance;
    }

    /**
     * Mirrors injectSettingsNavigationFragment2, including the account injector group, for the
     * underscored type.
     */
    public final SettingsNavigationFragment_ injectSettingsNavigationFragment_2(
        SettingsNavigationFragment_ instance) {
      BasePreferenceFragment_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BasePreferenceFragment_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, singletonCImpl.provideUserInterruptionServiceProvider.get());
      SettingsBaseUserAccountFragment_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      SettingsBaseUserAccountFragment_MembersInjector.injectRemoteUserDataSource(instance, singletonCImpl.provideUserClientProvider.get());
      SettingsNavigationFragment_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
      SettingsNavigationFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      SettingsNavigationFragment_MembersInjector.injectLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      SettingsNavigationFragment_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      SettingsNavigationFragment_MembersInjector.injectActivityRecognitionService(instance, singletonCImpl.provideActivityRecognitionServiceProvider.get());
      SettingsNavigationFragment_MembersInjector.injectSpeecher(instance, singletonCImpl.provideSpeecherProvider.get());
      return instance;
    }
  }
}
