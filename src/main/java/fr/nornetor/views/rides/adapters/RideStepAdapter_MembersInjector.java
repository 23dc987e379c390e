/*
 * Fills the three injected fields of a RideStepAdapter. The adapter needs these before it builds
 * rows. injectMembers takes one value from each provider and passes each to its static setter. It
 * sets the bus, then the image loader, then the prefs. Each setter only writes its value into the
 * matching public field.
 */
package fr.nornetor.views.rides.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

public final class RideStepAdapter_MembersInjector implements MembersInjector<RideStepAdapter> {
  public final Provider<AppBus> busProvider;

  public final Provider<Picasso> imageLoaderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public RideStepAdapter_MembersInjector(
      Provider<AppBus> busProvider,
      Provider<Picasso> imageLoaderProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.busProvider = busProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Each call takes new values from the providers, so each adapter receives whatever the providers
   * give at that moment.
   */
  @Override
  public void injectMembers(RideStepAdapter instance) {
    injectBus(instance, busProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static setters let a caller that already holds the value set a single field without using the
   * providers.
   */
  public static void injectBus(RideStepAdapter instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectImageLoader(RideStepAdapter instance, Picasso imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPrefs(RideStepAdapter instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
