/*
 * Supplies the NavigationFeedBackManagerBus by gathering seven dependencies and passing them to
 * ManagerModule.provideNavigationFeedBackManagerBus. The constructor only keeps the providers.
 * get() resolves them all at once, and the static helper then invokes the module and rejects a
 * null result. Speech, instruction translation and vibration arrive as the same CommonSpeecher,
 * NavigationInstructionsTranslator and CommonVibrator types that the MainModule factories build,
 * so those bindings must exist for this one to resolve.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.data.navigation.feedbackmanagers.NavigationFeedBackManagerBus;
import fr.telronex.nornetor.data.settings.UserSettingsRepository;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.speecher.CommonSpeecher;
import fr.telronex.nornetor.speecher.NavigationInstructionsTranslator;
import fr.telronex.nornetor.vibrations.CommonVibrator;

import javax.inject.Provider;

/**
 * Records Singleton scope and application-context qualification for the Context argument. get()
 * itself does not cache, so each call builds through the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideNavigationFeedBackManagerBusFactory implements Factory<NavigationFeedBackManagerBus> {
  /**
   * Module whose instance method constructs the bus, which is why it is stored next to the
   * providers.
   */
  public final ManagerModule module;

  public final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<CommonSpeecher> speecherProvider;

  public final Provider<NavigationInstructionsTranslator> navigationInstructionsTranslatorProvider;

  public final Provider<CommonVibrator> commonVibratorProvider;

  public final Provider<UserTraceRecordingService> userTraceRecordingServiceProvider;

  public ManagerModule_ProvideNavigationFeedBackManagerBusFactory(ManagerModule module,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<Context> contextProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<CommonSpeecher> speecherProvider,
      Provider<NavigationInstructionsTranslator> navigationInstructionsTranslatorProvider,
      Provider<CommonVibrator> commonVibratorProvider,
      Provider<UserTraceRecordingService> userTraceRecordingServiceProvider) {
    this.module = module;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.speecherProvider = speecherProvider;
    this.navigationInstructionsTranslatorProvider = navigationInstructionsTranslatorProvider;
    this.commonVibratorProvider = commonVibratorProvider;
    this.userTraceRecordingServiceProvider = userTraceRecordingServiceProvider;
  }

  @Override
  public NavigationFeedBackManagerBus get() {
    // The providers are queried left to right in the module method's parameter order: user
    // settings first and trace recording last. If any provider throws, the ones after it are not
    // queried and the module is never called.
    return provideNavigationFeedBackManagerBus(module, userSettingsRepositoryProvider.get(), contextProvider.get(), prefsProvider.get(), speecherProvider.get(), navigationInstructionsTranslatorProvider.get(), commonVibratorProvider.get(), userTraceRecordingServiceProvider.get());
  }

  public static NavigationFeedBackManagerBus provideNavigationFeedBackManagerBus(
      ManagerModule instance, UserSettingsRepository userSettingsRepository, Context context,
      SharedPreferencesRepository prefs, CommonSpeecher speecher,
      NavigationInstructionsTranslator navigationInstructionsTranslator,
      CommonVibrator commonVibrator, UserTraceRecordingService userTraceRecordingService) {
    // Throws a NullPointerException when the module returns null, so a non-null bus is guaranteed
    // to every injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationFeedBackManagerBus(userSettingsRepository, context, prefs, speecher, navigationInstructionsTranslator, commonVibrator, userTraceRecordingService));
  }
}
