/*
 * Injects a SettingsRecordingProblemFragment's fields from four providers handed to the
 * constructor. injectMembers first sets the bus, toast manager and user interruption service
 * through BasePreferenceFragment_MembersInjector, then sets the fragment's own activity
 * recognition service field. Each injection call asks every provider for a fresh value, so whether
 * instances are shared depends on how each provider is bound.
 */
package fr.nornetor.views.settings.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BasePreferenceFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.activityRecognition.services.ActivityRecognitionService;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsRecordingProblemFragment_MembersInjector implements MembersInjector<SettingsRecordingProblemFragment> {
    public final Provider<ActivityRecognitionService> activityRecognitionServiceProvider;
    public final Provider<AppBus> busProvider;
    public final Provider<ToastManager> toastManagerProvider;
    public final Provider<UserInterruptionService> userInterruptionServiceProvider;

    /**
     * Parameter order, bus first and activity recognition last, differs from the field declaration
     * order; callers must pass providers in this parameter order.
     */
    public SettingsRecordingProblemFragment_MembersInjector(Provider<AppBus> busProvider, Provider<ToastManager> toastManagerProvider, Provider<UserInterruptionService> userInterruptionServiceProvider, Provider<ActivityRecognitionService> activityRecognitionServiceProvider) {
        this.busProvider = busProvider;
        this.toastManagerProvider = toastManagerProvider;
        this.userInterruptionServiceProvider = userInterruptionServiceProvider;
        this.activityRecognitionServiceProvider = activityRecognitionServiceProvider;
    }

    @Override
    public void injectMembers(SettingsRecordingProblemFragment settingsRecordingProblemFragment) {
        // Fields declared on the base preference fragment are filled first, through that base
        // injector's static helpers.
        BasePreferenceFragment_MembersInjector.injectBus(settingsRecordingProblemFragment, this.busProvider.get());
        BasePreferenceFragment_MembersInjector.injectToastManager(settingsRecordingProblemFragment, this.toastManagerProvider.get());
        BasePreferenceFragment_MembersInjector.injectUserInterruptionService(settingsRecordingProblemFragment, this.userInterruptionServiceProvider.get());
        injectActivityRecognitionService(settingsRecordingProblemFragment, this.activityRecognitionServiceProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance; the annotation names the field it
     * writes.
     */
    @InjectedFieldSignature("fr.nornetor.views.settings.views.SettingsRecordingProblemFragment.activityRecognitionService")
    public static void injectActivityRecognitionService(SettingsRecordingProblemFragment settingsRecordingProblemFragment, ActivityRecognitionService activityRecognitionService) {
        settingsRecordingProblemFragment.activityRecognitionService = activityRecognitionService;
    }
}
