package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideSetView;
import fr.nornetor.views.map.MapMainSlidingRideSetView_;
import fr.nornetor.views.map.MapMainSlidingRideSetView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingRideView;
import fr.nornetor.views.map.MapMainSlidingRideView_;
import fr.nornetor.views.map.MapMainSlidingRideView_MembersInjector;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView_;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView_MembersInjector;
import fr.nornetor.views.map.MapNavigationDemoToolsView;
import fr.nornetor.views.map.MapNavigationDemoToolsView_;
import fr.nornetor.views.map.MapNavigationDemoToolsView_MembersInjector;
import fr.nornetor.views.map.MapNavigationFullscreenCompassView;
import fr.nornetor.views.map.MapNavigationFullscreenCompassView_;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView_;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView_MembersInjector;
import fr.nornetor.views.map.MapNavigationFullscreenTextualView;
import fr.nornetor.views.map.MapNavigationFullscreenTextualView_;
import fr.nornetor.views.map.MapNavigationFullscreenView;
import fr.nornetor.views.map.MapNavigationFullscreenView_;
import fr.nornetor.views.map.MapNavigationFullscreenView_MembersInjector;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  // View-level component: injects the map views from the singleton component's providers.
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * Every dependency below is pulled from this singleton component at the moment a view is
     * injected. This component keeps no providers or cached values of its own.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Fills the two base-class fields first, then the view's own, and returns the same instance it
     * was given. The underscore variant below receives the identical set, so a field added to one
     * needs adding to both.
     */
    public final MapMainSlidingRideSetView injectMapMainSlidingRideSetView2(
        MapMainSlidingRideSetView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideSetView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      MapMainSlidingRideSetView_MembersInjector.injectLocalUserRideDataSource(instance, singletonCImpl.provideUserRideRepositoryProvider.get());
      return instance;
    }

    /**
     * Same dependencies, in the same order, as the plain ride set view. Keep the two in step.
     */
    public final MapMainSlidingRideSetView_ injectMapMainSlidingRideSetView_2(
        MapMainSlidingRideSetView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideSetView_MembersInjector.injectLocalRideDataSource(instance, singletonCImpl.provideRideRepositoryProvider.get());
      MapMainSlidingRideSetView_MembersInjector.injectLocalUserRideDataSource(instance, singletonCImpl.provideUserRideRepositoryProvider.get());
      return instance;
    }

    /**
     * Base fields first, then ten fields of the ride view itself. Nothing here checks a provided
     * value for null, so whatever each provider returns is stored as is.
     */
    public final MapMainSlidingRideView injectMapMainSlidingRideView2(MapMainSlidingRideView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideView_MembersInjector.injectItineraryClient(instance, singletonCImpl.provideItineraryClientProvider.get());
      MapMainSlidingRideView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingRideView_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      MapMainSlidingRideView_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapMainSlidingRideView_MembersInjector.injectLocalUserRideDataSource(instance, singletonCImpl.provideUserRideRepositoryProvider.get());
      MapMainSlidingRideView_MembersInjector.injectRemoteUserRideDataSource(instance, singletonCImpl.provideUserRideClientProvider.get());
      // The account repository field is filled from the account manager provider. Changing that
      // binding changes what this field receives.
      MapMainSlidingRideView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingRideView_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      // The subclass has its own toast manager field alongside the base one set above. Each get()
      // call is separate, so the two fields hold one object only if that provider hands out a
      // shared instance.
      MapMainSlidingRideView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideView_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Mirrors the plain ride view injection line for line. Keep the two in step.
     */
    public final MapMainSlidingRideView_ injectMapMainSlidingRideView_2(
        MapMainSlidingRideView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideView_MembersInjector.injectItineraryClient(instance, singletonCImpl.provideItineraryClientProvider.get());
      MapMainSlidingRideView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingRideView_MembersInjector.injectLocalPoiDataSource(instance, singletonCImpl.providePoiRepositoryProvider.get());
      MapMainSlidingRideView_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapMainSlidingRideView_MembersInjector.injectLocalUserRideDataSource(instance, singletonCImpl.provideUserRideRepositoryProvider.get());
      MapMainSlidingRideView_MembersInjector.injectRemoteUserRideDataSource(instance, singletonCImpl.provideUserRideClientProvider.get());
      MapMainSlidingRideView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingRideView_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      // Second toast manager assignment, as in the plain ride view: a separate get() call for the
      // subclass field.
      MapMainSlidingRideView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingRideView_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Base fields, then seven fields of the user trip step view, ending with its own toast
     * manager.
     */
    public final MapMainSlidingUserTripStepView injectMapMainSlidingUserTripStepView2(
        MapMainSlidingUserTripStepView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectItineraryClient(instance, singletonCImpl.provideItineraryClientProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectLocalUserTripDataSource(instance, singletonCImpl.provideUserTripRepositoryProvider.get());
      // Separate get() for the subclass's own toast manager field. It matches the base field only
      // if the provider returns a shared instance.
      MapMainSlidingUserTripStepView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors the plain user trip step view. Keep the two in step.
     */
    public final MapMainSlidingUserTripStepView_ injectMapMainSlidingUserTripStepView_2(
        MapMainSlidingUserTripStepView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectLocalSavedItineraryDataSource(instance, singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectItineraryClient(instance, singletonCImpl.provideItineraryClientProvider.get());
      MapMainSlidingUserTripStepView_MembersInjector.injectLocalUserTripDataSource(instance, singletonCImpl.provideUserTripRepositoryProvider.get());
      // Same double toast manager assignment as the plain user trip step view.
      MapMainSlidingUserTripStepView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * Base fields, then preferences, location, navigation guide and navigation request managers.
     */
    public final MapNavigationDemoToolsView injectMapNavigationDemoToolsView2(
        MapNavigationDemoToolsView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapNavigationDemoToolsView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MapNavigationDemoToolsView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      // The navigation manager field receives the navigation guide manager.
      MapNavigationDemoToolsView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapNavigationDemoToolsView_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors the plain demo tools view. Keep the two in step.
     */
    public final MapNavigationDemoToolsView_ injectMapNavigationDemoToolsView_2(
        MapNavigationDemoToolsView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapNavigationDemoToolsView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      MapNavigationDemoToolsView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
      MapNavigationDemoToolsView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapNavigationDemoToolsView_MembersInjector.injectNavigationRequestManager(instance, singletonCImpl.provideNavigationRequestManagerProvider.get());
      return instance;
    }

    /**
     * The compass view has no injector of its own and receives only the bus and toast manager of
     * its base class.
     */
    public final MapNavigationFullscreenCompassView injectMapNavigationFullscreenCompassView2(
        MapNavigationFullscreenCompassView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * Same two base fields as the plain compass view.
     */
    public final MapNavigationFullscreenCompassView_ injectMapNavigationFullscreenCompassView_2(
        MapNavigationFullscreenCompassView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * Beyond the base fields, only the shared preference repository is injected.
     */
    public final MapNavigationFullscreenSwitchView injectMapNavigationFullscreenSwitchView2(
        MapNavigationFullscreenSwitchView instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapNavigationFullscreenSwitchView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Mirrors the plain switch view. Keep the two in step.
     */
    public final MapNavigationFullscreenSwitchView_ injectMapNavigationFullscreenSwitchView_2(
        MapNavigationFullscreenSwitchView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapNavigationFullscreenSwitchView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the base bus and toast manager; the textual view has no injector of its own.
     */
    public final MapNavigationFullscreenTextualView injectMapNavigationFullscreenTextualView2(
        MapNavigationFullscreenTextualView instance) {
      // This view and the fullscreen view below go through the constraint-layout base injector,
      // not the frame-layout one. If a view's base class changes, its base injector call must
      // change with it.
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MapNavigationFullscreenTextualView_ injectMapNavigationFullscreenTextualView_2(
        MapNavigationFullscreenTextualView_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * Base fields, then the notification, voice and vibration feedback managers, the navigation
     * guide manager, preferences, the map view and user options.
     */
    public final MapNavigationFullscreenView injectMapNavigationFullscreenView2(
        MapNavigationFullscreenView instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectNotificationFeedBackManager(instance, singletonCImpl.provideNavigationNotificationManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectVoiceFeedBackManager(instance, singletonCImpl.provideNavigationVoiceGuideManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectVibrationFeedBackManager(instance, singletonCImpl.provideNavigationVibrationManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      // The map view comes from a method on the singleton component rather than from a provider.
      // Each fullscreen view receives whatever that method returns at this call.
      MapNavigationFullscreenView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      MapNavigationFullscreenView_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors the plain fullscreen view, including the map view taken from the component method.
     * Keep the two in step.
     */
    public final MapNavigationFullscreenView_ injectMapNavigationFullscreenView_2(
        MapNavigationFullscreenView_ instance) {
      BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
      BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectNotificationFeedBackManager(instance, singletonCImpl.provideNavigationNotificationManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectVoiceFeedBackManager(instance, singletonCImpl.provideNavigationVoiceGuideManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectVibrationFeedBackManager(instance, singletonCImpl.provideNavigationVibrationManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapNavigationFullscreenView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      // Map view taken from the same component method as the plain fullscreen view, not from a
      // provider.
      MapNavigationFullscreenView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
      MapNavigationFullscreenView_MembersInjector.injectUserOptionsRepository(instance, singletonCImpl.provideUserOptionsManagerProvider.get());
      return instance;
    }
  }
}
