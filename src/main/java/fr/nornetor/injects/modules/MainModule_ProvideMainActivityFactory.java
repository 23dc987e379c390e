/*
 * Dagger factory for the ActivityContextProvider: get() resolves the application Context and
 * passes it with MainModule to the static provideMainActivity, which calls the module method and
 * throws NullPointerException if it returns null.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.injects.ActivityContextProvider;

import javax.inject.Provider;

/**
 * Singleton scope and application-context qualifier appear here only as metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideMainActivityFactory implements Factory<ActivityContextProvider> {
  public final MainModule module;

  public final Provider<Context> contextProvider;

  public MainModule_ProvideMainActivityFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityContextProvider get() {
    // Each call reaches the module again; the factory holds no provider result.
    return provideMainActivity(module, contextProvider.get());
  }

  public static ActivityContextProvider provideMainActivity(MainModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideMainActivity(context));
  }
}
