package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment_;
import fr.nornetor.views.acounts.MyAccountAuthenticationEmailFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment_;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_MembersInjector;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment_;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment_MembersInjector;
import fr.nornetor.views.favorites.FavoritesFragment;
import fr.nornetor.views.favorites.FavoritesFragment_;
import fr.nornetor.views.favorites.FavoritesFragment_MembersInjector;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment_;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment_MembersInjector;
import fr.nornetor.views.map.ActivityRecognitionMissingPermissionsFragment;
import fr.nornetor.views.map.ActivityRecognitionMissingPermissionsFragment_MembersInjector;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryFragment;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryFragment_;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * The only source of dependencies here. Every get() in this class reads a provider held by
     * this singleton component.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Sets eight fields: two from the base injector and six of its own. Because of the repeated
     * toast manager, the provider is asked for it twice.
     */
    public final MyAccountAuthenticationEmailFragment injectMyAccountAuthenticationEmailFragment2(
        MyAccountAuthenticationEmailFragment fragment) {
      // Base fields are set first and the subclass's own fields after. A subclass field that
      // repeats a base field therefore ends up holding the later value.
      BaseFragment_MembersInjector.injectBus(fragment, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectRemoteRegistrationDataSource(fragment, singletonCImpl.provideRegistrationClientProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectRemoteAuthenticationDataSource(fragment, singletonCImpl.provideAuthenticationClientProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectRemoteUserDataSource(fragment, singletonCImpl.provideUserClientProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectAccountRepository(fragment, singletonCImpl.provideAccountManagerProvider.get());
      // This is the second toast manager assignment for this fragment; line 38 already set one
      // through the base injector. Each injector sets its own field, and each calls get()
      // separately, so the two fields hold the same object only if the provider returns a shared
      // instance.
      MyAccountAuthenticationEmailFragment_MembersInjector.injectToastManager(fragment, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectAnalytics(fragment, singletonCImpl.provideAnalyticsServiceProvider.get());
      return fragment;
    }

    /**
     * The underscore variant must receive exactly the same fields, in the same order, as the
     * method above. It reuses the same member injectors, so a field added to one method and not
     * the other leaves that field null in one of the two types.
     */
    public final MyAccountAuthenticationEmailFragment_ injectMyAccountAuthenticationEmailFragment_2(
        MyAccountAuthenticationEmailFragment_ fragment_) {
      BaseFragment_MembersInjector.injectBus(fragment_, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment_, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectRemoteRegistrationDataSource(fragment_, singletonCImpl.provideRegistrationClientProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectRemoteAuthenticationDataSource(fragment_, singletonCImpl.provideAuthenticationClientProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectRemoteUserDataSource(fragment_, singletonCImpl.provideUserClientProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectAccountRepository(fragment_, singletonCImpl.provideAccountManagerProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectToastManager(fragment_, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationEmailFragment_MembersInjector.injectAnalytics(fragment_, singletonCImpl.provideAnalyticsServiceProvider.get());
      return fragment_;
    }

    /**
     * Needs only the authentication data source beyond the base fields. The underscore variant
     * below must stay identical.
     */
    public final MyAccountAuthenticationFacebookFragment injectMyAccountAuthenticationFacebookFragment2(
        MyAccountAuthenticationFacebookFragment fragment) {
      BaseFragment_MembersInjector.injectBus(fragment, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationFacebookFragment_MembersInjector.injectRemoteAuthenticationDataSource(fragment, singletonCImpl.provideAuthenticationClientProvider.get());
      return fragment;
    }

    public final MyAccountAuthenticationFacebookFragment_ injectMyAccountAuthenticationFacebookFragment_2(
        MyAccountAuthenticationFacebookFragment_ fragment_) {
      BaseFragment_MembersInjector.injectBus(fragment_, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment_, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationFacebookFragment_MembersInjector.injectRemoteAuthenticationDataSource(fragment_, singletonCImpl.provideAuthenticationClientProvider.get());
      return fragment_;
    }

    /**
     * This has the widest set of dependencies in the class: eleven fields, including remote
     * config, shared preferences, user options and the install referrer client. The toast manager
     * is among them twice.
     */
    public final MyAccountAuthenticationFragment injectMyAccountAuthenticationFragment2(
        MyAccountAuthenticationFragment fragment) {
      BaseFragment_MembersInjector.injectBus(fragment, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectRemoteAuthenticationDataSource(fragment, singletonCImpl.provideAuthenticationClientProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectRemoteUserDataSource(fragment, singletonCImpl.provideUserClientProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectAccountRepository(fragment, singletonCImpl.provideAccountManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectAnalytics(fragment, singletonCImpl.provideAnalyticsServiceProvider.get());
      // As in the email fragment, the toast manager is set a second time here, after the base
      // injector's assignment on line 80. Removing either call leaves one of the two fields null.
      MyAccountAuthenticationFragment_MembersInjector.injectToastManager(fragment, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectRemoteConfigManager(fragment, singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectPrefs(fragment, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectUserOptionsRepository(fragment, singletonCImpl.provideUserOptionsManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectInstallReferrerClient(fragment, singletonCImpl.provideInstallReferrerClientProvider.get());
      return fragment;
    }

    public final MyAccountAuthenticationFragment_ injectMyAccountAuthenticationFragment_2(
        MyAccountAuthenticationFragment_ fragment_) {
      BaseFragment_MembersInjector.injectBus(fragment_, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment_, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectRemoteAuthenticationDataSource(fragment_, singletonCImpl.provideAuthenticationClientProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectRemoteUserDataSource(fragment_, singletonCImpl.provideUserClientProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectAccountRepository(fragment_, singletonCImpl.provideAccountManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectAnalytics(fragment_, singletonCImpl.provideAnalyticsServiceProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectToastManager(fragment_, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectRemoteConfigManager(fragment_, singletonCImpl.provideFirebaseRemoteConfigManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectPrefs(fragment_, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectUserOptionsRepository(fragment_, singletonCImpl.provideUserOptionsManagerProvider.get());
      MyAccountAuthenticationFragment_MembersInjector.injectInstallReferrerClient(fragment_, singletonCImpl.provideInstallReferrerClientProvider.get());
      return fragment_;
    }

    /**
     * This is the only fragment here that receives the OkHttp client, alongside the authentication
     * data source.
     */
    public final MyAccountAuthenticationGoogleFragment injectMyAccountAuthenticationGoogleFragment2(
        MyAccountAuthenticationGoogleFragment fragment) {
      BaseFragment_MembersInjector.injectBus(fragment, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationGoogleFragment_MembersInjector.injectRemoteAuthenticationDataSource(fragment, singletonCImpl.provideAuthenticationClientProvider.get());
      MyAccountAuthenticationGoogleFragment_MembersInjector.injectOkHttpClient(fragment, singletonCImpl.provideOkHttpClientProvider.get());
      return fragment;
    }

    public final MyAccountAuthenticationGoogleFragment_ injectMyAccountAuthenticationGoogleFragment_2(
        MyAccountAuthenticationGoogleFragment_ fragment_) {
      BaseFragment_MembersInjector.injectBus(fragment_, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment_, singletonCImpl.provideToastManagerProvider.get());
      MyAccountAuthenticationGoogleFragment_MembersInjector.injectRemoteAuthenticationDataSource(fragment_, singletonCImpl.provideAuthenticationClientProvider.get());
      MyAccountAuthenticationGoogleFragment_MembersInjector.injectOkHttpClient(fragment_, singletonCImpl.provideOkHttpClientProvider.get());
      return fragment_;
    }

    /**
     * Sets the base fields, then the account repository and analytics.
     */
    public final FavoritesFragment injectFavoritesFragment2(FavoritesFragment fragment) {
      BaseFragment_MembersInjector.injectBus(fragment, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment, singletonCImpl.provideToastManagerProvider.get());
      FavoritesFragment_MembersInjector.injectAccountRepository(fragment, singletonCImpl.provideAccountManagerProvider.get());
      FavoritesFragment_MembersInjector.injectAnalytics(fragment, singletonCImpl.provideAnalyticsServiceProvider.get());
      return fragment;
    }

    public final FavoritesFragment_ injectFavoritesFragment_2(FavoritesFragment_ fragment_) {
      BaseFragment_MembersInjector.injectBus(fragment_, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment_, singletonCImpl.provideToastManagerProvider.get());
      FavoritesFragment_MembersInjector.injectAccountRepository(fragment_, singletonCImpl.provideAccountManagerProvider.get());
      FavoritesFragment_MembersInjector.injectAnalytics(fragment_, singletonCImpl.provideAnalyticsServiceProvider.get());
      return fragment_;
    }

    /**
     * The weather alert client is set before the account repository. Both come from the singleton
     * component.
     */
    public final SavedItineraryWeatherAlertsFragment injectSavedItineraryWeatherAlertsFragment2(
        SavedItineraryWeatherAlertsFragment fragment) {
      BaseFragment_MembersInjector.injectBus(fragment, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment, singletonCImpl.provideToastManagerProvider.get());
      SavedItineraryWeatherAlertsFragment_MembersInjector.injectWeatherAlertClient(fragment, singletonCImpl.provideSavedItineraryWeatherAlertClientProvider.get());
      SavedItineraryWeatherAlertsFragment_MembersInjector.injectAccountRepository(fragment, singletonCImpl.provideAccountManagerProvider.get());
      return fragment;
    }

    public final SavedItineraryWeatherAlertsFragment_ injectSavedItineraryWeatherAlertsFragment_2(
        SavedItineraryWeatherAlertsFragment_ fragment_) {
      BaseFragment_MembersInjector.injectBus(fragment_, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment_, singletonCImpl.provideToastManagerProvider.get());
      SavedItineraryWeatherAlertsFragment_MembersInjector.injectWeatherAlertClient(fragment_, singletonCImpl.provideSavedItineraryWeatherAlertClientProvider.get());
      SavedItineraryWeatherAlertsFragment_MembersInjector.injectAccountRepository(fragment_, singletonCImpl.provideAccountManagerProvider.get());
      return fragment_;
    }

    /**
     * Only analytics is set here. No bus or toast manager is assigned, unlike every other method
     * in this class, so this fragment cannot rely on either being present after injection.
     */
    public final ActivityRecognitionMissingPermissionsFragment injectActivityRecognitionMissingPermissionsFragment2(
        ActivityRecognitionMissingPermissionsFragment fragment) {
      ActivityRecognitionMissingPermissionsFragment_MembersInjector.injectAnalytics(fragment, singletonCImpl.provideAnalyticsServiceProvider.get());
      return fragment;
    }

    /**
     * Only the base fields are set. This fragment declares no injected fields of its own.
     */
    public final MapItineraryWaypointsSummaryFragment injectMapItineraryWaypointsSummaryFragment2(
        MapItineraryWaypointsSummaryFragment fragment) {
      BaseFragment_MembersInjector.injectBus(fragment, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment, singletonCImpl.provideToastManagerProvider.get());
      return fragment;
    }

    public final MapItineraryWaypointsSummaryFragment_ injectMapItineraryWaypointsSummaryFragment_2(
        MapItineraryWaypointsSummaryFragment_ fragment_) {
      BaseFragment_MembersInjector.injectBus(fragment_, singletonCImpl.provideBusProvider.get());
      BaseFragment_MembersInjector.injectToastManager(fragment_, singletonCImpl.provideToastManagerProvider.get());
      return fragment_;
    }
  }
}
