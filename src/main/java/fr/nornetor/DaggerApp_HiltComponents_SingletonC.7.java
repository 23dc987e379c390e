package fr.nornetor;

import dagger.internal.DaggerGenerated;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.itinerary.clients.ItineraryClient;
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.MapFlyoverLaunchItineraryView_;
import fr.nornetor.views.map.MapFlyoverLaunchItineraryView_MembersInjector;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeListView;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeListView_;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeView;
import fr.nornetor.views.map.MapFlyoverSummaryBikeTypeView_;
import fr.nornetor.views.map.MapFlyoverSummaryView;
import fr.nornetor.views.map.MapFlyoverSummaryView_;
import fr.nornetor.views.map.MapFlyoverSummaryView_MembersInjector;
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
import fr.nornetor.views.map.MapItineraryPreviewView_MembersInjector;
import fr.nornetor.views.map.MapItinerarySummaryProfileListView;
import fr.nornetor.views.map.MapItinerarySummaryProfileListView_;
import fr.nornetor.views.map.MapItinerarySummaryProfileView;
import fr.nornetor.views.map.MapItinerarySummaryProfileView_;
import fr.nornetor.views.map.MapItinerarySummaryProfileView_MembersInjector;
import fr.nornetor.views.map.MapItinerarySummaryView;
import fr.nornetor.views.map.MapItinerarySummaryView_;
import fr.nornetor.views.map.MapItinerarySummaryView_MembersInjector;
import fr.nornetor.views.map.MapItineraryWaypointDraggableListView;
import fr.nornetor.views.map.MapItineraryWaypointDraggableListView_;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView_;
import fr.nornetor.views.map.MapItineraryWaypointsSummaryView_MembersInjector;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

/**
 * Holds the member-injection routines for the map views. Every dependency handed to a view is read
 * from the singleton-level component rather than built here.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * View-level component. It holds no bindings of its own in this file: each inject method pulls
   * from singletonCImpl, so a new view dependency needs a matching provider there first.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * This is the source of every provider used below. It must be set before any inject method
     * runs, or the first provider access throws NullPointerException.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * Fills the members of an already constructed view and returns the same instance, so a caller
     * can construct and inject in one expression. Every method here follows this pattern.
     */
    public final MapFlyoverSummaryView_ injectMapFlyoverSummaryView_2(
        MapFlyoverSummaryView_ instance) {
      // Base-class members go in first for every view, ahead of the view's own members. Keep that
      // order when adding injections, so the bus and toast manager are already set when the
      // subclass members are assigned.
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      // get() is called once per member per injection and nothing is cached in ViewCImpl. Whether
      // two views receive the same object depends on how the provider is scoped in singletonCImpl.
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      // Provider and member names do not match the type. The ItineraryClient goes into a member
      // named ItineraryCalculator, provideAccountManagerProvider yields an AccountRepository, and
      // provideSavedItineraryRepositoryProvider yields a LocalSavedItineraryDataSource. The cast
      // fixes the type: a provider returning anything else fails with ClassCastException here, at
      // injection time rather than at first use.
      MapFlyoverSummaryView_MembersInjector.injectItineraryCalculator(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      MapFlyoverSummaryView_MembersInjector.injectLocalSavedItineraryDataSource(instance, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapFlyoverSummaryView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      return instance;
    }

    /**
     * Views with no members beyond the base class receive only the bus and the toast manager.
     */
    public final MapItineraryEditSummaryView_ injectMapItineraryEditSummaryView_2(
        MapItineraryEditSummaryView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MapItineraryEditView_ injectMapItineraryEditView_2(
        MapItineraryEditView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MapItineraryLoopGenerationSummaryView_ injectMapItineraryLoopGenerationSummaryView_2(
        MapItineraryLoopGenerationSummaryView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MapItineraryPreviewInstructionsView_ injectMapItineraryPreviewInstructionsView_2(
        MapItineraryPreviewInstructionsView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MapItineraryPreviewSummaryView_ injectMapItineraryPreviewSummaryView_2(
        MapItineraryPreviewSummaryView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * This view takes the widest set: navigation, account, report types and location, on top of
     * the base members.
     */
    public final MapItineraryPreviewView_ injectMapItineraryPreviewView_2(
        MapItineraryPreviewView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapItineraryPreviewView_MembersInjector.injectNavigationManager(instance, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapItineraryPreviewView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapItineraryPreviewView_MembersInjector.injectLocalReportTypeDataSource(instance, (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get());
      MapItineraryPreviewView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      return instance;
    }

    public final MapItinerarySummaryProfileListView_ injectMapItinerarySummaryProfileListView_2(
        MapItinerarySummaryProfileListView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MapItinerarySummaryProfileView_ injectMapItinerarySummaryProfileView_2(
        MapItinerarySummaryProfileView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      // The same analytics provider also feeds the summary and flyover-launch views, so whether
      // they share one tracker depends on that provider's scope.
      MapItinerarySummaryProfileView_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final MapItinerarySummaryView_ injectMapItinerarySummaryView_2(
        MapItinerarySummaryView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapItinerarySummaryView_MembersInjector.injectItineraryCalculator(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      MapItinerarySummaryView_MembersInjector.injectLocalSavedItineraryDataSource(instance, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapItinerarySummaryView_MembersInjector.injectAnalytics(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    public final MapItineraryWaypointDraggableListView_ injectMapItineraryWaypointDraggableListView_2(
        MapItineraryWaypointDraggableListView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MapItineraryWaypointsSummaryView_ injectMapItineraryWaypointsSummaryView_2(
        MapItineraryWaypointsSummaryView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapItineraryWaypointsSummaryView_MembersInjector.injectItineraryCalculator(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      // Reverse geocoding reaches only the waypoint summary views, in both variants.
      MapItineraryWaypointsSummaryView_MembersInjector.injectRemoteReverseGeocodingDataSource(instance, (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get());
      return instance;
    }

    public final MapFlyoverSummaryBikeTypeView_ injectMapFlyoverSummaryBikeTypeView_2(
        MapFlyoverSummaryBikeTypeView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    public final MapFlyoverSummaryBikeTypeListView_ injectMapFlyoverSummaryBikeTypeListView_2(
        MapFlyoverSummaryBikeTypeListView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return instance;
    }

    /**
     * The toast manager is injected twice here: once through the base-class injector and once
     * through this view's own injector, both from provideToastManagerProvider. If either call is
     * switched to a different provider, the base class and this view could hold different
     * managers.
     */
    public final MapFlyoverLaunchItineraryView_ injectMapFlyoverLaunchItineraryView_2(
        MapFlyoverLaunchItineraryView_ instance) {
      BaseFrameLayout_MembersInjector.injectBus(instance, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapFlyoverLaunchItineraryView_MembersInjector.injectGeoLocationManager(instance, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      MapFlyoverLaunchItineraryView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapFlyoverLaunchItineraryView_MembersInjector.injectItineraryClient(instance, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      // Second toast manager assignment. It reads the same provider as the base-class call above.
      MapFlyoverLaunchItineraryView_MembersInjector.injectToastManager(instance, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapFlyoverLaunchItineraryView_MembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * From here on, the same views are injected through their plain type instead of the
     * underscored one. Each pair must list the same members from the same providers. A dependency
     * added to only one variant stays unset whenever the other path is used.
     */
    public final MapFlyoverSummaryBikeTypeView injectMapFlyoverSummaryBikeTypeView2(
        MapFlyoverSummaryBikeTypeView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return view;
    }

    public final MapFlyoverSummaryBikeTypeListView injectMapFlyoverSummaryBikeTypeListView2(
        MapFlyoverSummaryBikeTypeListView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return view;
    }

    /**
     * Mirrors injectMapFlyoverSummaryView_2 member for member.
     */
    public final MapFlyoverSummaryView injectMapFlyoverSummaryView2(MapFlyoverSummaryView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapFlyoverSummaryView_MembersInjector.injectItineraryCalculator(view, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      MapFlyoverSummaryView_MembersInjector.injectLocalSavedItineraryDataSource(view, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapFlyoverSummaryView_MembersInjector.injectAccountRepository(view, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      return view;
    }

    public final MapItineraryEditSummaryView injectMapItineraryEditSummaryView2(
        MapItineraryEditSummaryView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return view;
    }

    public final MapItineraryEditView injectMapItineraryEditView2(MapItineraryEditView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return view;
    }

    public final MapItineraryLoopGenerationSummaryView injectMapItineraryLoopGenerationSummaryView2(
        MapItineraryLoopGenerationSummaryView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return view;
    }

    public final MapItineraryPreviewInstructionsView injectMapItineraryPreviewInstructionsView2(
        MapItineraryPreviewInstructionsView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return view;
    }

    public final MapItineraryPreviewSummaryView injectMapItineraryPreviewSummaryView2(
        MapItineraryPreviewSummaryView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return view;
    }

    /**
     * Mirrors injectMapItineraryPreviewView_2. Keep its four extra members on the same providers
     * and in the same order.
     */
    public final MapItineraryPreviewView injectMapItineraryPreviewView2(MapItineraryPreviewView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapItineraryPreviewView_MembersInjector.injectNavigationManager(view, (NavigationManager) singletonCImpl.provideNavigationGuideManagerProvider.get());
      MapItineraryPreviewView_MembersInjector.injectAccountRepository(view, (AccountRepository) singletonCImpl.provideAccountManagerProvider.get());
      MapItineraryPreviewView_MembersInjector.injectLocalReportTypeDataSource(view, (LocalReportTypeDataSource) singletonCImpl.provideReportTypeRepositoryProvider.get());
      MapItineraryPreviewView_MembersInjector.injectGeoLocationManager(view, (GeoLocationManager) singletonCImpl.provideLocationManagerProvider.get());
      return view;
    }

    public final MapItinerarySummaryProfileListView injectMapItinerarySummaryProfileListView2(
        MapItinerarySummaryProfileListView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return view;
    }

    public final MapItinerarySummaryProfileView injectMapItinerarySummaryProfileView2(
        MapItinerarySummaryProfileView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapItinerarySummaryProfileView_MembersInjector.injectAnalytics(view, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return view;
    }

    /**
     * Mirrors injectMapItinerarySummaryView_2, including the analytics member.
     */
    public final MapItinerarySummaryView injectMapItinerarySummaryView2(MapItinerarySummaryView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapItinerarySummaryView_MembersInjector.injectItineraryCalculator(view, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      MapItinerarySummaryView_MembersInjector.injectLocalSavedItineraryDataSource(view, (LocalSavedItineraryDataSource) singletonCImpl.provideSavedItineraryRepositoryProvider.get());
      MapItinerarySummaryView_MembersInjector.injectAnalytics(view, (AnalyticsTracker) singletonCImpl.provideAnalyticsServiceProvider.get());
      return view;
    }

    public final MapItineraryWaypointDraggableListView injectMapItineraryWaypointDraggableListView2(
        MapItineraryWaypointDraggableListView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      return view;
    }

    /**
     * Mirrors injectMapItineraryWaypointsSummaryView_2, including reverse geocoding.
     */
    public final MapItineraryWaypointsSummaryView injectMapItineraryWaypointsSummaryView2(
        MapItineraryWaypointsSummaryView view) {
      BaseFrameLayout_MembersInjector.injectBus(view, (AppBus) singletonCImpl.provideBusProvider.get());
      BaseFrameLayout_MembersInjector.injectToastManager(view, (ToastManager) singletonCImpl.provideToastManagerProvider.get());
      MapItineraryWaypointsSummaryView_MembersInjector.injectItineraryCalculator(view, (ItineraryClient) singletonCImpl.provideItineraryClientProvider.get());
      MapItineraryWaypointsSummaryView_MembersInjector.injectRemoteReverseGeocodingDataSource(view, (RemoteReverseGeocodingDataSource) singletonCImpl.provideReverseGeocodingClientProvider.get());
      return view;
    }
  }
}
