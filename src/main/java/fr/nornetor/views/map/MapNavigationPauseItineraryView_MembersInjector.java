/*
 * Fills the three injected fields of a MapNavigationPauseItineraryView from Dagger providers.
 * injectMembers takes one value from each provider per call. It assigns the bus and toast manager
 * through BaseConstraintLayout_MembersInjector, then sets userTraceRecordingService directly.
 * Whether each get returns a shared instance depends on how the provider is bound.
 */
package fr.nornetor.views.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseConstraintLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapNavigationPauseItineraryView_MembersInjector implements MembersInjector<MapNavigationPauseItineraryView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public MapNavigationPauseItineraryView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
  }

  @Override
  public void injectMembers(MapNavigationPauseItineraryView instance) {
    // Base-class fields are set first, then the field declared on the view class itself.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
  }

  /**
   * The annotation records which field this method writes; the direct assignment requires that
   * field to be reachable from this package.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationPauseItineraryView.userTraceRecordingService")
  public static void injectUserTraceRecordingService(MapNavigationPauseItineraryView instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }
}
