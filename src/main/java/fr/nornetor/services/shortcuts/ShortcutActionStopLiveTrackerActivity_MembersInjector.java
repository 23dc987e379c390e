/*
 * Sets the single injected field of a ShortcutActionStopLiveTrackerActivity. injectMembers takes a
 * value from the stored provider and passes it to the static setter. The setter assigns the
 * activity's userTraceRecordingService field directly.
 */
package fr.nornetor.services.shortcuts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ShortcutActionStopLiveTrackerActivity_MembersInjector implements MembersInjector<ShortcutActionStopLiveTrackerActivity> {
  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  /**
   * Only the provider is stored, so no service is obtained until injectMembers runs.
   */
  public ShortcutActionStopLiveTrackerActivity_MembersInjector(
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider) {
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
  }

  @Override
  public void injectMembers(ShortcutActionStopLiveTrackerActivity instance) {
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
  }

  /**
   * Can be called on its own to assign a ready service, bypassing the provider. The target field
   * must stay visible to this package.
   */
  @InjectedFieldSignature("fr.nornetor.services.shortcuts.ShortcutActionStopLiveTrackerActivity.userTraceRecordingService")
  public static void injectUserTraceRecordingService(
      ShortcutActionStopLiveTrackerActivity instance,
      UserTraceRecordingService userTraceRecordingService) {
    instance.userTraceRecordingService = userTraceRecordingService;
  }
}
