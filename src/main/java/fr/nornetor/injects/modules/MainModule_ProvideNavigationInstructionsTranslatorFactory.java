/*
 * Supplies a NavigationInstructionsTranslator for dependency injection. It resolves the
 * application context only when get() runs and passes it to
 * MainModule.provideNavigationInstructionsTranslator through the static helper. The context is not
 * read at construction time, and each get() call reaches the module again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.speecher.NavigationInstructionsTranslator;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MainModule_ProvideNavigationInstructionsTranslatorFactory implements Factory<NavigationInstructionsTranslator> {
  public final MainModule module;

  public final Provider<Context> contextProvider;

  public MainModule_ProvideNavigationInstructionsTranslatorFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationInstructionsTranslator get() {
    return provideNavigationInstructionsTranslator(module, contextProvider.get());
  }

  public static NavigationInstructionsTranslator provideNavigationInstructionsTranslator(
      MainModule instance, Context context) {
    // Throws a NullPointerException if the module hands back null, so an injected translator is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationInstructionsTranslator(context));
  }
}
