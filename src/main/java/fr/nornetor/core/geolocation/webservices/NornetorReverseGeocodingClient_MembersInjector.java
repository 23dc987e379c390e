/*
 * Dagger members injector for NornetorReverseGeocodingClient. Each injectMembers call takes one
 * value from each of its three providers and assigns it to the matching public field. The static
 * methods each set a single field. The constructor depends on this to set prefs and client before
 * getUrl or reverseGeocode can run.
 */
package fr.nornetor.core.geolocation.webservices;

import dagger.MembersInjector;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NornetorReverseGeocodingClient_MembersInjector implements MembersInjector<NornetorReverseGeocodingClient> {
  public final Provider<AppBus> busProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public final Provider<OkHttpClient> clientProvider;

  public NornetorReverseGeocodingClient_MembersInjector(Provider<AppBus> busProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<OkHttpClient> clientProvider) {
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public void injectMembers(NornetorReverseGeocodingClient instance) {
    // Fields are assigned in order bus, prefs, client, each from a fresh provider get call.
    injectBus(instance, busProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectBus(NornetorReverseGeocodingClient instance, AppBus bus) {
    instance.bus = bus;
  }

  public static void injectPrefs(NornetorReverseGeocodingClient instance, SharedPreferencesRepository prefs) {
    instance.prefs = prefs;
  }

  public static void injectClient(NornetorReverseGeocodingClient instance, OkHttpClient client) {
    instance.client = client;
  }
}
