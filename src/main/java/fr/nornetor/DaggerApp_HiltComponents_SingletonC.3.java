package fr.nornetor;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import fr.nornetor.views.common.MetricsView;
import fr.nornetor.views.common.MetricsView_;
import fr.nornetor.views.common.PhotoCardView;
import fr.nornetor.views.common.PhotoCardView_;
import fr.nornetor.views.compass.CompassView;
import fr.nornetor.views.favorites.FavoriteBikeStationsPageView;
import fr.nornetor.views.favorites.FavoriteBikeStationsPageView_;
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView;
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView_;
import fr.nornetor.views.favorites.FavoriteItinerariesPageView;
import fr.nornetor.views.favorites.FavoriteItinerariesPageView_;
import fr.nornetor.views.favorites.FavoritePlacesPageView;
import fr.nornetor.views.favorites.FavoritePlacesPageView_;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView_;
import fr.nornetor.views.itinerary.ItineraryElevationsView;
import fr.nornetor.views.itinerary.ItineraryElevationsView_;
import fr.nornetor.views.itinerary.ItineraryInstructionCardView;
import fr.nornetor.views.itinerary.ItineraryInstructionCardView_;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertCardView;
import fr.nornetor.views.itinerary.SavedItineraryWeatherAlertCardView_;
import fr.nornetor.views.map.ActivityRecognitionView;
import fr.nornetor.views.map.ActivityRecognitionView_;
import fr.nornetor.views.map.MapBaseDataLoadedView;
import fr.nornetor.views.map.MapBaseDataLoadedView_;
import fr.nornetor.views.map.MapBearingCompassView;
import fr.nornetor.views.map.MapBearingCompassView_;
import fr.nornetor.views.map.MapCenterToLocationView;
import fr.nornetor.views.map.MapCenterToLocationView_;
import fr.nornetor.views.map.MapDebugToolsView;
import fr.nornetor.views.map.MapDebugToolsView_;
import fr.nornetor.views.map.MapFlyoverLaunchItineraryView;
import fr.nornetor.views.map.MapFlyoverLaunchItineraryView_;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeListView;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeListView_;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeView;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeView_;
import fr.nornetor.views.map.MapFlyoverSummaryView;
import fr.nornetor.views.map.MapFlyoverSummaryView_;
import fr.nornetor.views.map.MapItineraryEditSummaryView;
import fr.nornetor.views.map.MapItineraryEditSummaryView_;
import fr.nornetor.views.map.MapItineraryEditView;
import fr.nornetor.views.map.MapItineraryEditView_;
import fr.nornetor.views.map.MapItineraryLoopGenerationSummaryView;
import fr.nornetor.views.map.MapItineraryLoopGenerationSummaryView_;
import fr.nornetor.views.map.MapItineraryPreviewInstructionsView;
import fr.nornetor.views.map.MapItineraryPreviewInstructionsView_;
import fr.nornetor.views.map.MapItineraryPreviewSummaryView;
import fr.nornetor.views.map.MapItineraryPreviewSummaryView_;
import fr.nornetor.views.map.MapItineraryPreviewView;
import fr.nornetor.views.map.MapItineraryPreviewView_;
import fr.nornetor.views.map.MapItinerarySummaryProfileListView;
import fr.nornetor.views.map.MapItinerarySummaryProfileListView_;
import fr.nornetor.views.map.MapItinerarySummaryProfileView;
import fr.nornetor.views.map.MapItinerarySummaryProfileView_;
import fr.nornetor.views.map.MapItinerarySummaryView;
import fr.nornetor.views.map.MapItinerarySummaryView_;
import fr.nornetor.views.map.MapItineraryWaypointDraggableListView;
import fr.nornetor.views.map.MapItineraryWaypointDraggableListView_;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView_;
import fr.nornetor.views.map.MapLayersView;
import fr.nornetor.views.map.MapLayersView_;
import fr.nornetor.views.map.MapMainSlidingAddressView;
import fr.nornetor.views.map.MapMainSlidingAddressView_;
import fr.nornetor.views.map.MapMainSlidingBikeStationView;
import fr.nornetor.views.map.MapMainSlidingBikeStationView_;
import fr.nornetor.views.map.MapMainSlidingFlyoverView;
import fr.nornetor.views.map.MapMainSlidingFlyoverView_;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView;
import fr.nornetor.views.map.MapMainSlidingItineraryEditView_;
import fr.nornetor.views.map.MapMainSlidingItineraryView;
import fr.nornetor.views.map.MapMainSlidingItineraryView_;
import fr.nornetor.views.map.MapMainSlidingNavigationView;
import fr.nornetor.views.map.MapMainSlidingNavigationView_;
import fr.nornetor.views.map.MapMainSlidingNoneView;
import fr.nornetor.views.map.MapMainSlidingNoneView_;
import fr.nornetor.views.map.MapMainSlidingParkingView;
import fr.nornetor.views.map.MapMainSlidingParkingView_;
import fr.nornetor.views.map.MapMainSlidingPoiView;
import fr.nornetor.views.map.MapMainSlidingPoiView_;
import fr.nornetor.views.map.MapMainSlidingReportView;
import fr.nornetor.views.map.MapMainSlidingReportView_;
import fr.nornetor.views.map.MapMainSlidingRideHomeView;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
    /**
     * This collects the two inputs that belong to one view model and can't come from the parent
     * components. The parents are fixed at construction. The handle and lifecycle are set
     * afterwards and are both mandatory before build.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        /**
         * This is the same singleton component for every ViewModelC this builder produces. It is
         * final, so a builder never switches to another one.
         */
        public final SingletonCImpl singletonCImpl;

        /**
         * This is the activity-retained parent handed to every built ViewModelC. Objects scoped to
         * it are therefore shared across those view models.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * This stays null until savedStateHandle is called, and build refuses to proceed while it
         * is null.
         */
        public SavedStateHandle savedStateHandle;

        /**
         * This stays null until viewModelLifecycle is called, and build refuses to proceed while
         * it is null.
         */
        public ViewModelLifecycle viewModelLifecycle;

        /**
         * The parent components are stored as given, with no null check. A null parent here is not
         * caught by build and only surfaces when the built component uses it.
         */
        public ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle throws NullPointerException here, at the call that supplied it,
            // instead of later inside the view model graph. Calling this twice keeps only the last
            // handle.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            // Returning this lets the two setters and build be chained in one expression.
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // The same null rule applies as for the handle, and the lifecycle passed last wins.
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public App_HiltComponents.ViewModelC build() {
            // build fails here with IllegalStateException if savedStateHandle was never set. A
            // null can't reach this check through the setter, because the setter already rejects
            // it, so the only failing case is a setter that was never called. Both setters can be
            // called in any order, as long as both run before build.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            // This is the same requirement for the lifecycle. It is checked after the handle, so
            // when both are missing the error names SavedStateHandle and the lifecycle problem
            // only shows on the next attempt.
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Every call builds a new ViewModelCImpl. The singleton and activity-retained
            // components are the exact instances this builder was created with, so anything scoped
            // to those parents is shared by every view model built here. Calling build again after
            // changing a setter gives a second component with the new value and leaves the first
            // one untouched.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * These are the injection entry points for views. The component keeps the singleton,
     * activity-retained and activity parents so a view can be given objects scoped to any of those
     * three levels. Every inject method here only forwards to a helper with the same name plus 2.
     */
    public static final class ViewCImpl extends App_HiltComponents.ViewC {
        /**
         * This always refers to this same instance. It is final, so it can never point at a
         * different view component.
         */
        public final ViewCImpl viewCImpl = this;

        /**
         * This must be the same singleton instance the activity component was built from, or
         * singleton-scoped objects seen by views would differ from the rest of the app.
         */
        public final SingletonCImpl singletonCImpl;

        /**
         * This is shared with the activity component, so objects retained across activity
         * recreation reach views unchanged.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * This is the activity this view component belongs to. Objects scoped to that activity are
         * shared by every view injected through it.
         */
        public final ActivityCImpl activityCImpl;

        /**
         * The three parents are stored as given, with no null check, and stay fixed for the life
         * of this component.
         */
        public ViewCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Each view type has its own entry point, and the type with a trailing underscore has a
         * separate one. A caller must use the method matching the type it holds, since the names
         * differ and no override here falls back to another.
         */
        @Override
        public void injectMetricsView(MetricsView metricsView) {
            injectMetricsView2(metricsView);
        }

        /**
         * This is kept separate from injectMetricsView, so changing how one type is injected
         * leaves the other as it is.
         */
        @Override
        public void injectMetricsView_(MetricsView_ metricsView_) {
            injectMetricsView_2(metricsView_);
        }

        @Override
        public void injectPhotoCardView(PhotoCardView photoCardView) {
            injectPhotoCardView2(photoCardView);
        }

        @Override
        public void injectPhotoCardView_(PhotoCardView_ photoCardView_) {
            injectPhotoCardView_2(photoCardView_);
        }

        /**
         * CompassView has only this single entry point, unlike most types here, which also have an
         * underscore-suffixed one.
         */
        @Override
        public void injectCompassView(CompassView compassView) {
            injectCompassView2(compassView);
        }

        @Override
        public void injectFavoriteBikeStationsPageView(
                FavoriteBikeStationsPageView favoriteBikeStationsPageView) {
            injectFavoriteBikeStationsPageView2(favoriteBikeStationsPageView);
        }

        @Override
        public void injectFavoriteBikeStationsPageView_(
                FavoriteBikeStationsPageView_ favoriteBikeStationsPageView_) {
            injectFavoriteBikeStationsPageView_2(favoriteBikeStationsPageView_);
        }

        @Override
        public void injectFavoriteHomeAndWorkView(FavoriteHomeAndWorkView favoriteHomeAndWorkView) {
            injectFavoriteHomeAndWorkView2(favoriteHomeAndWorkView);
        }

        @Override
        public void injectFavoriteHomeAndWorkView_(
                FavoriteHomeAndWorkView_ favoriteHomeAndWorkView_) {
            injectFavoriteHomeAndWorkView_2(favoriteHomeAndWorkView_);
        }

        @Override
        public void injectFavoriteItinerariesPageView(
                FavoriteItinerariesPageView favoriteItinerariesPageView) {
            injectFavoriteItinerariesPageView2(favoriteItinerariesPageView);
        }

        @Override
        public void injectFavoriteItinerariesPageView_(
                FavoriteItinerariesPageView_ favoriteItinerariesPageView_) {
            injectFavoriteItinerariesPageView_2(favoriteItinerariesPageView_);
        }

        @Override
        public void injectFavoritePlacesPageView(
                FavoritePlacesPageView favoritePlacesPageView) {
            injectFavoritePlacesPageView2(favoritePlacesPageView);
        }

        @Override
        public void injectFavoritePlacesPageView_(
                FavoritePlacesPageView_ favoritePlacesPageView_) {
            injectFavoritePlacesPageView_2(favoritePlacesPageView_);
        }

        @Override
        public void injectMenuSlideupHomeWorkFavoriteView(
                MenuSlideupHomeWorkFavoriteView menuSlideupHomeWorkFavoriteView) {
            injectMenuSlideupHomeWorkFavoriteView2(menuSlideupHomeWorkFavoriteView);
        }

        @Override
        public void injectMenuSlideupHomeWorkFavoriteView_(
                MenuSlideupHomeWorkFavoriteView_ menuSlideupHomeWorkFavoriteView_) {
            injectMenuSlideupHomeWorkFavoriteView_2(menuSlideupHomeWorkFavoriteView_);
        }

        @Override
        public void injectItineraryElevationsView(
                ItineraryElevationsView itineraryElevationsView) {
            injectItineraryElevationsView2(itineraryElevationsView);
        }

        @Override
        public void injectItineraryElevationsView_(
                ItineraryElevationsView_ itineraryElevationsView_) {
            injectItineraryElevationsView_2(itineraryElevationsView_);
        }

        @Override
        public void injectItineraryInstructionCardView(
                ItineraryInstructionCardView itineraryInstructionCardView) {
            injectItineraryInstructionCardView2(itineraryInstructionCardView);
        }

        @Override
        public void injectItineraryInstructionCardView_(
                ItineraryInstructionCardView_ itineraryInstructionCardView_) {
            injectItineraryInstructionCardView_2(itineraryInstructionCardView_);
        }

        @Override
        public void injectSavedItineraryWeatherAlertCardView(
                SavedItineraryWeatherAlertCardView savedItineraryWeatherAlertCardView) {
            injectSavedItineraryWeatherAlertCardView2(savedItineraryWeatherAlertCardView);
        }

        @Override
        public void injectSavedItineraryWeatherAlertCardView_(
                SavedItineraryWeatherAlertCardView_ savedItineraryWeatherAlertCardView_) {
            injectSavedItineraryWeatherAlertCardView_2(savedItineraryWeatherAlertCardView_);
        }

        @Override
        public void injectActivityRecognitionView(ActivityRecognitionView activityRecognitionView) {
            injectActivityRecognitionView2(activityRecognitionView);
        }

        @Override
        public void injectActivityRecognitionView_(
                ActivityRecognitionView_ activityRecognitionView_) {
            injectActivityRecognitionView_2(activityRecognitionView_);
        }

        @Override
        public void injectMapBaseDataLoadedView(MapBaseDataLoadedView mapBaseDataLoadedView) {
            injectMapBaseDataLoadedView2(mapBaseDataLoadedView);
        }

        @Override
        public void injectMapBaseDataLoadedView_(MapBaseDataLoadedView_ mapBaseDataLoadedView_) {
            injectMapBaseDataLoadedView_2(mapBaseDataLoadedView_);
        }

        @Override
        public void injectMapBearingCompassView(MapBearingCompassView mapBearingCompassView) {
            injectMapBearingCompassView2(mapBearingCompassView);
        }

        @Override
        public void injectMapBearingCompassView_(MapBearingCompassView_ mapBearingCompassView_) {
            injectMapBearingCompassView_2(mapBearingCompassView_);
        }

        @Override
        public void injectMapCenterToLocationView(MapCenterToLocationView mapCenterToLocationView) {
            injectMapCenterToLocationView2(mapCenterToLocationView);
        }

        @Override
        public void injectMapCenterToLocationView_(
                MapCenterToLocationView_ mapCenterToLocationView_) {
            injectMapCenterToLocationView_2(mapCenterToLocationView_);
        }

        @Override
        public void injectMapDebugToolsView(MapDebugToolsView mapDebugToolsView) {
            injectMapDebugToolsView2(mapDebugToolsView);
        }

        @Override
        public void injectMapDebugToolsView_(MapDebugToolsView_ mapDebugToolsView_) {
            injectMapDebugToolsView_2(mapDebugToolsView_);
        }

        @Override
        public void injectMapFlyoverLaunchItineraryView(
                MapFlyoverLaunchItineraryView mapFlyoverLaunchItineraryView) {
            injectMapFlyoverLaunchItineraryView2(mapFlyoverLaunchItineraryView);
        }

        @Override
        public void injectMapFlyoverLaunchItineraryView_(
                MapFlyoverLaunchItineraryView_ mapFlyoverLaunchItineraryView_) {
            injectMapFlyoverLaunchItineraryView_2(mapFlyoverLaunchItineraryView_);
        }

        @Override
        public void injectMapFlyoverSummaryBikeTypeListView(
                MapFlyoverSummaryBikeTypeListView mapFlyoverSummaryBikeTypeListView) {
            injectMapFlyoverSummaryBikeTypeListView2(mapFlyoverSummaryBikeTypeListView);
        }

        @Override
        public void injectMapFlyoverSummaryBikeTypeListView_(
                MapFlyoverSummaryBikeTypeListView_ mapFlyoverSummaryBikeTypeListView_) {
            injectMapFlyoverSummaryBikeTypeListView_2(mapFlyoverSummaryBikeTypeListView_);
        }

        @Override
        public void injectMapFlyoverSummaryBikeTypeView(
                MapFlyoverSummaryBikeTypeView mapFlyoverSummaryBikeTypeView) {
            injectMapFlyoverSummaryBikeTypeView2(mapFlyoverSummaryBikeTypeView);
        }

        @Override
        public void injectMapFlyoverSummaryBikeTypeView_(
                MapFlyoverSummaryBikeTypeView_ mapFlyoverSummaryBikeTypeView_) {
            injectMapFlyoverSummaryBikeTypeView_2(mapFlyoverSummaryBikeTypeView_);
        }

        @Override
        public void injectMapFlyoverSummaryView(MapFlyoverSummaryView mapFlyoverSummaryView) {
            injectMapFlyoverSummaryView2(mapFlyoverSummaryView);
        }

        @Override
        public void injectMapFlyoverSummaryView_(MapFlyoverSummaryView_ mapFlyoverSummaryView_) {
            injectMapFlyoverSummaryView_2(mapFlyoverSummaryView_);
        }

        @Override
        public void injectMapItineraryEditSummaryView(
                MapItineraryEditSummaryView mapItineraryEditSummaryView) {
            injectMapItineraryEditSummaryView2(mapItineraryEditSummaryView);
        }

        @Override
        public void injectMapItineraryEditSummaryView_(
                MapItineraryEditSummaryView_ mapItineraryEditSummaryView_) {
            injectMapItineraryEditSummaryView_2(mapItineraryEditSummaryView_);
        }

        @Override
        public void injectMapItineraryEditView(MapItineraryEditView mapItineraryEditView) {
            injectMapItineraryEditView2(mapItineraryEditView);
        }

        @Override
        public void injectMapItineraryEditView_(MapItineraryEditView_ mapItineraryEditView_) {
            injectMapItineraryEditView_2(mapItineraryEditView_);
        }

        @Override
        public void injectMapItineraryLoopGenerationSummaryView(
                MapItineraryLoopGenerationSummaryView mapItineraryLoopGenerationSummaryView) {
            injectMapItineraryLoopGenerationSummaryView2(mapItineraryLoopGenerationSummaryView);
        }

        @Override
        public void injectMapItineraryLoopGenerationSummaryView_(
                MapItineraryLoopGenerationSummaryView_ mapItineraryLoopGenerationSummaryView_) {
            injectMapItineraryLoopGenerationSummaryView_2(mapItineraryLoopGenerationSummaryView_);
        }

        @Override
        public void injectMapItineraryPreviewInstructionsView(
                MapItineraryPreviewInstructionsView mapItineraryPreviewInstructionsView) {
            injectMapItineraryPreviewInstructionsView2(mapItineraryPreviewInstructionsView);
        }

        @Override
        public void injectMapItineraryPreviewInstructionsView_(
                MapItineraryPreviewInstructionsView_ mapItineraryPreviewInstructionsView_) {
            injectMapItineraryPreviewInstructionsView_2(mapItineraryPreviewInstructionsView_);
        }

        @Override
        public void injectMapItineraryPreviewSummaryView(
                MapItineraryPreviewSummaryView mapItineraryPreviewSummaryView) {
            injectMapItineraryPreviewSummaryView2(mapItineraryPreviewSummaryView);
        }

        @Override
        public void injectMapItineraryPreviewSummaryView_(
                MapItineraryPreviewSummaryView_ mapItineraryPreviewSummaryView_) {
            injectMapItineraryPreviewSummaryView_2(mapItineraryPreviewSummaryView_);
        }

        @Override
        public void injectMapItineraryPreviewView(MapItineraryPreviewView mapItineraryPreviewView) {
            injectMapItineraryPreviewView2(mapItineraryPreviewView);
        }

        @Override
        public void injectMapItineraryPreviewView_(
                MapItineraryPreviewView_ mapItineraryPreviewView_) {
            injectMapItineraryPreviewView_2(mapItineraryPreviewView_);
        }

        @Override
        public void injectMapItinerarySummaryProfileListView(
                MapItinerarySummaryProfileListView mapItinerarySummaryProfileListView) {
            injectMapItinerarySummaryProfileListView2(mapItinerarySummaryProfileListView);
        }

        @Override
        public void injectMapItinerarySummaryProfileListView_(
                MapItinerarySummaryProfileListView_ mapItinerarySummaryProfileListView_) {
            injectMapItinerarySummaryProfileListView_2(mapItinerarySummaryProfileListView_);
        }

        @Override
        public void injectMapItinerarySummaryProfileView(
                MapItinerarySummaryProfileView mapItinerarySummaryProfileView) {
            injectMapItinerarySummaryProfileView2(mapItinerarySummaryProfileView);
        }

        @Override
        public void injectMapItinerarySummaryProfileView_(
                MapItinerarySummaryProfileView_ mapItinerarySummaryProfileView_) {
            injectMapItinerarySummaryProfileView_2(mapItinerarySummaryProfileView_);
        }

        @Override
        public void injectMapItinerarySummaryView(MapItinerarySummaryView mapItinerarySummaryView) {
            injectMapItinerarySummaryView2(mapItinerarySummaryView);
        }

        @Override
        public void injectMapItinerarySummaryView_(MapItinerarySummaryView_ mapItinerarySummaryView_) {
            injectMapItinerarySummaryView_2(mapItinerarySummaryView_);
        }

        @Override
        public void injectMapItineraryWaypointDraggableListView(
                MapItineraryWaypointDraggableListView mapItineraryWaypointDraggableListView) {
            injectMapItineraryWaypointDraggableListView2(mapItineraryWaypointDraggableListView);
        }

        @Override
        public void injectMapItineraryWaypointDraggableListView_(
                MapItineraryWaypointDraggableListView_ mapItineraryWaypointDraggableListView_) {
            injectMapItineraryWaypointDraggableListView_2(mapItineraryWaypointDraggableListView_);
        }

        @Override
        public void injectMapItineraryWaypointsSummaryView(
                MapItineraryWaypointsSummaryView mapItineraryWaypointsSummaryView) {
            injectMapItineraryWaypointsSummaryView2(mapItineraryWaypointsSummaryView);
        }

        @Override
        public void injectMapItineraryWaypointsSummaryView_(
                MapItineraryWaypointsSummaryView_ mapItineraryWaypointsSummaryView_) {
            injectMapItineraryWaypointsSummaryView_2(mapItineraryWaypointsSummaryView_);
        }

        @Override
        public void injectMapLayersView(MapLayersView mapLayersView) {
            injectMapLayersView2(mapLayersView);
        }

        @Override
        public void injectMapLayersView_(MapLayersView_ mapLayersView_) {
            injectMapLayersView_2(mapLayersView_);
        }

        @Override
        public void injectMapMainSlidingAddressView(
                MapMainSlidingAddressView mapMainSlidingAddressView) {
            injectMapMainSlidingAddressView2(mapMainSlidingAddressView);
        }

        @Override
        public void injectMapMainSlidingAddressView_(
                MapMainSlidingAddressView_ mapMainSlidingAddressView_) {
            injectMapMainSlidingAddressView_2(mapMainSlidingAddressView_);
        }

        @Override
        public void injectMapMainSlidingBikeStationView(
                MapMainSlidingBikeStationView mapMainSlidingBikeStationView) {
            injectMapMainSlidingBikeStationView2(mapMainSlidingBikeStationView);
        }

        @Override
        public void injectMapMainSlidingBikeStationView_(
                MapMainSlidingBikeStationView_ mapMainSlidingBikeStationView_) {
            injectMapMainSlidingBikeStationView_2(mapMainSlidingBikeStationView_);
        }

        @Override
        public void injectMapMainSlidingFlyoverView(
                MapMainSlidingFlyoverView mapMainSlidingFlyoverView) {
            injectMapMainSlidingFlyoverView2(mapMainSlidingFlyoverView);
        }

        @Override
        public void injectMapMainSlidingFlyoverView_(
                MapMainSlidingFlyoverView_ mapMainSlidingFlyoverView_) {
            injectMapMainSlidingFlyoverView_2(mapMainSlidingFlyoverView_);
        }

        @Override
        public void injectMapMainSlidingItineraryEditView(
                MapMainSlidingItineraryEditView mapMainSlidingItineraryEditView) {
            injectMapMainSlidingItineraryEditView2(mapMainSlidingItineraryEditView);
        }

        @Override
        public void injectMapMainSlidingItineraryEditView_(
                MapMainSlidingItineraryEditView_ mapMainSlidingItineraryEditView_) {
            injectMapMainSlidingItineraryEditView_2(mapMainSlidingItineraryEditView_);
        }

        @Override
        public void injectMapMainSlidingItineraryView(
                MapMainSlidingItineraryView mapMainSlidingItineraryView) {
            injectMapMainSlidingItineraryView2(mapMainSlidingItineraryView);
        }

        @Override
        public void injectMapMainSlidingItineraryView_(
                MapMainSlidingItineraryView_ mapMainSlidingItineraryView_) {
            injectMapMainSlidingItineraryView_2(mapMainSlidingItineraryView_);
        }

        @Override
        public void injectMapMainSlidingNavigationView(
                MapMainSlidingNavigationView mapMainSlidingNavigationView) {
            injectMapMainSlidingNavigationView2(mapMainSlidingNavigationView);
        }

        @Override
        public void injectMapMainSlidingNavigationView_(
                MapMainSlidingNavigationView_ mapMainSlidingNavigationView_) {
            injectMapMainSlidingNavigationView_2(mapMainSlidingNavigationView_);
        }

        @Override
        public void injectMapMainSlidingNoneView(MapMainSlidingNoneView mapMainSlidingNoneView) {
            injectMapMainSlidingNoneView2(mapMainSlidingNoneView);
        }

        @Override
        public void injectMapMainSlidingNoneView_(MapMainSlidingNoneView_ mapMainSlidingNoneView_) {
            injectMapMainSlidingNoneView_2(mapMainSlidingNoneView_);
        }

        @Override
        public void injectMapMainSlidingParkingView(
                MapMainSlidingParkingView mapMainSlidingParkingView) {
            injectMapMainSlidingParkingView2(mapMainSlidingParkingView);
        }

        @Override
        public void injectMapMainSlidingParkingView_(
                MapMainSlidingParkingView_ mapMainSlidingParkingView_) {
            injectMapMainSlidingParkingView_2(mapMainSlidingParkingView_);
        }

        @Override
        public void injectMapMainSlidingPoiView(MapMainSlidingPoiView mapMainSlidingPoiView) {
            injectMapMainSlidingPoiView2(mapMainSlidingPoiView);
        }

        @Override
        public void injectMapMainSlidingPoiView_(MapMainSlidingPoiView_ mapMainSlidingPoiView_) {
            injectMapMainSlidingPoiView_2(mapMainSlidingPoiView_);
        }

        @Override
        public void injectMapMainSlidingReportView(
                MapMainSlidingReportView mapMainSlidingReportView) {
            injectMapMainSlidingReportView2(mapMainSlidingReportView);
        }

        @Override
        public void injectMapMainSlidingReportView_(
                MapMainSlidingReportView_ mapMainSlidingReportView_) {
            injectMapMainSlidingReportView_2(mapMainSlidingReportView_);
        }

        /**
         * This is the last override shown for this component. Like the others it forwards
         * unchanged and adds no checks of its own, so a null view goes straight to the helper.
         */
        @Override
        public void injectMapMainSlidingRideHomeView(
                MapMainSlidingRideHomeView mapMainSlidingRideHomeView) {
            injectMapMainSlidingRideHomeView2(mapMainSlidingRideHomeView);
        }

    }

}
