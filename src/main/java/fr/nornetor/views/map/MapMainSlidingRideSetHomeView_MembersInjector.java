/*
 * Fills the injected fields of a MapMainSlidingRideSetHomeView from four providers. injectMembers
 * first sets the bus and the toast manager through BaseFrameLayout_MembersInjector. It then sets
 * the geolocation manager and the local ride set data source through the two static helpers below,
 * which write the view's fields directly. Each provider is asked once per injectMembers call, so
 * whether a view gets a shared object or a fresh one depends on how that provider is bound.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapMainSlidingRideSetHomeView_MembersInjector implements MembersInjector<MapMainSlidingRideSetHomeView> {
  // Providers are stored instead of values, so each injection asks for its instance at the moment
  // it runs.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<LocalRideSetDataSource> localRideSetDataSourceProvider;

  public MapMainSlidingRideSetHomeView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<LocalRideSetDataSource> localRideSetDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.localRideSetDataSourceProvider = localRideSetDataSourceProvider;
  }

  @Override
  public void injectMembers(MapMainSlidingRideSetHomeView instance) {
    // The base layout's fields are set by the base class's injector. Only the two fields declared
    // on this view are set here.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectLocalRideSetDataSource(instance, localRideSetDataSourceProvider.get());
  }

  // This helper is static so it can set this single field on its own. The annotation records the
  // field it writes.
  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideSetHomeView.geoLocationManager")
  public static void injectGeoLocationManager(MapMainSlidingRideSetHomeView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapMainSlidingRideSetHomeView.localRideSetDataSource")
  public static void injectLocalRideSetDataSource(MapMainSlidingRideSetHomeView instance,
      LocalRideSetDataSource localRideSetDataSource) {
    instance.localRideSetDataSource = localRideSetDataSource;
  }
}
