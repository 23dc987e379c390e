/*
 * Fills the dependency fields of a SettingsUserTracePermissionsFragment from six providers held
 * since construction. injectMembers takes one object from each provider per call, writes the bus,
 * toast manager and user-interruption service through BasePreferenceFragment_MembersInjector, and
 * then sets the fragment's own three fields through the static setters. Those setters assign the
 * fields directly, which works because the fields are protected and this class sits in the same
 * package.
 */
package fr.nornetor.views.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.activitytracker.managers.AndroidNativeActivityRecognitionService;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsUserTracePermissionsFragment_MembersInjector implements MembersInjector<SettingsUserTracePermissionsFragment> {
  // One provider per injected field; get() is called on each once for every injectMembers call.
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<UserInterruptionService> userInterruptionServiceProvider;

  public final Provider<UserTraceRepository> userTraceRepositoryProvider;

  public final Provider<ActivityRecognitionService> activityRecognitionServiceProvider;

  public final Provider<AndroidNativeActivityRecognitionService> androidNativeActivityRecognitionServiceProvider;

  public SettingsUserTracePermissionsFragment_MembersInjector(
      Provider<AppBus> busProvider, Provider<ToastManager> toastManagerProvider,
      Provider<UserInterruptionService> userInterruptionServiceProvider,
      Provider<UserTraceRepository> userTraceRepositoryProvider,
      Provider<ActivityRecognitionService> activityRecognitionServiceProvider,
      Provider<AndroidNativeActivityRecognitionService> androidNativeActivityRecognitionServiceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.userInterruptionServiceProvider = userInterruptionServiceProvider;
    this.userTraceRepositoryProvider = userTraceRepositoryProvider;
    this.activityRecognitionServiceProvider = activityRecognitionServiceProvider;
    this.androidNativeActivityRecognitionServiceProvider = androidNativeActivityRecognitionServiceProvider;
  }

  // Superclass fields are written before this class's own fields.
  @Override
  public void injectMembers(SettingsUserTracePermissionsFragment instance) {
    BasePreferenceFragment_MembersInjector.injectBus(instance, busProvider.get());
    BasePreferenceFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    BasePreferenceFragment_MembersInjector.injectUserInterruptionService(instance, userInterruptionServiceProvider.get());
    injectUserTraceRepository(instance, userTraceRepositoryProvider.get());
    injectActivityRecognitionService(instance, activityRecognitionServiceProvider.get());
    injectAndroidNativeActivityRecognitionService(instance, androidNativeActivityRecognitionServiceProvider.get());
  }

  // InjectedFieldSignature names the exact field this static setter writes.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsUserTracePermissionsFragment.userTraceRepository")
  public static void injectUserTraceRepository(SettingsUserTracePermissionsFragment instance,
      UserTraceRepository userTraceRepository) {
    instance.userTraceRepository = userTraceRepository;
  }

  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsUserTracePermissionsFragment.activityRecognitionService")
  public static void injectActivityRecognitionService(
      SettingsUserTracePermissionsFragment instance,
      ActivityRecognitionService activityRecognitionService) {
    instance.activityRecognitionService = activityRecognitionService;
  }

  // The setter can also be called on its own to set this one field, for example with a replacement
  // service.
  @InjectedFieldSignature("fr.nornetor.views.settings.SettingsUserTracePermissionsFragment.androidNativeActivityRecognitionService")
  public static void injectAndroidNativeActivityRecognitionService(
      SettingsUserTracePermissionsFragment instance,
      AndroidNativeActivityRecognitionService androidNativeActivityRecognitionService) {
    instance.androidNativeActivityRecognitionService = androidNativeActivityRecognitionService;
  }
}
