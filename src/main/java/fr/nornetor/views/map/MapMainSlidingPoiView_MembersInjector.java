/*
 * Injects the fields of MapMainSlidingPoiView: it holds a provider for each of seven dependencies
 * and, on injectMembers, takes one value from each provider and writes it into the view. The bus
 * and toast manager are set through BaseFrameLayout_MembersInjector; the other five go through the
 * static inject methods here, which each assign one field and can also be called alone.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource;
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.analytics.AnalyticsTracker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapMainSlidingPoiView_MembersInjector implements MembersInjector<MapMainSlidingPoiView> {
  /**
   * Providers are stored as given; values are fetched from them only inside injectMembers.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider;

  public final Provider<LocalPoiLabelDataSource> localPoiLabelDataSourceProvider;

  public final Provider<LocalPoiDataSource> localPoiDataSourceProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Arguments arrive in the same order as the fields and the assignments in injectMembers.
   */
  public MapMainSlidingPoiView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalPoiCategoryDataSource> localPoiCategoryDataSourceProvider,
      Provider<LocalPoiLabelDataSource> localPoiLabelDataSourceProvider,
      Provider<LocalPoiDataSource> localPoiDataSourceProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localPoiCategoryDataSourceProvider = localPoiCategoryDataSourceProvider;
    this.localPoiLabelDataSourceProvider = localPoiLabelDataSourceProvider;
    this.localPoiDataSourceProvider = localPoiDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingPoiView instance) {
    // Base fields are set first, then this class's own; each get() runs once per injection, so
    // whether views share an instance depends on each provider's scope.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // The helpers write straight into protected fields, which works because this class shares the
    // view's package.
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalPoiCategoryDataSource(instance, localPoiCategoryDataSourceProvider.get());
    injectLocalPoiLabelDataSource(instance, localPoiLabelDataSourceProvider.get());
    injectLocalPoiDataSource(instance, localPoiDataSourceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the exact field this method assigns.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingPoiView.geoLocationManager")
  public static void injectGeoLocationManager(MapMainSlidingPoiView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingPoiView.localPoiCategoryDataSource")
  public static void injectLocalPoiCategoryDataSource(MapMainSlidingPoiView instance,
      LocalPoiCategoryDataSource localPoiCategoryDataSource) {
    instance.localPoiCategoryDataSource = localPoiCategoryDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingPoiView.localPoiLabelDataSource")
  public static void injectLocalPoiLabelDataSource(MapMainSlidingPoiView instance,
      LocalPoiLabelDataSource localPoiLabelDataSource) {
    instance.localPoiLabelDataSource = localPoiLabelDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingPoiView.localPoiDataSource")
  public static void injectLocalPoiDataSource(MapMainSlidingPoiView instance,
      LocalPoiDataSource localPoiDataSource) {
    instance.localPoiDataSource = localPoiDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingPoiView.analytics")
  public static void injectAnalytics(MapMainSlidingPoiView instance, AnalyticsTracker analytics) {
    // Receives the tracker that sharePoi passes to SocialUtils.launchSharePoi.
    instance.analytics = analytics;
  }
}
