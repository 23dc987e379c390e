/*
 * Fills PhotosAdapter's two injected fields from providers. injectMembers takes one instance from
 * each provider on every call and assigns it through the static helpers. Those helpers can also be
 * called directly with ready values to set a single field.
 */
package fr.nornetor.views.common.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

public final class PhotosAdapter_MembersInjector implements MembersInjector<PhotosAdapter> {
  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public PhotosAdapter_MembersInjector(Provider<Picasso> imageLoaderProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(PhotosAdapter instance) {
    // The image loader is set first and the preferences second; each is fetched anew from its
    // provider for this instance.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectImageLoader(PhotosAdapter instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPrefs(PhotosAdapter instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
