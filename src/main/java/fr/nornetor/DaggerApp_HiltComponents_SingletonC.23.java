package fr.nornetor;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DaggerGenerated;
import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragmentV2;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment_;
import fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment_;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment_;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment_;
import fr.nornetor.views.favorites.FavoritesFragment;
import fr.nornetor.views.favorites.FavoritesFragment_;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment_;
import fr.nornetor.views.map.ActivityRecognitionMissingPermissionsFragment;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryFragment;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryFragment_;
import fr.nornetor.views.map.MapMainFragment;
import fr.nornetor.views.map.MapMainFragment_;
import fr.nornetor.views.map.layers.ComposeLayersFragment;
import fr.nornetor.views.map.livetracker.ComposeLiveTrackerStatsFragment;
import fr.nornetor.views.onboarding.OnboardingMainPagerFragment;
import fr.nornetor.views.onboarding.WelcomeMainFragment;
import fr.nornetor.views.onboarding.WelcomeMainFragment_;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.nornetor.views.profile.ComposeProfileFragment;
import fr.nornetor.views.record.ComposeRecordFragment;
import fr.nornetor.views.reports.ReportCreationFragment;
import fr.nornetor.views.rides.ExploreFragment;
import fr.nornetor.views.rides.ExploreFragment_;
import fr.nornetor.views.rides.UserTripListFragment;
import fr.nornetor.views.rides.UserTripListFragment_;
import fr.nornetor.views.search.SearchFragment;
import fr.nornetor.views.search.SearchFragment_;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment_;
import fr.nornetor.views.search.SearchRideFragment;
import fr.nornetor.views.search.SearchRideFragment_;
import fr.nornetor.views.settings.SettingsAboutFragment;
import fr.nornetor.views.settings.SettingsAboutFragment_;
import fr.nornetor.views.settings.SettingsBaseUserAccountFragment;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment_;
import fr.nornetor.views.settings.SettingsDeveloperFragment;
import fr.nornetor.views.settings.SettingsDeveloperFragment_;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment_;
import fr.nornetor.views.settings.SettingsDeveloperItineraryFragment;
import fr.nornetor.views.settings.SettingsDeveloperItineraryFragment_;
import fr.nornetor.views.settings.SettingsDeveloperMapFragment;
import fr.nornetor.views.settings.SettingsDeveloperMapFragment_;
import fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment;
import fr.nornetor.views.settings.SettingsDeveloperUserAndDeviceFragment_;
import fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment;
import fr.nornetor.views.settings.SettingsDeveloperUserTraceFragment_;
import fr.nornetor.views.settings.SettingsHelpFragment;
import fr.nornetor.views.settings.SettingsHelpFragment_;
import fr.nornetor.views.settings.SettingsLicencesFragment;
import fr.nornetor.views.settings.SettingsLicencesFragment_;
import fr.nornetor.views.settings.SettingsMainFragment;
import fr.nornetor.views.settings.SettingsMainFragment_;
import fr.nornetor.views.settings.SettingsNavigationFragment;
import fr.nornetor.views.settings.SettingsNavigationFragment_;
import fr.nornetor.views.settings.SettingsPreferencesFragment;
import fr.nornetor.views.settings.SettingsPreferencesFragment_;
import fr.nornetor.views.settings.SettingsUserTracePermissionsFragment;
import fr.nornetor.views.settings.SettingsUserTracePermissionsFragment_;

/**
 * Root holder for the singleton component's implementation classes. Each nested component keeps
 * references to its ancestors so that bindings from any outer scope can be resolved without a
 * lookup.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Fragment component: forwards each fragment injection to its matching injection method.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * Source of every application-wide provider used below. The bus, toast manager and
     * authentication client are all read from here, so each fragment draws them from the same
     * singleton component.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Kept so child builders can be handed the full ancestor chain. The shown methods never read
     * it directly.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Needed because view model factory creation is delegated to the activity component rather
     * than built here.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * Self reference, so the child view builder can receive this component in the same slot as its
     * other ancestors.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * One instance per fragment being injected. The three ancestors must already exist, and the
     * fragment parameter is accepted but not stored by the code shown.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Fragments reuse the activity's factory setup, so fragment-scoped view models are created
     * through the same activity-level mechanism.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on every call. Each call yields an independent view-with-fragment component
      // tied to this fragment and its ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Every inject override below follows one pattern: it forwards to a helper with the same name
     * plus a "2" suffix. That helper performs the field injections and returns the same instance.
     * Keeping that pairing lets a new fragment type be added by writing both halves.
     */
    @Override
    public void injectBaseFragmentV2(BaseFragmentV2 baseFragmentV2) {
      injectBaseFragmentV22(baseFragmentV2);
    }

    /**
     * The Apple sign-in fragment needs the remote authentication source on top of the base bus and
     * toast manager.
     */
    @Override
    public void injectMyAccountAuthenticationAppleFragment(MyAccountAuthenticationAppleFragment myAccountAuthenticationAppleFragment) {
      injectMyAccountAuthenticationAppleFragment2(myAccountAuthenticationAppleFragment);
    }

    /**
     * The underscore variant is injected separately from its plain counterpart, so adding a
     * dependency to one helper does not reach the other.
     */
    @Override
    public void injectMyAccountAuthenticationAppleFragment_(MyAccountAuthenticationAppleFragment_ myAccountAuthenticationAppleFragment_) {
      injectMyAccountAuthenticationAppleFragment_2(myAccountAuthenticationAppleFragment_);
    }

    @Override
    public void injectMyAccountAuthenticationEmailFragment(MyAccountAuthenticationEmailFragment myAccountAuthenticationEmailFragment) {
      injectMyAccountAuthenticationEmailFragment2(myAccountAuthenticationEmailFragment);
    }

    @Override
    public void injectMyAccountAuthenticationEmailFragment_(MyAccountAuthenticationEmailFragment_ myAccountAuthenticationEmailFragment_) {
      injectMyAccountAuthenticationEmailFragment_2(myAccountAuthenticationEmailFragment_);
    }

    @Override
    public void injectMyAccountAuthenticationFacebookFragment(MyAccountAuthenticationFacebookFragment myAccountAuthenticationFacebookFragment) {
      injectMyAccountAuthenticationFacebookFragment2(myAccountAuthenticationFacebookFragment);
    }

    @Override
    public void injectMyAccountAuthenticationFacebookFragment_(MyAccountAuthenticationFacebookFragment_ myAccountAuthenticationFacebookFragment_) {
      injectMyAccountAuthenticationFacebookFragment_2(myAccountAuthenticationFacebookFragment_);
    }

    @Override
    public void injectMyAccountAuthenticationFragment(MyAccountAuthenticationFragment myAccountAuthenticationFragment) {
      injectMyAccountAuthenticationFragment2(myAccountAuthenticationFragment);
    }

    @Override
    public void injectMyAccountAuthenticationFragment_(MyAccountAuthenticationFragment_ myAccountAuthenticationFragment_) {
      injectMyAccountAuthenticationFragment_2(myAccountAuthenticationFragment_);
    }

    @Override
    public void injectMyAccountAuthenticationGoogleFragment(MyAccountAuthenticationGoogleFragment myAccountAuthenticationGoogleFragment) {
      injectMyAccountAuthenticationGoogleFragment2(myAccountAuthenticationGoogleFragment);
    }

    @Override
    public void injectMyAccountAuthenticationGoogleFragment_(MyAccountAuthenticationGoogleFragment_ myAccountAuthenticationGoogleFragment_) {
      injectMyAccountAuthenticationGoogleFragment_2(myAccountAuthenticationGoogleFragment_);
    }

    @Override
    public void injectFavoritesFragment(FavoritesFragment favoritesFragment) {
      injectFavoritesFragment2(favoritesFragment);
    }

    @Override
    public void injectFavoritesFragment_(FavoritesFragment_ favoritesFragment_) {
      injectFavoritesFragment_2(favoritesFragment_);
    }

    @Override
    public void injectSavedItineraryWeatherAlertsFragment(
        SavedItineraryWeatherAlertsFragment savedItineraryWeatherAlertsFragment) {
      injectSavedItineraryWeatherAlertsFragment2(savedItineraryWeatherAlertsFragment);
    }

    @Override
    public void injectSavedItineraryWeatherAlertsFragment_(
        SavedItineraryWeatherAlertsFragment_ savedItineraryWeatherAlertsFragment_) {
      injectSavedItineraryWeatherAlertsFragment_2(savedItineraryWeatherAlertsFragment_);
    }

    @Override
    public void injectActivityRecognitionMissingPermissionsFragment(
        ActivityRecognitionMissingPermissionsFragment activityRecognitionMissingPermissionsFragment) {
      injectActivityRecognitionMissingPermissionsFragment2(activityRecognitionMissingPermissionsFragment);
    }

    @Override
    public void injectMapItineraryWaypointsSummaryFragment(
        MapItineraryWaypointsSummaryFragment mapItineraryWaypointsSummaryFragment) {
      injectMapItineraryWaypointsSummaryFragment2(mapItineraryWaypointsSummaryFragment);
    }

    @Override
    public void injectMapItineraryWaypointsSummaryFragment_(
        MapItineraryWaypointsSummaryFragment_ mapItineraryWaypointsSummaryFragment_) {
      injectMapItineraryWaypointsSummaryFragment_2(mapItineraryWaypointsSummaryFragment_);
    }

    @Override
    public void injectMapMainFragment(MapMainFragment mapMainFragment) {
      injectMapMainFragment2(mapMainFragment);
    }

    @Override
    public void injectMapMainFragment_(MapMainFragment_ mapMainFragment_) {
      injectMapMainFragment_2(mapMainFragment_);
    }

    @Override
    public void injectComposeLayersFragment(ComposeLayersFragment composeLayersFragment) {
      injectComposeLayersFragment2(composeLayersFragment);
    }

    @Override
    public void injectComposeLiveTrackerStatsFragment(
        ComposeLiveTrackerStatsFragment composeLiveTrackerStatsFragment) {
      injectComposeLiveTrackerStatsFragment2(composeLiveTrackerStatsFragment);
    }

    @Override
    public void injectOnboardingMainPagerFragment(
        OnboardingMainPagerFragment onboardingMainPagerFragment) {
      injectOnboardingMainPagerFragment2(onboardingMainPagerFragment);
    }

    @Override
    public void injectWelcomeMainFragment(WelcomeMainFragment welcomeMainFragment) {
      injectWelcomeMainFragment2(welcomeMainFragment);
    }

    @Override
    public void injectWelcomeMainFragment_(WelcomeMainFragment_ welcomeMainFragment_) {
      injectWelcomeMainFragment_2(welcomeMainFragment_);
    }

    @Override
    public void injectRequestPermissionsMainFragment(
        RequestPermissionsMainFragment requestPermissionsMainFragment) {
      injectRequestPermissionsMainFragment2(requestPermissionsMainFragment);
    }

    @Override
    public void injectRequestPermissionsMainFragment_(
        RequestPermissionsMainFragment_ requestPermissionsMainFragment_) {
      injectRequestPermissionsMainFragment_2(requestPermissionsMainFragment_);
    }

    @Override
    public void injectComposeProfileFragment(ComposeProfileFragment composeProfileFragment) {
      injectComposeProfileFragment2(composeProfileFragment);
    }

    @Override
    public void injectComposeRecordFragment(ComposeRecordFragment composeRecordFragment) {
      injectComposeRecordFragment2(composeRecordFragment);
    }

    @Override
    public void injectReportCreationFragment(ReportCreationFragment reportCreationFragment) {
      injectReportCreationFragment2(reportCreationFragment);
    }

    @Override
    public void injectExploreFragment(ExploreFragment exploreFragment) {
      injectExploreFragment2(exploreFragment);
    }

    @Override
    public void injectExploreFragment_(ExploreFragment_ exploreFragment_) {
      injectExploreFragment_2(exploreFragment_);
    }

    @Override
    public void injectUserTripListFragment(UserTripListFragment userTripListFragment) {
      injectUserTripListFragment2(userTripListFragment);
    }

    @Override
    public void injectUserTripListFragment_(UserTripListFragment_ userTripListFragment_) {
      injectUserTripListFragment_2(userTripListFragment_);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchFragment_(SearchFragment_ searchFragment_) {
      injectSearchFragment_2(searchFragment_);
    }

    @Override
    public void injectSearchGeoAddressOnMapFragment(
        SearchGeoAddressOnMapFragment searchGeoAddressOnMapFragment) {
      injectSearchGeoAddressOnMapFragment2(searchGeoAddressOnMapFragment);
    }

    @Override
    public void injectSearchGeoAddressOnMapFragment_(
        SearchGeoAddressOnMapFragment_ searchGeoAddressOnMapFragment_) {
      injectSearchGeoAddressOnMapFragment_2(searchGeoAddressOnMapFragment_);
    }

    @Override
    public void injectSearchRideFragment(SearchRideFragment searchRideFragment) {
      injectSearchRideFragment2(searchRideFragment);
    }

    @Override
    public void injectSearchRideFragment_(SearchRideFragment_ searchRideFragment_) {
      injectSearchRideFragment_2(searchRideFragment_);
    }

    @Override
    public void injectSettingsAboutFragment(SettingsAboutFragment settingsAboutFragment) {
      injectSettingsAboutFragment2(settingsAboutFragment);
    }

    @Override
    public void injectSettingsAboutFragment_(SettingsAboutFragment_ settingsAboutFragment_) {
      injectSettingsAboutFragment_2(settingsAboutFragment_);
    }

    @Override
    public void injectSettingsBaseUserAccountFragment(
        SettingsBaseUserAccountFragment settingsBaseUserAccountFragment) {
      injectSettingsBaseUserAccountFragment2(settingsBaseUserAccountFragment);
    }

    @Override
    public void injectSettingsDeveloperDataFragment(
        SettingsDeveloperDataFragment settingsDeveloperDataFragment) {
      injectSettingsDeveloperDataFragment2(settingsDeveloperDataFragment);
    }

    @Override
    public void injectSettingsDeveloperDataFragment_(
        SettingsDeveloperDataFragment_ settingsDeveloperDataFragment_) {
      injectSettingsDeveloperDataFragment_2(settingsDeveloperDataFragment_);
    }

    @Override
    public void injectSettingsDeveloperFragment(SettingsDeveloperFragment settingsDeveloperFragment) {
      injectSettingsDeveloperFragment2(settingsDeveloperFragment);
    }

    @Override
    public void injectSettingsDeveloperFragment_(
        SettingsDeveloperFragment_ settingsDeveloperFragment_) {
      injectSettingsDeveloperFragment_2(settingsDeveloperFragment_);
    }

    @Override
    public void injectSettingsDeveloperGeofencingFragment(
        SettingsDeveloperGeofencingFragment settingsDeveloperGeofencingFragment) {
      injectSettingsDeveloperGeofencingFragment2(settingsDeveloperGeofencingFragment);
    }

    @Override
    public void injectSettingsDeveloperGeofencingFragment_(
        SettingsDeveloperGeofencingFragment_ settingsDeveloperGeofencingFragment_) {
      injectSettingsDeveloperGeofencingFragment_2(settingsDeveloperGeofencingFragment_);
    }

    @Override
    public void injectSettingsDeveloperItineraryFragment(
        SettingsDeveloperItineraryFragment settingsDeveloperItineraryFragment) {
      injectSettingsDeveloperItineraryFragment2(settingsDeveloperItineraryFragment);
    }

    @Override
    public void injectSettingsDeveloperItineraryFragment_(
        SettingsDeveloperItineraryFragment_ settingsDeveloperItineraryFragment_) {
      injectSettingsDeveloperItineraryFragment_2(settingsDeveloperItineraryFragment_);
    }

    @Override
    public void injectSettingsDeveloperMapFragment(SettingsDeveloperMapFragment settingsDeveloperMapFragment) {
      injectSettingsDeveloperMapFragment2(settingsDeveloperMapFragment);
    }

    @Override
    public void injectSettingsDeveloperMapFragment_(
        SettingsDeveloperMapFragment_ settingsDeveloperMapFragment_) {
      injectSettingsDeveloperMapFragment_2(settingsDeveloperMapFragment_);
    }

    @Override
    public void injectSettingsDeveloperUserAndDeviceFragment(
        SettingsDeveloperUserAndDeviceFragment settingsDeveloperUserAndDeviceFragment) {
      injectSettingsDeveloperUserAndDeviceFragment2(settingsDeveloperUserAndDeviceFragment);
    }

    @Override
    public void injectSettingsDeveloperUserAndDeviceFragment_(
        SettingsDeveloperUserAndDeviceFragment_ settingsDeveloperUserAndDeviceFragment_) {
      injectSettingsDeveloperUserAndDeviceFragment_2(settingsDeveloperUserAndDeviceFragment_);
    }

    @Override
    public void injectSettingsDeveloperUserTraceFragment(
        SettingsDeveloperUserTraceFragment settingsDeveloperUserTraceFragment) {
      injectSettingsDeveloperUserTraceFragment2(settingsDeveloperUserTraceFragment);
    }

    @Override
    public void injectSettingsDeveloperUserTraceFragment_(
        SettingsDeveloperUserTraceFragment_ settingsDeveloperUserTraceFragment_) {
      injectSettingsDeveloperUserTraceFragment_2(settingsDeveloperUserTraceFragment_);
    }

    @Override
    public void injectSettingsHelpFragment(SettingsHelpFragment settingsHelpFragment) {
      injectSettingsHelpFragment2(settingsHelpFragment);
    }

    @Override
    public void injectSettingsHelpFragment_(SettingsHelpFragment_ settingsHelpFragment_) {
      injectSettingsHelpFragment_2(settingsHelpFragment_);
    }

    @Override
    public void injectSettingsLicencesFragment(SettingsLicencesFragment settingsLicencesFragment) {
      injectSettingsLicencesFragment2(settingsLicencesFragment);
    }

    @Override
    public void injectSettingsLicencesFragment_(SettingsLicencesFragment_ settingsLicencesFragment_) {
      injectSettingsLicencesFragment_2(settingsLicencesFragment_);
    }

    @Override
    public void injectSettingsMainFragment(SettingsMainFragment settingsMainFragment) {
      injectSettingsMainFragment2(settingsMainFragment);
    }

    @Override
    public void injectSettingsMainFragment_(SettingsMainFragment_ settingsMainFragment_) {
      injectSettingsMainFragment_2(settingsMainFragment_);
    }

    @Override
    public void injectSettingsNavigationFragment(
        SettingsNavigationFragment settingsNavigationFragment) {
      injectSettingsNavigationFragment2(settingsNavigationFragment);
    }

    @Override
    public void injectSettingsNavigationFragment_(
        SettingsNavigationFragment_ settingsNavigationFragment_) {
      injectSettingsNavigationFragment_2(settingsNavigationFragment_);
    }

    @Override
    public void injectSettingsPreferencesFragment(
        SettingsPreferencesFragment settingsPreferencesFragment) {
      injectSettingsPreferencesFragment2(settingsPreferencesFragment);
    }

    @Override
    public void injectSettingsPreferencesFragment_(
        SettingsPreferencesFragment_ settingsPreferencesFragment_) {
      injectSettingsPreferencesFragment_2(settingsPreferencesFragment_);
    }

    @Override
    public void injectSettingsUserTracePermissionsFragment(
        SettingsUserTracePermissionsFragment settingsUserTracePermissionsFragment) {
      injectSettingsUserTracePermissionsFragment2(settingsUserTracePermissionsFragment);
    }

    @Override
    public void injectSettingsUserTracePermissionsFragment_(
        SettingsUserTracePermissionsFragment_ settingsUserTracePermissionsFragment_) {
      injectSettingsUserTracePermissionsFragment_2(settingsUserTracePermissionsFragment_);
    }

    /**
     * Injects only the two base members, the bus and the toast manager. Returns the argument
     * itself so callers can chain on it.
     */
    public final BaseFragmentV2 injectBaseFragmentV22(BaseFragmentV2 instance) {
      // The provider's value is cast to AppBus because the field's declared type here does not
      // carry it. If the provider were rebound to an unrelated type, this cast would fail at
      // runtime.
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      // Uses the same cast pattern as the bus. A provider returning anything other than a
      // ToastManager would throw ClassCastException when the fragment is injected.
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MyAccountAuthenticationAppleFragment injectMyAccountAuthenticationAppleFragment2(
        MyAccountAuthenticationAppleFragment instance) {
      // Base members are injected before the subclass member. This matches injecting superclass
      // fields first, so anything the Apple fragment reads during its own injection already sees
      // the bus and toast manager.
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      // The authentication data source is resolved from a provider named for an authentication
      // client. Changing what that provider returns changes what this fragment receives, and it
      // must remain assignable to RemoteAuthenticationDataSource or the cast fails.
      MyAccountAuthenticationAppleFragment_MembersInjector.injectRemoteAuthenticationDataSource(instance, (RemoteAuthenticationDataSource) singletonCImpl.provideAuthenticationClientProvider.get());
      // The same instance that was passed in is returned, not a copy, so the caller and the
      // fragment manager keep working on one object.
      return instance;
    }

    /**
     * Performs the identical three injections as the plain Apple fragment helper, in the same
     * order. Both fragment forms therefore end up with the same bus, toast manager and
     * authentication source.
     */
    public final MyAccountAuthenticationAppleFragment_ injectMyAccountAuthenticationAppleFragment_2(
        MyAccountAuthenticationAppleFragment_ instance) {
      // Again the base members come first, for the same superclass-first ordering as above.
      BaseFragment_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      // The Apple fragment's members injector is applied to the underscore variant too. That
      // variant therefore gets the authentication source through the same injection point, and a
      // change to that injector affects both forms.
      MyAccountAuthenticationAppleFragment_MembersInjector.injectRemoteAuthenticationDataSource(instance, (RemoteAuthenticationDataSource) singletonCImpl.provideAuthenticationClientProvider.get());
      return instance;
    }
  }
}
