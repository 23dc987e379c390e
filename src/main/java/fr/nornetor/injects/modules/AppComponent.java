/*
 * Declares the Dagger root component, whose implementation Dagger generates at build time from the
 * bindings in the five listed modules plus any @Inject constructors. Every method is a
 * members-injection overload. It takes an instance that was already built outside Dagger, assigns
 * that instance's @Inject fields and calls its @Inject methods. Because the component is
 * @Singleton, each singleton-scoped binding yields one object per component instance, and every
 * class handed to the same component shares it. A caller must run the matching inject call before
 * reading any injected field, since reference fields hold null until then.
 */
package fr.nornetor.injects.modules;

import dagger.Component;

import fr.nornetor.App;
import fr.nornetor.core.bikestations.workers.UpdateBikeStationsAvailabilitiesWorker;
import fr.nornetor.core.common.webservices.InjectableRetrofitCallback;
import fr.nornetor.core.geolocation.webservices.NornetorGeocodingClient;
import fr.nornetor.core.geolocation.webservices.NornetorReverseGeocodingClient;
import fr.nornetor.core.reports.workers.UploadReportsWorker;
import fr.nornetor.core.usertraces.workers.UploadUserTracesWorker;
import fr.nornetor.core.utils.shortcuts.NativeShortcutManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.base.BaseCardView;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.injects.base.BaseIntentService;
import fr.nornetor.injects.base.BaseLinearLayout;
import fr.nornetor.injects.base.BasePreferenceFragment;
import fr.nornetor.injects.base.BaseReceiver;
import fr.nornetor.injects.base.BaseRelativeLayout;
import fr.nornetor.injects.base.BaseService;
import fr.nornetor.receivers.BootReceiver;
import fr.nornetor.receivers.GeofenceReceiver;
import fr.nornetor.services.ActivityRecognitionStartStopBikeIntentService;
import fr.nornetor.services.LiveTrackerService;
import fr.nornetor.services.NavigationGuideService;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextItineraryIntentService;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextSectionIntentService;
import fr.nornetor.services.NotificationActionShowRideStepIntentService;
import fr.nornetor.services.NotificationActionStopBikeActivityIntentService;
import fr.nornetor.services.NotificationActionStopNavigationIntentService;
import fr.nornetor.services.RefreshDataService;
import fr.nornetor.services.SyncUserDataService;
import fr.nornetor.services.shortcuts.ShortcutActionStartLiveTrackerActivity;
import fr.nornetor.services.shortcuts.ShortcutActionStopLiveTrackerActivity;
import fr.nornetor.services.workers.UploadFirebaseTokenWorker;
import fr.nornetor.views.AboutFragment;
import fr.nornetor.views.MainActivity;
import fr.nornetor.views.SplashScreenFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment;
import fr.nornetor.views.common.PhotoCardView;
import fr.nornetor.views.common.PhotoListFragment;
import fr.nornetor.views.common.adapters.PhotosAdapter;
import fr.nornetor.views.community.CommunityChallengeDetailsFragment;
import fr.nornetor.views.community.CommunityChallengesPageView;
import fr.nornetor.views.community.CommunityFragment;
import fr.nornetor.views.community.CommunityGroupChallengeCardView;
import fr.nornetor.views.community.CommunityGroupChallengeProgressView;
import fr.nornetor.views.community.CommunityGroupChallengesHorizontalListView;
import fr.nornetor.views.community.CommunityGroupDetailsFragment;
import fr.nornetor.views.community.CommunityGroupNewsCardView;
import fr.nornetor.views.community.CommunityGroupNewsFragment;
import fr.nornetor.views.community.CommunityGroupPeriodPageView;
import fr.nornetor.views.community.CommunityGroupsPageView;
import fr.nornetor.views.compass.CompassView;
import fr.nornetor.views.favorites.FavoriteBikeStationsPageView;
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView;
import fr.nornetor.views.favorites.FavoriteItinerariesPageView;
import fr.nornetor.views.favorites.FavoritePlacesPageView;
import fr.nornetor.views.favorites.FavoritesFragment;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView;
import fr.nornetor.views.favorites.adapters.BikeStationsCardViewAdapter;
import fr.nornetor.views.itinerary.ItineraryInstructionCardView;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertCardView;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertsFragment;
import fr.nornetor.views.itinerary.adapters.StepsAdapter;
import fr.nornetor.views.map.MapBaseDataLoadedView;
import fr.nornetor.views.map.MapBearingCompassView;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapItineraryEditSummaryView;
import fr.nornetor.views.map.MapItineraryEditView;
import fr.nornetor.views.map.MapItineraryLoopGenerationSummaryView;
import fr.nornetor.views.map.MapItineraryPreviewInstructionsView;
import fr.nornetor.views.map.MapItineraryPreviewSummaryView;
import fr.nornetor.views.map.MapItineraryPreviewView;
import fr.nornetor.views.map.MapItinerarySummaryProfileListView;
import fr.nornetor.views.map.MapItinerarySummaryProfileView;
import fr.nornetor.views.map.MapItinerarySummaryView;
import fr.nornetor.views.map.MapItineraryWaypointDraggableListView;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryFragment;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView;
import fr.nornetor.views.map.MapLayersView;
import fr.nornetor.views.map.MapLiveTrackerStatsView;
import fr.nornetor.views.map.MapLiveTrackerToolsView;
import fr.nornetor.views.map.MapLiveTrackerView;
import fr.nornetor.views.map.MapMainFragment;
import fr.nornetor.views.map.MapMainSlidingAddressView;
import fr.nornetor.views.map.MapMainSlidingBikeStationView;
import fr.nornetor.views.map.MapMainSlidingFlyoverView;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView;
import fr.nornetor.views.map.MapMainSlidingItineraryView;
import fr.nornetor.views.map.MapMainSlidingNavigationView;
import fr.nornetor.views.map.MapMainSlidingNoneView;
import fr.nornetor.views.map.MapMainSlidingParkingView;
import fr.nornetor.views.map.MapMainSlidingPoiView;
import fr.nornetor.views.map.MapMainSlidingReportView;
import fr.nornetor.views.map.MapMainSlidingRideHomeView;
import fr.nornetor.views.map.MapMainSlidingRideSetHomeView;
import fr.nornetor.views.map.MapMainSlidingRideSetView;
import fr.nornetor.views.map.MapMainSlidingRideView;
import fr.nornetor.views.map.MapMainSlidingUserTripStepView;
import fr.nornetor.views.map.MapNavigationDemoToolsView;
import fr.nornetor.views.map.MapNavigationFullscreenCompassView;
import fr.nornetor.views.map.MapNavigationFullscreenSwitchView;
import fr.nornetor.views.map.MapNavigationFullscreenTextualView;
import fr.nornetor.views.map.MapNavigationFullscreenView;
import fr.nornetor.views.map.MapNavigationInstructionsPageView;
import fr.nornetor.views.map.MapNavigationInstructionsView;
import fr.nornetor.views.map.MapNavigationNextInstructionView;
import fr.nornetor.views.map.MapNavigationSpeedView;
import fr.nornetor.views.map.MapNavigationToolsView;
import fr.nornetor.views.map.MapNavigationVoiceGuideView;
import fr.nornetor.views.map.MapReportFeedbackView;
import fr.nornetor.views.map.MapReportView;
import fr.nornetor.views.map.MapRideSetStepsPreviewView;
import fr.nornetor.views.map.MapToolsView;
import fr.nornetor.views.map.MapTourismHomeSelectionView;
import fr.nornetor.views.map.MapUserTripStepsPreviewView;
import fr.nornetor.views.map.MapWeatherView;
import fr.nornetor.views.map.adapters.WaypointsSummaryAdapter;
import fr.nornetor.views.map.layers.LayersCheckbox;
import fr.nornetor.views.map.mapbox.MapboxMapView;
import fr.nornetor.views.map.mapbox.MapboxNavigationMapView;
import fr.nornetor.views.map.mapbox.layers.MapboxLocationLayer;
import fr.nornetor.views.map.mapbox.renderers.BikeParkingMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.BikeStationMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.DevToolsMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.GeoAggloMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ItineraryMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.PoiMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.ReportMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.RideSetMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserPlaceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTraceMapboxMapViewRenderer;
import fr.nornetor.views.map.mapbox.renderers.UserTripStepMapboxMapViewRenderer;
import fr.nornetor.views.map.presenters.slideup.AddressSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.BikeParkingSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.BikeStationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryEditSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryFlyoverSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryLoopGenerationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItineraryPreviewSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ItinerarySelectionSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.LiveTrackerSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NavigationSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.NoneSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.PoiSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.ReportSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetHomeSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetPreviewSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSetSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.RideSlideUpStackItemPresenter;
import fr.nornetor.views.map.presenters.slideup.UserTripStepSlideUpStackItemPresenter;
import fr.nornetor.views.map.slideupviews.SlideUpActionListView;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpElevationView;
import fr.nornetor.views.map.slideupviews.SlideUpItineraryEditHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpItineraryHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpLabelListView;
import fr.nornetor.views.map.slideupviews.SlideUpLabelView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpPoiListView;
import fr.nornetor.views.map.slideupviews.SlideUpReviewListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpRideListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideSetListView;
import fr.nornetor.views.map.slideupviews.SlideUpRideStepListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;
import fr.nornetor.views.map.slideupviews.SlideUpThreeValuesCardView;
import fr.nornetor.views.map.slideupviews.SlideUpThreeValuesView;
import fr.nornetor.views.map.slideupviews.SlideUpTwoValuesCardView;
import fr.nornetor.views.map.slideupviews.SlideUpTwoValuesView;
import fr.nornetor.views.map.slideupviews.SlideUpUserPoiAnnotationListView;
import fr.nornetor.views.map.slideupviews.SlideUpUserTripListView;
import fr.nornetor.views.menu.StartUpMenuView;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentiveFragment;
import fr.nornetor.views.onboarding.OnboardingEmailsIncentivePageFragment;
import fr.nornetor.views.onboarding.OnboardingItineraryAndNavigationPageFragment;
import fr.nornetor.views.onboarding.OnboardingMainFragment;
import fr.nornetor.views.onboarding.OnboardingUserTracePageFragment;
import fr.nornetor.views.permissions.RequestPermissionPageFragment;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment;
import fr.nornetor.views.pois.PoiCardView;
import fr.nornetor.views.pois.PoiListFragment;
import fr.nornetor.views.reports.ReportCreationFragment;
import fr.nornetor.views.reports.ReportTypeGridButton;
import fr.nornetor.views.reports.ReviewListItem;
import fr.nornetor.views.reports.adapters.ReportTypeGridAdapter;
import fr.nornetor.views.reports.adapters.ReviewListAdapter;
import fr.nornetor.views.rides.RideCardView;
import fr.nornetor.views.rides.RideSearchCardView;
import fr.nornetor.views.rides.RideSetCardView;
import fr.nornetor.views.rides.RideSetStepCardView;
import fr.nornetor.views.rides.RideStepCardView;
import fr.nornetor.views.rides.adapters.RideStepAdapter;
import fr.nornetor.views.search.SearchAddressPageView;
import fr.nornetor.views.search.SearchBikeStationPageView;
import fr.nornetor.views.search.SearchFragment;
import fr.nornetor.views.search.SearchGeoAddressOnMapFragment;
import fr.nornetor.views.search.SearchRideFragment;
import fr.nornetor.views.search.SearchRidePageView;
import fr.nornetor.views.search.adapters.BikeStationsSearchAdapter;
import fr.nornetor.views.search.adapters.GeoAddressSearchFavoriteAdapter;
import fr.nornetor.views.search.adapters.RidesSearchAdapter;
import fr.nornetor.views.search.adapters.SavedUserPlacesSearchAdapter;
import fr.nornetor.views.search.adapters.SearchGeoAddressAdapter;
import fr.nornetor.views.settings.SettingsCrispFragment;
import fr.nornetor.views.settings.SettingsDeveloperDataFragment;
import fr.nornetor.views.settings.SettingsDeveloperFragment;
import fr.nornetor.views.settings.SettingsDeveloperGeofencingFragment;
import fr.nornetor.views.settings.SettingsHelpAndCommentsFragment;
import fr.nornetor.views.settings.SettingsLicencesFragment;
import fr.nornetor.views.settings.SettingsMainFragment;
import fr.nornetor.views.settings.SettingsNavigationFragment;
import fr.nornetor.views.settings.SettingsUserProfileFragment;
import fr.nornetor.views.settings.SettingsUserTracePermissionsFragment;
import fr.nornetor.views.stats.StatsDetailsFragment;
import fr.nornetor.views.stats.StatsFragment;
import fr.nornetor.views.stats.UserTraceCardView;
import fr.nornetor.views.stats.ValueAndUnitStatView;
import fr.nornetor.views.usertrips.UserPoiAnnotationCardView;
import fr.nornetor.views.usertrips.UserTripCardView;
import fr.nornetor.views.usertrips.UserTripStepPreviewView;
import fr.nornetor.widgets.BikeStationsWidgetAdapterService;
import fr.nornetor.widgets.BikeStationsWidgetUpdateDataBroadcastReceiver;
import fr.nornetor.widgets.LiveTrackerClickListenerBroadcastReceiver;

import javax.inject.Singleton;

/**
 * Main {@link Component} used to inject dependencies
 */
@Singleton
@Component(modules = {
        MainModule.class,
        ItineraryNavigationModule.class,
        ManagerModule.class,
        RepositoryModule.class,
        WebServicesModule.class,
})
public interface AppComponent {
    // -------------------------------------------------------------------------
    // Inject Application
    // -------------------------------------------------------------------------
    void inject(App app);
    // Members injection fills an object whose constructor Dagger does not call. A worker like this
    // one gets its fields only when its own code passes itself to this overload. Any field it
    // reads before that call still holds its default value.
    void inject(UpdateBikeStationsAvailabilitiesWorker worker);

    // Web services
    void inject(InjectableRetrofitCallback injectableRetrofitCallback);
    // Dagger checks at build time that every @Inject member of this client can be satisfied from
    // the listed modules or from @Inject constructors. A new field of an unbound type therefore
    // breaks the build here rather than failing at run time.
    void inject(NornetorGeocodingClient nornetorGeocodingClient);
    // The reverse client has its own overload, so its members are injected against its exact
    // class. If it were passed through a broader parameter type instead, fields declared only in
    // this class would be left unset.
    void inject(NornetorReverseGeocodingClient nornetorReverseGeocodingClient);
    // A binding scoped @Singleton in the modules hands this worker the same component-held
    // instance that the services and views below receive. State kept in such an object is
    // therefore shared between background uploads and the UI.
    void inject(UploadReportsWorker uploadReportsWorker);
    // Each overload maps to its own generated injector. The order in which these methods are
    // declared has no effect on what runs first, because injection happens only when a caller
    // invokes the method.
    void inject(UploadUserTracesWorker uploadUserTracesWorker);

    // Shortcut manager
    void inject(NativeShortcutManager nativeShortcutManager);

    // -------------------------------------------------------------------------
    // Inject base components
    // -------------------------------------------------------------------------
    void inject(BaseApplication baseApplication);
    // The base-class overloads follow Dagger's rule that injection goes by the declared parameter
    // type, not the runtime class. A subclass passed here as BaseCardView receives only the
    // members declared in BaseCardView and its supertypes.
    void inject(BaseCardView baseCardView);
    // Java overload resolution picks the most specific static type, so a subclass with its own
    // overload gets that one when called through its own type. The generated injector then fills
    // superclass members first and the subclass's own members after them.
    void inject(BaseConstraintLayout baseConstraintLayout);
    // The system can recreate a fragment from its no-argument constructor, for instance after a
    // configuration change, and the new instance starts with no injected fields. The injection
    // therefore has to run for every fragment instance, not once per screen.
    void inject(BaseFragment baseFragment);
    // An intent service does its work on a background thread. Dagger's generated scoped providers
    // use double-checked locking, so a @Singleton dependency requested here while the main thread
    // requests it still resolves to a single instance.
    void inject(BaseIntentService baseIntentService);
    // Injecting the same object twice, say once through a base overload and once through its own,
    // reassigns every field. Scoped bindings return the same instance again, while unscoped ones
    // build a fresh object. References captured after the first call can therefore differ from the
    // fields after the second.
    void inject(BaseLinearLayout baseLinearLayout);
    // Dagger can inject only @Inject fields that are neither private nor final, and @Inject
    // methods that are not private. Making such a member private in this class or any class listed
    // here stops the build.
    void inject(BasePreferenceFragment basePreferenceFragment);
    // Android creates a new instance of a manifest-declared receiver for each broadcast it
    // handles. For such a receiver, injection runs once per delivery, and state meant to outlive
    // one broadcast has to live in a component-held singleton rather than in a receiver field.
    void inject(BaseReceiver baseReceiver);
    // The framework builds layouts inflated from XML through their view constructors. View classes
    // like this one therefore receive dependencies by handing themselves to the component, not
    // through constructor parameters.
    void inject(BaseRelativeLayout baseRelativeLayout);
    // The platform, not Dagger, creates service instances. A service reaches module bindings
    // through a members-injection call on the instance that already exists.
    void inject(BaseService baseService);

    // -------------------------------------------------------------------------
    // Inject receivers
    // -------------------------------------------------------------------------
    void inject(BootReceiver bootReceiver);
    // This receiver and BootReceiver have separate overloads, so adding an @Inject field to either
    // needs no change here. A new receiver class does need its own overload. Without one, a call
    // with its type either resolves to a supertype overload and skips the new class's fields, or
    // fails to compile when no supertype overload fits.
    void inject(GeofenceReceiver geofenceReceiver);

    // -------------------------------------------------------------------------
    // Inject services
    // -------------------------------------------------------------------------
    // Classic services
    void inject(ActivityRecognitionStartStopBikeIntentService activityRecognitionStartStopBikeIntentService);
    // For a long-running service, the injected references are assigned once per call and keep
    // pointing to the same objects for the life of that instance. The singleton-scoped ones match
    // what every other class injected from the same component sees.
    void inject(LiveTrackerService liveTrackerService);
    // Removing a module from the list above removes every binding it provides. Each overload whose
    // class depends on one of those bindings, such as navigation-related members this service may
    // request, then fails the build.
    void inject(NavigationGuideService navigationGuideService);
    // Each notification-action intent service has an overload of its own. Folding them under one
    // common supertype overload would, by the static-type rule, drop the members each one declares
    // itself.
    void inject(NotificationActionContinueNavigationUsingNextItineraryIntentService notificationActionContinueNavigationUsingNextItineraryIntentService);
    void inject(NotificationActionContinueNavigationUsingNextSectionIntentService notificationActionContinueNavigationUsingNextSectionIntentService);
    void inject(NotificationActionShowRideStepIntentService notificationActionShowRideStepIntentService);
    void inject(NotificationActionStopBikeActivityIntentService notificationActionStopBikeActivityIntentService);
    // Dagger's generated code uses only the parameter types, never the parameter names. Two
    // overloads with the same parameter type would already be a duplicate-method error in Java.
    void inject(NotificationActionStopNavigationIntentService notificationActionStopNavigationIntentService);
    void inject(RefreshDataService refreshDataService);
    // The component keeps no reference to the instance it injects. Calling this overload does not
    // hold a stopped service in memory.
    void inject(SyncUserDataService syncUserDataService);

    // Shortcuts
    void inject(ShortcutActionStartLiveTrackerActivity shortcutActionStartLiveTrackerActivity);
    // The system creates an activity launched from a shortcut like any other activity, and each
    // launch yields a new instance. Each such instance needs its own call before its injected
    // fields are usable.
    void inject(ShortcutActionStopLiveTrackerActivity shortcutActionStopLiveTrackerActivity);

    // Workers
    void inject(UploadFirebaseTokenWorker uploadFirebaseTokenWorker);

    // -------------------------------------------------------------------------
    // Inject views
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // Activities
    // -------------------------------------------------------------------------
    void inject(MainActivity mainActivity);

    // -------------------------------------------------------------------------
    // General fragments
    // -------------------------------------------------------------------------
    void inject(AboutFragment aboutFragment);
    // Dagger builds a scoped object lazily, on its first request. The cost of creating a shared
    // singleton therefore falls on whichever injection needs it first, which may be an early
    // screen such as this one.
    void inject(SplashScreenFragment splashScreenFragment);

    // -------------------------------------------------------------------------
    // Accounts
    // -------------------------------------------------------------------------
    void inject(MyAccountAuthenticationAppleFragment myAccountAuthenticationAppleFragment);
    // Overload choice is fixed at compile time from the argument's static type. If a
    // provider-specific fragment is held in a variable typed as MyAccountAuthenticationFragment,
    // the call reaches the general overload, and fields declared only in the specific class stay
    // unset.
    void inject(MyAccountAuthenticationFacebookFragment myAccountAuthenticationFacebookFragment);
    // Injection is per instance. Injecting this fragment assigns only its own members and those of
    // its superclasses, and never reaches other fragments it shows or holds.
    void inject(MyAccountAuthenticationFragment myAccountAuthenticationFragment);
    void inject(MyAccountAuthenticationGoogleFragment myAccountAuthenticationGoogleFragment);

    // -------------------------------------------------------------------------
    // Common
    // -------------------------------------------------------------------------
    void inject(PhotoCardView photoCardView);
    void inject(PhotoListFragment photoListFragment);
    // An adapter's fields are filled per object, so each new adapter instance needs its own call.
    // The generated injector for the class is reused across instances.
    void inject(PhotosAdapter photosAdapter);

    // -------------------------------------------------------------------------
    // Community
    // -------------------------------------------------------------------------
    void inject(CommunityChallengeDetailsFragment communityChallengeDetailsFragment);
    void inject(CommunityChallengesPageView communityChallengesPageView);
    // Within one class, Dagger assigns fields before it calls @Inject methods, and it finishes a
    // superclass before its subclass. An @Inject method here can therefore read the injected
    // fields of this class and its parents.
    void inject(CommunityFragment communityFragment);
    void inject(CommunityGroupChallengeCardView communityGroupChallengeCardView);
    void inject(CommunityGroupChallengeProgressView communityGroupChallengeProgressView);
    void inject(CommunityGroupChallengesHorizontalListView communityGroupChallengesHorizontalListView);
    // A dependency requested as Provider or Lazy of some type is injected as a handle rather than
    // the object itself. Each Provider.get on an unscoped binding builds a new object, while a
    // Lazy field creates its object once and then returns that same one.
    void inject(CommunityGroupDetailsFragment communityGroupDetailsFragment);
    void inject(CommunityGroupNewsCardView communityGroupNewsCardView);
    void inject(CommunityGroupNewsFragment communityGroupNewsFragment);
    void inject(CommunityGroupPeriodPageView communityGroupPeriodPageView);
    // A view injected with an unscoped binding gets its own instance, not shared with the fragment
    // that hosts it. Only scoped bindings link the two through injection.
    void inject(CommunityGroupsPageView communityGroupsPageView);

    // -------------------------------------------------------------------------
    // Compass
    // -------------------------------------------------------------------------
    void inject(CompassView compassView);

    // -------------------------------------------------------------------------
    // Favorites
    // -------------------------------------------------------------------------
    void inject(FavoriteBikeStationsPageView favoriteBikeStationsPageView);
    // When two instances of the same view are on screen, each injects itself. They hold separate
    // objects for unscoped bindings and the same object for singleton ones.
    void inject(FavoriteHomeAndWorkView favoriteHomeAndWorkView);
    void inject(FavoriteItinerariesPageView favoriteItinerariesPageView);
    void inject(FavoritePlacesPageView favoritePlacesPageView);
    void inject(FavoritesFragment favoritesFragment);
    void inject(MenuSlideupHomeWorkFavoriteView menuSlideupHomeWorkFavoriteView);

    // -------------------------------------------------------------------------
    // Favorites adapters
    // -------------------------------------------------------------------------
    void inject(BikeStationsCardViewAdapter bikeStationsCardViewAdapter);

    // -------------------------------------------------------------------------
    // Itinerary
    // -------------------------------------------------------------------------
    void inject(ItineraryInstructionCardView itineraryInstructionCardView);
    void inject(SavedItineraryWeatherAlertCardView savedItineraryWeatherAlertCardView);
    // Qualifier annotations such as @Named take part in matching. A field of the same type as a
    // module binding but carrying a different qualifier does not match that binding, and the build
    // reports it as missing.
    void inject(SavedItineraryWeatherAlertsFragment savedItineraryWeatherAlertsFragment);

    // -------------------------------------------------------------------------
    // Itinerary adapters
    // -------------------------------------------------------------------------
    void inject(StepsAdapter stepsAdapter);

    // -------------------------------------------------------------------------
    // Map
    // -------------------------------------------------------------------------
    void inject(MapBaseDataLoadedView mapBaseDataLoadedView);
    // Nothing in the component orders the injection of these map views, since each runs when its
    // own caller invokes it. One view cannot assume a sibling view has already been injected.
    void inject(MapBearingCompassView mapBearingCompassView);
    void inject(MapCenterToLocationView mapCenterToLocationView);
    void inject(MapItineraryEditSummaryView mapItineraryEditSummaryView);
    void inject(MapItineraryEditView mapItineraryEditView);
    void inject(MapItineraryLoopGenerationSummaryView mapItineraryLoopGenerationSummaryView);
    void inject(MapItineraryPreviewInstructionsView mapItineraryPreviewInstructionsView);
    void inject(MapItineraryPreviewSummaryView mapItineraryPreviewSummaryView);
    void inject(MapItineraryPreviewView mapItineraryPreviewView);
    void inject(MapItinerarySummaryProfileListView mapItinerarySummaryProfileListView);
    void inject(MapItinerarySummaryProfileView mapItinerarySummaryProfileView);
    void inject(MapItinerarySummaryView mapItinerarySummaryView);
    void inject(MapItineraryWaypointDraggableListView mapItineraryWaypointDraggableListView);
    void inject(MapItineraryWaypointsSummaryFragment mapItineraryWaypointsSummaryFragment);
    void inject(MapItineraryWaypointsSummaryView mapItineraryWaypointsSummaryView);
    // A value provided as @Nullable must also be requested at a site marked @Nullable. Otherwise
    // Dagger reports an error at build time.
    void inject(MapLayersView mapLayersView);
    void inject(MapLiveTrackerStatsView mapLiveTrackerStatsView);
    void inject(MapLiveTrackerToolsView mapLiveTrackerToolsView);
    void inject(MapLiveTrackerView mapLiveTrackerView);
    // A multibound set or map contributed by the modules is assembled anew on each request. A
    // field of that type receives a fresh collection on every injection, even when the elements in
    // it are singletons.
    void inject(MapMainFragment mapMainFragment);

    // Map main slidup
    void inject(MapMainSlidingAddressView mapMainSlidingAddressView);
    // Each slide-up panel view has its own overload. A new panel class needs a matching overload
    // here before an inject call through its own type can compile.
    void inject(MapMainSlidingBikeStationView mapMainSlidingBikeStationView);
    void inject(MapMainSlidingFlyoverView mapMainSlidingFlyoverView);
    void inject(MapMainSlidingItineraryEditView mapMainSlidingItineraryEditView);
    void inject(MapMainSlidingItineraryView mapMainSlidingItineraryView);
    void inject(MapMainSlidingNavigationView mapMainSlidingNavigationView);
    void inject(MapMainSlidingNoneView mapMainSlidingNoneView);
    void inject(MapMainSlidingParkingView mapMainSlidingParkingView);
    void inject(MapMainSlidingPoiView mapMainSlidingPoiView);
    void inject(MapMainSlidingReportView mapMainSlidingReportView);
    void inject(MapMainSlidingRideHomeView mapMainSlidingRideHomeView);
    void inject(MapMainSlidingRideSetHomeView mapMainSlidingRideSetHomeView);
    void inject(MapMainSlidingRideSetView mapMainSlidingRideSetView);
    void inject(MapMainSlidingRideView mapMainSlidingRideView);
    void inject(MapMainSlidingUserTripStepView mapMainSlidingUserTripStepView);

    // Dagger validates every overload in every build of the component. The bindings this view
    // needs must exist even in builds where the view never appears.
    void inject(MapNavigationDemoToolsView mapNavigationDemoToolsView);
    void inject(MapNavigationFullscreenCompassView mapNavigationFullscreenCompassView);
    void inject(MapNavigationFullscreenSwitchView mapNavigationFullscreenSwitchView);
    void inject(MapNavigationFullscreenTextualView mapNavigationFullscreenTextualView);
    void inject(MapNavigationFullscreenView mapNavigationFullscreenView);
    void inject(MapNavigationInstructionsPageView mapNavigationInstructionsPageView);
    void inject(MapNavigationInstructionsView mapNavigationInstructionsView);
    void inject(MapNavigationNextInstructionView mapNavigationNextInstructionView);
    void inject(MapNavigationSpeedView mapNavigationSpeedView);
    void inject(MapNavigationToolsView mapNavigationToolsView);
    void inject(MapNavigationVoiceGuideView mapNavigationVoiceGuideView);
    void inject(MapReportFeedbackView mapReportFeedbackView);
    void inject(MapReportView mapReportView);
    void inject(MapRideSetStepsPreviewView mapRideSetStepsPreviewView);
    void inject(MapToolsView mapToolsView);
    void inject(MapTourismHomeSelectionView mapTourismHomeSelectionView);
    void inject(MapUserTripStepsPreviewView mapUserTripStepsPreviewView);
    void inject(MapWeatherView mapWeatherView);

    // -------------------------------------------------------------------------
    // Map adapter
    // -------------------------------------------------------------------------
    void inject(WaypointsSummaryAdapter waypointsSummaryAdapter);

    // -------------------------------------------------------------------------
    // Map layers
    // -------------------------------------------------------------------------
    void inject(LayersCheckbox layersCheckbox);

    // -------------------------------------------------------------------------
    // Mapbox map view
    // -------------------------------------------------------------------------
    void inject(MapboxMapView mapboxMapView);
    // The navigation map view has its own overload, separate from MapboxMapView's. If it extends
    // MapboxMapView, a call through a variable of the general type reaches the general overload,
    // because Java picks overloads from the static type.
    void inject(MapboxNavigationMapView mapboxNavigationMapView);

    // -------------------------------------------------------------------------
    // Mapbox layers
    // -------------------------------------------------------------------------
    void inject(MapboxLocationLayer mapboxLocationLayer);

    // -------------------------------------------------------------------------
    // Mapbox map view renderer
    // -------------------------------------------------------------------------
    void inject(BikeParkingMapboxMapViewRenderer bikeParkingMapboxMapViewRenderer);
    // Renderers receive their members by passing themselves to the component after they are
    // constructed. Constructor injection would instead require Dagger to build them, which these
    // overloads do not do.
    void inject(BikeStationMapboxMapViewRenderer bikeStationMapboxMapViewRenderer);
    void inject(DevToolsMapboxMapViewRenderer devToolsMapboxMapViewRenderer);
    void inject(GeoAggloMapboxMapViewRenderer geoAggloMapboxMapViewRenderer);
    void inject(ItineraryMapboxMapViewRenderer itineraryMapboxMapViewRenderer);
    void inject(PoiMapboxMapViewRenderer poiMapboxMapViewRenderer);
    void inject(ReportMapboxMapViewRenderer reportMapboxMapViewRenderer);
    // The component itself holds the scoped objects that the renderers share. Those objects live
    // as long as the component instance and are released only with it.
    void inject(RideMapboxMapViewRenderer rideMapboxMapViewRenderer);
    void inject(RideSetMapboxMapViewRenderer rideSetMapboxMapViewRenderer);
    void inject(UserPlaceMapboxMapViewRenderer userPlaceMapboxMapViewRenderer);
    void inject(UserTraceMapboxMapViewRenderer userTraceMapboxMapViewRenderer);
    void inject(UserTripStepMapboxMapViewRenderer userTripStepMapboxMapViewRenderer);

    // -------------------------------------------------------------------------
    // Presenters
    // -------------------------------------------------------------------------

    // slideup
    void inject(AddressSlideUpStackItemPresenter addressSlideUpStackItemPresenter);
    // Each presenter instance is injected separately. A presenter created for each pushed slide-up
    // item gets fresh unscoped dependencies on every push.
    void inject(BikeParkingSlideUpStackItemPresenter bikeParkingSlideUpStackItemPresenter);
    void inject(BikeStationSlideUpStackItemPresenter bikeStationSlideUpStackItemPresenter);
    void inject(ItineraryEditSlideUpStackItemPresenter itineraryEditSlideUpStackItemPresenter);
    void inject(ItineraryFlyoverSlideUpStackItemPresenter itineraryFlyoverSlideUpStackItemPresenter);
    void inject(ItineraryLoopGenerationSlideUpStackItemPresenter itineraryLoopGenerationSlideUpStackItemPresenter);
    void inject(ItineraryPreviewSlideUpStackItemPresenter itineraryPreviewSlideUpStackItemPresenter);
    void inject(ItinerarySelectionSlideUpStackItemPresenter itinerarySelectionSlideUpStackItemPresenter);
    void inject(LiveTrackerSlideUpStackItemPresenter liveTrackerSlideUpStackItemPresenter);
    void inject(NavigationSlideUpStackItemPresenter navigationSlideUpStackItemPresenter);
    void inject(NoneSlideUpStackItemPresenter noneSlideUpStackItemPresenter);
    void inject(PoiSlideUpStackItemPresenter poiSlideUpStackItemPresenter);
    void inject(ReportSlideUpStackItemPresenter reportSlideUpStackItemPresenter);
    void inject(RideHomeSlideUpStackItemPresenter rideHomeSlideUpStackItemPresenter);
    void inject(RideSetHomeSlideUpStackItemPresenter rideSetHomeSlideUpStackItemPresenter);
    void inject(RideSetPreviewSlideUpStackItemPresenter rideSetPreviewSlideUpStackItemPresenter);
    void inject(RideSetSlideUpStackItemPresenter rideSetSlideUpStackItemPresenter);
    void inject(RideSlideUpStackItemPresenter rideSlideUpStackItemPresenter);
    void inject(UserTripStepSlideUpStackItemPresenter userTripStepSlideUpStackItemPresenter);

    // -------------------------------------------------------------------------
    // Slideup view map main
    // -------------------------------------------------------------------------
    void inject(SlideUpActionListView slideUpActionListView);
    // The generated injector for a parameter type also walks that type's superclasses. An @Inject
    // member added to a parent class of one of these views is therefore filled without changing
    // this overload.
    void inject(SlideUpDescriptionView slideUpDescriptionView);
    void inject(SlideUpElevationView slideUpElevationView);
    void inject(SlideUpItineraryEditHeaderView slideUpItineraryEditHeaderView);
    void inject(SlideUpItineraryHeaderView slideUpItineraryHeaderView);
    void inject(SlideUpLabelListView slideUpLabelListView);
    void inject(SlideUpLabelView slideUpLabelView);
    void inject(SlideUpMultipleTitleHeaderView slideUpMultipleTitleHeaderView);
    void inject(SlideUpPhotoListView slideUpPhotoListView);
    void inject(SlideUpPoiListView slideUpPoiListView);
    void inject(SlideUpReviewListView slideUpReviewListView);
    void inject(SlideUpRideHeaderView slideUpRideHeaderView);
    void inject(SlideUpRideListView slideUpRideListView);
    void inject(SlideUpRideSetListView slideUpRideSetListView);
    void inject(SlideUpRideStepListView slideUpRideStepListView);
    void inject(SlideUpSecondaryInformationListView slideUpSecondaryInformationListView);
    void inject(SlideUpThreeValuesCardView slideUpThreeValuesCardView);
    void inject(SlideUpThreeValuesView slideUpThreeValuesView);
    void inject(SlideUpTwoValuesCardView slideUpTwoValuesCardView);
    void inject(SlideUpTwoValuesView slideUpTwoValuesView);
    void inject(SlideUpUserPoiAnnotationListView slideUpUserPoiAnnotationListView);
    void inject(SlideUpUserTripListView slideUpUserTripListView);

    // -------------------------------------------------------------------------
    // Menu
    // -------------------------------------------------------------------------
    void inject(StartUpMenuView startUpMenuView);

    // -------------------------------------------------------------------------
    // OnBoarding Home
    // -------------------------------------------------------------------------
    void inject(OnboardingEmailsIncentiveFragment onboardingEmailsIncentiveFragment);
    // Dagger fills only the object passed in, never the objects it references. Injecting a pager
    // fragment does not inject the page fragments it hosts, so each page calls its own overload.
    void inject(OnboardingEmailsIncentivePageFragment onboardingEmailsIncentivePageFragment);
    void inject(OnboardingItineraryAndNavigationPageFragment onboardingItineraryAndNavigationPageFragment);
    void inject(OnboardingMainFragment onboardingMainFragment);
    void inject(OnboardingUserTracePageFragment onboardingUserTracePageFragment);

    // -------------------------------------------------------------------------
    // Permissions
    // -------------------------------------------------------------------------
    void inject(RequestPermissionPageFragment requestPermissionPageFragment);
    // A provider runs when the field is injected, not when the field is first used, unless the
    // field is a Lazy or a Provider. A binding whose creation needs a granted runtime permission
    // would otherwise run at injection time, whether or not the permission has been granted yet.
    void inject(RequestPermissionsMainFragment requestPermissionsMainFragment);

    // -------------------------------------------------------------------------
    // POIs
    // -------------------------------------------------------------------------
    void inject(PoiCardView poiCardView);
    void inject(PoiListFragment poiListFragment);

    // -------------------------------------------------------------------------
    // Report
    // -------------------------------------------------------------------------
    void inject(ReportCreationFragment reportCreationFragment);
    void inject(ReportTypeGridButton reportTypeGridButton);
    // A small list item injects itself per instance. Every item created for a list costs one
    // members-injection call, and unscoped bindings build new objects for each item.
    void inject(ReviewListItem reviewListItem);

    // -------------------------------------------------------------------------
    // Report adapters
    // -------------------------------------------------------------------------
    void inject(ReportTypeGridAdapter reportTypeGridAdapter);
    void inject(ReviewListAdapter reviewListAdapter);

    // -------------------------------------------------------------------------
    // Rides
    // -------------------------------------------------------------------------
    void inject(RideCardView rideCardView);
    void inject(RideSearchCardView rideSearchCardView);
    void inject(RideSetCardView rideSetCardView);
    // Injection is tied to the object, not to the data it shows. A card reused by a list with new
    // data keeps the fields set at its earlier injection.
    void inject(RideSetStepCardView rideSetStepCardView);
    void inject(RideStepCardView rideStepCardView);

    // -------------------------------------------------------------------------
    // Rides adapters
    // -------------------------------------------------------------------------
    void inject(RideStepAdapter rideStepAdapter);

    // -------------------------------------------------------------------------
    // Search
    // -------------------------------------------------------------------------
    void inject(SearchAddressPageView  searchAddressPageView);
    void inject(SearchBikeStationPageView  searchBikeStationPageView);
    void inject(SearchFragment  searchFragment);
    void inject(SearchGeoAddressOnMapFragment  searchGeoAddressOnMapFragment);
    void inject(SearchRideFragment searchRideFragment);
    // Dagger rejects a dependency cycle among constructor-injected types unless one link goes
    // through Provider or Lazy. A new field here that would close such a cycle must use one of
    // those.
    void inject(SearchRidePageView  searchRidePageView);

    // -------------------------------------------------------------------------
    // Search adapters
    // -------------------------------------------------------------------------
    void inject(BikeStationsSearchAdapter  bikeStationsSearchAdapter);
    // An adapter requested as a dependency through an @Inject constructor would be built and
    // injected by Dagger itself. These overloads serve adapter instances created outside the
    // graph.
    void inject(GeoAddressSearchFavoriteAdapter  geoAddressSearchFavoriteAdapter);
    void inject(RidesSearchAdapter ridesSearchAdapter);
    void inject(SavedUserPlacesSearchAdapter savedUserPlacesSearchAdapter);
    void inject(SearchGeoAddressAdapter  searchGeoAddressAdapter);

    // -------------------------------------------------------------------------
    // Settings
    // -------------------------------------------------------------------------
    void inject(SettingsCrispFragment settingsCrispFragment);
    void inject(SettingsDeveloperDataFragment settingsDeveloperDataFragment);
    void inject(SettingsDeveloperFragment settingsDeveloperFragment);
    void inject(SettingsDeveloperGeofencingFragment settingsDeveloperGeofencingFragment);
    void inject(SettingsHelpAndCommentsFragment settingsHelpAndCommentsFragment);
    void inject(SettingsLicencesFragment settingsLicencesFragment);
    void inject(SettingsMainFragment settingsMainFragment);
    void inject(SettingsNavigationFragment settingsNavigationFragment);
    void inject(SettingsUserProfileFragment settingsUserProfileFragment);
    void inject(SettingsUserTracePermissionsFragment settingsUserTracePermissionsFragment);

    // -------------------------------------------------------------------------
    // Stats
    // -------------------------------------------------------------------------
    void inject(StatsDetailsFragment statsDetailsFragment);
    void inject(StatsFragment statsFragment);
    void inject(UserTraceCardView userTraceCardView);
    void inject(ValueAndUnitStatView valueAndUnitStatView);

    // -------------------------------------------------------------------------
    // User trips
    // -------------------------------------------------------------------------
    void inject(UserPoiAnnotationCardView userPoiAnnotationCardView);
    void inject(UserTripCardView userTripCardView);
    void inject(UserTripStepPreviewView userTripStepPreviewView);

    // -------------------------------------------------------------------------
    // Widgets
    // -------------------------------------------------------------------------
    void inject(BikeStationsWidgetAdapterService bikeStationsWidgetAdapterService);
    // A widget receiver or service can run with no activity on screen. Injection here needs only a
    // component instance, not any activity or view.
    void inject(BikeStationsWidgetUpdateDataBroadcastReceiver bikeStationsWidgetUpdateDataBroadcastReceiver);
    void inject(LiveTrackerClickListenerBroadcastReceiver liveTrackerClickListenerBroadcastReceiver);

}
