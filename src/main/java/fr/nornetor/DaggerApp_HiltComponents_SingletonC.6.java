package fr.nornetor;
import dagger.internal.DaggerGenerated;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.views.favorites.FavoritePlacesPageView;
import fr.nornetor.views.favorites.FavoritePlacesPageView_;
import fr.nornetor.views.favorites.FavoritePlacesPageView_MembersInjector;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView_;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView_MembersInjector;
import fr.nornetor.views.itinerary.ItineraryElevationsView;
import fr.nornetor.views.itinerary.ItineraryElevationsView_;
import fr.nornetor.views.itinerary.ItineraryElevationsView_MembersInjector;
import fr.nornetor.views.itinerary.ItineraryInstructionCardView;
import fr.nornetor.views.itinerary.ItineraryInstructionCardView_;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertCardView;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertCardView_;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertCardView_MembersInjector;
import fr.nornetor.views.map.ActivityRecognitionView;
import fr.nornetor.views.map.ActivityRecognitionView_;
import fr.nornetor.views.map.ActivityRecognitionView_MembersInjector;
import fr.nornetor.views.map.MapBaseDataLoadedView;
import fr.nornetor.views.map.MapBaseDataLoadedView_;
import fr.nornetor.views.map.MapBearingCompassView;
import fr.nornetor.views.map.MapBearingCompassView_;
import fr.nornetor.views.map.MapBearingCompassView_MembersInjector;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapCenterToLocationView_;
import fr.nornetor.views.map.MapCenterToLocationView_MembersInjector;
import fr.nornetor.views.map.MapDebugToolsView;
import fr.nornetor.views.map.MapDebugToolsView_;
import fr.nornetor.views.map.MapDebugToolsView_MembersInjector;
import fr.nornetor.views.map.MapFlyoverLaunchItineraryView;
import fr.nornetor.views.map.MapFlyoverLaunchItineraryView_MembersInjector;

/**
 * Top-level component class holding the per-view member injection above.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

    /**
     * Fills injected members of views created under the view component. Each view has a pair of
     * methods, one for the plain type and one for the underscore type, and all values come from
     * providers held by the singleton component.
     */
    public static final class ViewCImpl extends App_HiltComponents.ViewC {
        /**
         * Every dependency below is read from this app-wide component. It must be set before any
         * inject method runs.
         */
        public final SingletonCImpl singletonCImpl;

        /**
         * Sets members on a view that is already constructed and returns the same instance, so the
         * call can be used inline.
         */
        public final FavoritePlacesPageView injectFavoritePlacesPageView2(FavoritePlacesPageView instance) {
            // Base layout members (bus, toast manager) are set before the view's own members, the
            // same order used in every method here. Each get() runs in turn; if one throws, the
            // members already set stay set and the rest stay unset.
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            // The local data source member is filled from the user place repository provider and
            // the remote one from the user place client provider. Member names and provider names
            // differ, so match them by these pairs, not by wording.
            FavoritePlacesPageView_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
            FavoritePlacesPageView_MembersInjector.injectRemoteUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceClientProvider.get());
            FavoritePlacesPageView_MembersInjector.injectShortcutManager(instance, singletonCImpl.provideShortcutManagerProvider.get());
            FavoritePlacesPageView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            return instance;
        }

        /**
         * The underscore type goes through the same base and view injectors as its plain type. The
         * two methods must therefore list the same members; a dependency added to only one leaves
         * the other type partly injected.
         */
        public final FavoritePlacesPageView_ injectFavoritePlacesPageView_2(
                FavoritePlacesPageView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            FavoritePlacesPageView_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
            FavoritePlacesPageView_MembersInjector.injectRemoteUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceClientProvider.get());
            FavoritePlacesPageView_MembersInjector.injectShortcutManager(instance, singletonCImpl.provideShortcutManagerProvider.get());
            FavoritePlacesPageView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            return instance;
        }

        public final MenuSlideupHomeWorkFavoriteView injectMenuSlideupHomeWorkFavoriteView2(
                MenuSlideupHomeWorkFavoriteView instance) {
            // This view is filled through the constraint layout base injectors, not the frame
            // layout ones. The base injector has to match the class the view extends.
            BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            MenuSlideupHomeWorkFavoriteView_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
            // The account repository member is filled from the account manager provider, not from
            // a provider named after repositories.
            MenuSlideupHomeWorkFavoriteView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
            MenuSlideupHomeWorkFavoriteView_MembersInjector.injectRemoteUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceClientProvider.get());
            MenuSlideupHomeWorkFavoriteView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            return instance;
        }

        public final MenuSlideupHomeWorkFavoriteView_ injectMenuSlideupHomeWorkFavoriteView_2(
                MenuSlideupHomeWorkFavoriteView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            MenuSlideupHomeWorkFavoriteView_MembersInjector.injectLocalUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceRepositoryProvider.get());
            MenuSlideupHomeWorkFavoriteView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
            MenuSlideupHomeWorkFavoriteView_MembersInjector.injectRemoteUserPlaceDataSource(instance, singletonCImpl.provideUserPlaceClientProvider.get());
            MenuSlideupHomeWorkFavoriteView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            return instance;
        }

        public final ItineraryElevationsView injectItineraryElevationsView2(
                ItineraryElevationsView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            // The logger is the only view-specific member of the elevations view.
            ItineraryElevationsView_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
            return instance;
        }

        public final ItineraryElevationsView_ injectItineraryElevationsView_2(
                ItineraryElevationsView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            ItineraryElevationsView_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
            return instance;
        }

        public final ItineraryInstructionCardView injectItineraryInstructionCardView2(
                ItineraryInstructionCardView instance) {
            // This card gets only the base layout members and has no view-specific injector calls.
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            return instance;
        }

        public final ItineraryInstructionCardView_ injectItineraryInstructionCardView_2(
                ItineraryInstructionCardView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            return instance;
        }

        public final SavedItineraryWeatherAlertCardView injectSavedItineraryWeatherAlertCardView2(
                SavedItineraryWeatherAlertCardView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            // The weather alert client is the only view-specific member of this card.
            SavedItineraryWeatherAlertCardView_MembersInjector.injectWeatherAlertClient(instance, singletonCImpl.provideSavedItineraryWeatherAlertClientProvider.get());
            return instance;
        }

        public final SavedItineraryWeatherAlertCardView_ injectSavedItineraryWeatherAlertCardView_2(
                SavedItineraryWeatherAlertCardView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            SavedItineraryWeatherAlertCardView_MembersInjector.injectWeatherAlertClient(instance, singletonCImpl.provideSavedItineraryWeatherAlertClientProvider.get());
            return instance;
        }

        public final ActivityRecognitionView injectActivityRecognitionView2(
                ActivityRecognitionView instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            // The activity recognition service is the only view-specific member here, set after
            // the two base members.
            ActivityRecognitionView_MembersInjector.injectActivityRecognitionService(instance, singletonCImpl.provideActivityRecognitionServiceProvider.get());
            return instance;
        }

        public final ActivityRecognitionView_ injectActivityRecognitionView_2(
                ActivityRecognitionView_ instance) {
            BaseConstraintLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseConstraintLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            ActivityRecognitionView_MembersInjector.injectActivityRecognitionService(instance, singletonCImpl.provideActivityRecognitionServiceProvider.get());
            return instance;
        }

        /**
         * Only the base layout members are set for this view.
         */
        public final MapBaseDataLoadedView injectMapBaseDataLoadedView2(MapBaseDataLoadedView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            return instance;
        }

        public final MapBaseDataLoadedView_ injectMapBaseDataLoadedView_2(
                MapBaseDataLoadedView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            return instance;
        }

        public final MapBearingCompassView injectMapBearingCompassView2(MapBearingCompassView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            // The map view comes from a component method rather than a stored provider field. That
            // method is called again on every injection.
            MapBearingCompassView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
            return instance;
        }

        public final MapBearingCompassView_ injectMapBearingCompassView_2(
                MapBearingCompassView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            MapBearingCompassView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
            return instance;
        }

        public final MapCenterToLocationView injectMapCenterToLocationView2(
                MapCenterToLocationView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            // Location and navigation members are both set for this view. The navigation member
            // comes from the navigation guide manager provider.
            MapCenterToLocationView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            MapCenterToLocationView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
            return instance;
        }

        public final MapCenterToLocationView_ injectMapCenterToLocationView_2(
                MapCenterToLocationView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            MapCenterToLocationView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            MapCenterToLocationView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
            return instance;
        }

        public final MapDebugToolsView injectMapDebugToolsView2(MapDebugToolsView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            // The prefs member is filled from the shared preference repository provider.
            MapDebugToolsView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            MapDebugToolsView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            // The navigation manager member is filled from the navigation guide manager provider.
            MapDebugToolsView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
            // The two activity recognition services come from two distinct providers and go to two
            // distinct members. They are not interchangeable.
            MapDebugToolsView_MembersInjector.injectActivityRecognitionService(instance, singletonCImpl.provideActivityRecognitionServiceProvider.get());
            MapDebugToolsView_MembersInjector.injectAndroidNativeActivityRecognitionService(instance, singletonCImpl.provideAndroidNativeActivityRecognitionServiceProvider.get());
            // The user trace repository member is filled from the user trace manager provider.
            MapDebugToolsView_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
            MapDebugToolsView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
            MapDebugToolsView_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
            return instance;
        }

        public final MapDebugToolsView_ injectMapDebugToolsView_2(MapDebugToolsView_ instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            MapDebugToolsView_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
            MapDebugToolsView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            MapDebugToolsView_MembersInjector.injectNavigationManager(instance, singletonCImpl.provideNavigationGuideManagerProvider.get());
            MapDebugToolsView_MembersInjector.injectActivityRecognitionService(instance, singletonCImpl.provideActivityRecognitionServiceProvider.get());
            MapDebugToolsView_MembersInjector.injectAndroidNativeActivityRecognitionService(instance, singletonCImpl.provideAndroidNativeActivityRecognitionServiceProvider.get());
            MapDebugToolsView_MembersInjector.injectUserTraceRepository(instance, singletonCImpl.provideUserTraceManagerProvider.get());
            // Same map view method as the compass view uses. It is called here for this instance
            // and not shared through a stored field.
            MapDebugToolsView_MembersInjector.injectMapView(instance, singletonCImpl.getNornetorNavigationMapView());
            MapDebugToolsView_MembersInjector.injectUserTraceRecordingService(instance, singletonCImpl.provideUserTraceRecordingServiceProvider.get());
            return instance;
        }

        public final MapFlyoverLaunchItineraryView injectMapFlyoverLaunchItineraryView2(
                MapFlyoverLaunchItineraryView instance) {
            BaseFrameLayout_MembersInjector.injectBus(instance, singletonCImpl.provideBusProvider.get());
            BaseFrameLayout_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            MapFlyoverLaunchItineraryView_MembersInjector.injectGeoLocationManager(instance, singletonCImpl.provideLocationManagerProvider.get());
            MapFlyoverLaunchItineraryView_MembersInjector.injectAccountRepository(instance, singletonCImpl.provideAccountManagerProvider.get());
            // The itinerary client and analytics tracker are set only for this view among those
            // here.
            MapFlyoverLaunchItineraryView_MembersInjector.injectItineraryClient(instance, singletonCImpl.provideItineraryClientProvider.get());
            // This view has its own toast manager member as well as the one from its base layout.
            // Both are set here, each from a separate get() on the same provider, so dropping
            // either line leaves one of them unset.
            MapFlyoverLaunchItineraryView_MembersInjector.injectToastManager(instance, singletonCImpl.provideToastManagerProvider.get());
            MapFlyoverLaunchItineraryView_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
            return instance;
        }
    }
}
