/*
 * Sets the prefs field of a DevToolsMapboxMapViewRenderer, either from the stored provider once
 * per injectMembers call or directly through the static injectPrefs, which is a plain field write.
 */
package fr.nornetor.views.map.mapbox.renderers;

import dagger.MembersInjector;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

public final class DevToolsMapboxMapViewRenderer_MembersInjector implements MembersInjector<DevToolsMapboxMapViewRenderer> {
  public final Provider<SharedPreferencesRepository> prefsProvider;

  public DevToolsMapboxMapViewRenderer_MembersInjector(
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(DevToolsMapboxMapViewRenderer instance) {
    // A null provider throws a NullPointerException here, not at construction.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(DevToolsMapboxMapViewRenderer instance,
      SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }
}
