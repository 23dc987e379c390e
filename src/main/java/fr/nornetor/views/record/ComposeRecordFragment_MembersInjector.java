/*
 * Fills ComposeRecordFragment's userTraceRecordingService field from a Provider: injectMembers
 * asks the provider for a service and hands it to the static injector, which assigns the field
 * directly.
 */
package fr.nornetor.views.record;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ComposeRecordFragment_MembersInjector implements MembersInjector<ComposeRecordFragment> {
  /**
   * Queried once per injectMembers call; whether each get() yields a new service depends on the
   * provider's scope.
   */
  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public ComposeRecordFragment_MembersInjector(
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider) {
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
  }

  @Override
  public void injectMembers(ComposeRecordFragment instance) {
    injectUserTraceRecordingService(instance, userTraceRecordingServiceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.record.ComposeRecordFragment.userTraceRecordingService")
  public static void injectUserTraceRecordingService(ComposeRecordFragment instance,
      UserTraceRecordingService userTraceRecordingService) {
    // Direct assignment requires the field to be accessible from this class in the same package,
    // so it cannot be private.
    instance.userTraceRecordingService = userTraceRecordingService;
  }
}
