/*
 * Fills the three injected fields of a MapNavigationRecenterView from Dagger providers.
 * injectMembers takes one value from each provider per call. It sets the bus and toast manager
 * through BaseConstraintLayout_MembersInjector, then writes userTraceRecordingService, which
 * onNavigationPaused reads. Sharing between calls depends on each provider's binding.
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
public final class MapNavigationRecenterView_MembersInjector implements MembersInjector<MapNavigationRecenterView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public MapNavigationRecenterView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
  }

  @Override
  public void injectMembers(MapNavigationRecenterView instance) {
    // Base-class fields go first, then the field declared on MapNavigationRecenterView.
    BaseConstraintLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseConstraintLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
  }

  /**
   * The annotation names the field this method writes; the assignment needs that protected field
   * to be visible from this package.
   */
  @InjectedFieldSignature("fr.nornetor.views.map.MapNavigationRecenterView.userTraceRecordingService")
  public static void injectUserTraceRecordingService(MapNavigationRecenterView instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }
}
