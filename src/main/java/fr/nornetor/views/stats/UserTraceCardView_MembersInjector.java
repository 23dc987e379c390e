/*
 * Fills a UserTraceCardView's dependencies from four providers that are fixed when the injector is
 * built. Each injectMembers call gets one value from every provider. The bus and toast manager are
 * stored through the BaseFrameLayout injector's setters, and prefs and the image loader through
 * the static methods here.
 */
package fr.nornetor.views.stats;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFrameLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class UserTraceCardView_MembersInjector implements MembersInjector<UserTraceCardView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public UserTraceCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<SharedPreferencesRepository> prefsProvider,
      Provider<Picasso> imageLoaderProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.prefsProvider = prefsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(UserTraceCardView instance) {
    // The values are fetched on every call, so whether two views share an instance is decided by
    // the providers, not here.
    BaseFrameLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrameLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null value is stored as it is; the static form
   * lets it be called without an injector instance.
   */
  public static void injectPrefs(UserTraceCardView instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectImageLoader(UserTraceCardView instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
