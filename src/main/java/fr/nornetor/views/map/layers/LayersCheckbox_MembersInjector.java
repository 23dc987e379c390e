/*
 * Fills the four injected fields of a LayersCheckbox from Dagger providers. Bus and toast manager
 * are set through the static setters of BaseFrameLayout's injector, while analytics and prefs use
 * this class's own setters. injectMembers queries each provider once per call and sets the
 * base-class fields first. The static setters let other code assign a single field without
 * building a whole injector.
 */
package fr.nornetor.views.map.layers;

import dagger.MembersInjector;

import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class LayersCheckbox_MembersInjector implements MembersInjector<LayersCheckbox> {
  /**
   * Providers are held and queried on each injectMembers call, not once at construction.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public LayersCheckbox_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(LayersCheckbox instance) {
    // Fields inherited from BaseFrameLayout are set through that class's injector, so each
    // assignment is defined in one place.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static and public, so an injector for a subclass of LayersCheckbox can set this field.
   */
  public static void injectAnalytics(LayersCheckbox instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPrefs(LayersCheckbox instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
