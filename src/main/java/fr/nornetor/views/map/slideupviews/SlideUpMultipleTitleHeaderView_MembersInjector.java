/*
 * Fills a SlideUpMultipleTitleHeaderView's injected fields from four providers. The bus and toast
 * manager go through BaseConstraintLayout_MembersInjector, and the location manager and reverse
 * geocoding source are written directly. Every injectMembers call invokes get on each provider, so
 * whether instances are shared depends on the providers.
 */
package fr.nornetor.views.map.slideupviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.repositories.datasources.remote.RemoteReverseGeocodingDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SlideUpMultipleTitleHeaderView_MembersInjector implements MembersInjector<SlideUpMultipleTitleHeaderView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider;

  public SlideUpMultipleTitleHeaderView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<RemoteReverseGeocodingDataSource> remoteReverseGeocodingDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.remoteReverseGeocodingDataSourceProvider = remoteReverseGeocodingDataSourceProvider;
  }

  /**
   * Fields handled by BaseConstraintLayout_MembersInjector are set first, then the two fields
   * declared on the header view.
   */
  @Override
  public void injectMembers(SlideUpMultipleTitleHeaderView instance) {
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectRemoteReverseGeocodingDataSource(instance, remoteReverseGeocodingDataSourceProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the view's package.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView.geoLocationManager")
  public static void injectGeoLocationManager(SlideUpMultipleTitleHeaderView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView.remoteReverseGeocodingDataSource")
  public static void injectRemoteReverseGeocodingDataSource(SlideUpMultipleTitleHeaderView instance,
      RemoteReverseGeocodingDataSource remoteReverseGeocodingDataSource) {
    instance.remoteReverseGeocodingDataSource = remoteReverseGeocodingDataSource;
  }
}
