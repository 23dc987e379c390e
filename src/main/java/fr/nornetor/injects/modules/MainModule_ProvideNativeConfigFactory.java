/*
 * Supplies a NativeConfig on demand. get() asks the stored provider for the application-qualified
 * Context and hands it, with the module, to the static provideNativeConfig. That method calls the
 * module's method and rejects a null result. Nothing is kept between calls, so each get() runs the
 * module method again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.NativeConfig;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvideNativeConfigFactory implements Factory<NativeConfig> {
  public final MainModule module;

  public final Provider<Context> contextProvider;

  public MainModule_ProvideNativeConfigFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeConfig get() {
    // The Context is fetched from its provider at each call, not when the factory is constructed.
    return provideNativeConfig(module, contextProvider.get());
  }

  public static NativeConfig provideNativeConfig(MainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeConfig(context));
  }
}
