/*
 * Provides the ShortcutManager binding by passing the Context from its provider to
 * ManagerModule.provideShortcutManager. The lookup and the module call happen on each get(), and
 * the static helper rejects a null result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.utils.shortcuts.ShortcutManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideShortcutManagerFactory implements Factory<ShortcutManager> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public ManagerModule_ProvideShortcutManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutManager get() {
    return provideShortcutManager(module, contextProvider.get());
  }

  public static ShortcutManager provideShortcutManager(ManagerModule instance, Context context) {
    // Converts a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShortcutManager(context));
  }
}
