/*
 * Supplies the Picasso instance created by the module's providePicasso from an application
 * Context, an OkHttpClient.Builder and the SharedPreferencesRepository. get() resolves the three
 * providers in that order and the static helper forwards them with the module, rejecting a null
 * Picasso.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Singleton is recorded only as metadata; this factory reaches the module every time get() is
 * called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebServicesModule_ProvidePicassoFactory implements Factory<Picasso> {
  public final WebServicesModule module;

  public final Provider<Context> contextProvider;

  // Depends on an OkHttpClient.Builder, not a finished OkHttpClient; the builder is requested each
  // time get() runs.
  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<SharedPreferencesRepository> prefsProvider;

  public WebServicesModule_ProvidePicassoFactory(WebServicesModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient.Builder> builderProvider,
      Provider<SharedPreferencesRepository> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso(module, contextProvider.get(), builderProvider.get(), prefsProvider.get());
  }

  public static Picasso providePicasso(WebServicesModule instance, Context context,
      OkHttpClient.Builder builder, SharedPreferencesRepository prefs) {
    // checkNotNullFromProvides raises a NullPointerException if providePicasso returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(context, builder, prefs));
  }
}
