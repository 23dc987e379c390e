/*
 * Dagger factory for the ItineraryClient binding: get() takes a NornetorSdk from its provider and
 * passes it with the module to the static helper, which calls provideItineraryClient and rejects a
 * null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.NornetorSdk;
import fr.nornetor.core.itinerary.clients.ItineraryClient;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ItineraryNavigationModule_ProvideItineraryClientFactory implements Factory<ItineraryClient> {
  public final ItineraryNavigationModule module;

  public final Provider<NornetorSdk> sdkProvider;

  public ItineraryNavigationModule_ProvideItineraryClientFactory(ItineraryNavigationModule module,
      Provider<NornetorSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ItineraryClient get() {
    // sdkProvider.get() runs first, so the SDK is built, or its stored instance reused, before the
    // client is read from it.
    return provideItineraryClient(module, sdkProvider.get());
  }

  public static ItineraryClient provideItineraryClient(ItineraryNavigationModule instance,
      NornetorSdk sdk) {
    // A null client from the SDK throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideItineraryClient(sdk));
  }
}
