/*
 * Dagger members injector for NornetorGeocodingClient: each injectMembers call takes one value
 * from each provider and writes it into the matching public field. The static methods set a single
 * field each, and the constructor's injector call relies on this to fill bus, prefs and client.
 */
package fr.nornetor.core.geolocation.webservices;

import dagger.MembersInjector;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NornetorGeocodingClient_MembersInjector implements MembersInjector<NornetorGeocodingClient> {
  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<OkHttpClient> clientProvider;

  public NornetorGeocodingClient_MembersInjector(Provider<AppBus> busProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<OkHttpClient> clientProvider) {
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public void injectMembers(NornetorGeocodingClient instance) {
    // get is called once per injection, so whether instances share a client depends on how the
    // providers are bound.
    injectBus(instance, busProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectBus(NornetorGeocodingClient instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectPrefs(NornetorGeocodingClient instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectClient(NornetorGeocodingClient instance, OkHttpClient client) {
    instance.client = client;
  }
}
