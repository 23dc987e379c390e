/*
 * Fills the injected fields of a PhotoCardView from four providers: first the bus and toast
 * manager fields inherited from its base layout, then its own image loader and preferences. Each
 * provider is queried once per injectMembers call, so whether instances are shared depends on each
 * provider's scope.
 */
package fr.nornetor.views.common;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseRelativeLayout_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoCardView_MembersInjector implements MembersInjector<PhotoCardView> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public PhotoCardView_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider, Provider<Picasso> imageLoaderProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(PhotoCardView instance) {
    // Inherited fields are set through the base layout's own static injectors, before the fields
    // declared on PhotoCardView.
    BaseRelativeLayout_MembersInjector.injectBus(instance, busProvider.get());
    BaseRelativeLayout_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.common.PhotoCardView.imageLoader")
  public static void injectImageLoader(PhotoCardView instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("fr.nornetor.views.common.PhotoCardView.prefs")
  public static void injectPrefs(PhotoCardView instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
