/*
 * Supplies a SharedPreferencesRepository. get() pulls the application-qualified Context from its
 * provider and forwards it, with the module, to the static provideSharedPreferenceRepository,
 * which delegates to the module. The singleton scope named in the metadata is not enforced in this
 * class, so each get() runs the module method again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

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
public final class MainModule_ProvideSharedPreferenceRepositoryFactory implements Factory<SharedPreferencesRepository> {
  public final MainModule module;

  public final Provider<Context> contextProvider;

  public MainModule_ProvideSharedPreferenceRepositoryFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesRepository get() {
    return provideSharedPreferenceRepository(module, contextProvider.get());
  }

  public static SharedPreferencesRepository provideSharedPreferenceRepository(MainModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // repository never reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferenceRepository(context));
  }
}
