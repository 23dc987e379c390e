/*
 * Produces the Retrofit adapter binding. get() resolves the application context, OkHttpClient,
 * shared preferences repository and Executor, then calls provideRestAdapter. That method passes
 * them to the module and rejects a null Retrofit.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Marks the Context input as the Hilt application context. The singleton scope is recorded, not
 * enforced, by this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WebServicesModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  /**
   * This Executor is passed to the module's provideRestAdapter as its last argument.
   */
  public final Provider<Executor> executorProvider;

  public WebServicesModule_ProvideRestAdapterFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharedPreferencesRepository> prefsProvider, Provider<Executor> executorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefsProvider = prefsProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks all four providers anew and invokes the module again, because this factory
    // holds no built Retrofit.
    return provideRestAdapter(module, contextProvider.get(), okHttpClientProvider.get(), prefsProvider.get(), executorProvider.get());
  }

  public static Retrofit provideRestAdapter(WebServicesModule instance, Context context,
      OkHttpClient okHttpClient, SharedPreferencesRepository prefs, Executor executor) {
    // NullPointerException is thrown here if the module's provideRestAdapter returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRestAdapter(context, okHttpClient, prefs, executor));
  }
}
