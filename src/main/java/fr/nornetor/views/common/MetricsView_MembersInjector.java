/*
 * Fills the injected fields of a MetricsView from four providers. injectMembers calls get() on
 * each provider once per call and hands the bus and the toast manager to the setters in
 * BaseFrameLayout_MembersInjector. It then sets prefs and debugMetricsService through the two
 * static setters declared here. Those setters assign the protected fields directly, which works
 * because this class shares the view's package.
 */
package fr.nornetor.views.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.debugMetrics.DebugMetricsService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MetricsView_MembersInjector implements MembersInjector<MetricsView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<DebugMetricsService> debugMetricsServiceProvider;

  public MetricsView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<SharedPreferencesRepository> prefsProvider,
      Provider<DebugMetricsService> debugMetricsServiceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.debugMetricsServiceProvider = debugMetricsServiceProvider;
  }

  @Override
  public void injectMembers(MetricsView instance) {
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // MetricsView.refreshStats reads prefs whenever debugMetricsService is non-null, so these two
    // fields need to be set together.
    injectPrefs(instance, prefsProvider.get());
    injectDebugMetricsService(instance, debugMetricsServiceProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.common.MetricsView.prefs")
  public static void injectPrefs(MetricsView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("fr.nornetor.views.common.MetricsView.debugMetricsService")
  public static void injectDebugMetricsService(MetricsView instance,
      DebugMetricsService debugMetricsService) {
    instance.debugMetricsService = debugMetricsService;
  }
}
