/*
 * Supplies the singleton-scoped RemoteItineraryFeedbackDataSource from an application Context and
 * a Retrofit adapter. get() resolves both providers and passes them, with the module, to a static
 * helper. The helper calls the module and rejects null. No built instance is kept in the factory.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The ApplicationContext qualifier in the metadata ties contextProvider to the
 * application-qualified Context binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideItineraryFeedbackClientFactory implements Factory<RemoteItineraryFeedbackDataSource> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  /**
   * Shared Retrofit adapter from which the module builds the feedback client. It is fetched on
   * every get().
   */
  public final Provider<Retrofit> restAdapterProvider;

  public WebServicesModule_ProvideItineraryFeedbackClientFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public RemoteItineraryFeedbackDataSource get() {
    // The Context is resolved before the Retrofit adapter, and both are resolved before the module
    // call.
    return provideItineraryFeedbackClient(module, contextProvider.get(), restAdapterProvider.get());
  }

  public static RemoteItineraryFeedbackDataSource provideItineraryFeedbackClient(
      WebServicesModule instance, Context context, Retrofit restAdapter) {
    // Static, so it can be invoked without constructing this factory. It throws a
    // NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideItineraryFeedbackClient(context, restAdapter));
  }
}
