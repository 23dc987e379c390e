/*
 * Sets the dependencies of a MapNavigationInstructionsView from six providers. injectMembers takes
 * one instance from each provider per call. It hands the bus and toast manager to the base
 * layout's injector, then sets this view's four fields directly. Each static inject method assigns
 * a single field and can be used on its own.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapNavigationInstructionsView_MembersInjector implements MembersInjector<MapNavigationInstructionsView> {
  // The providers are only stored here and are asked for values in injectMembers, so each
  // injection gets whatever its provider returns at that time.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<GeoLocationManager> geoLocationManagerProvider;

  public final Provider<NavigationManager> navigationManagerProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public final Provider<NavigationRequestManager> navigationRequestManagerProvider;

  public MapNavigationInstructionsView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<GeoLocationManager> geoLocationManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider,
      Provider<NavigationRequestManager> navigationRequestManagerProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.geoLocationManagerProvider = geoLocationManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
    this.navigationRequestManagerProvider = navigationRequestManagerProvider;
  }

  @Override
  public void injectMembers(MapNavigationInstructionsView instance) {
    // The base class's fields are set first and this view's own fields after, all before
    // injectMembers returns, in a fixed order.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectGeoLocationManager(instance, geoLocationManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
    injectNavigationRequestManager(instance, navigationRequestManagerProvider.get());
  }

  // The annotation names the field this method writes. Plain assignment is possible because the
  // field is protected and this class is in the same package.
  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationInstructionsView.geoLocationManager")
  public static void injectGeoLocationManager(MapNavigationInstructionsView instance,
      GeoLocationManager geoLocationManager) {
    instance.geoLocationManager = geoLocationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationInstructionsView.navigationManager")
  public static void injectNavigationManager(MapNavigationInstructionsView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationInstructionsView.userTraceRecordingService")
  public static void injectUserTraceRecordingService(MapNavigationInstructionsView instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }

  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationInstructionsView.navigationRequestManager")
  public static void injectNavigationRequestManager(MapNavigationInstructionsView instance,
      NavigationRequestManager navigationRequestManager) {
    instance.navigationRequestManager = navigationRequestManager;
  }
}
