/*
 * Dagger factory for the CoroutineScope binding from CoroutineModule.provideSupervisorScope: get()
 * delegates to the static helper, which calls the module method and rejects a null result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoroutineModule_ProvideSupervisorScopeFactory implements Factory<CoroutineScope> {
  public final CoroutineModule module;

  public CoroutineModule_ProvideSupervisorScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideSupervisorScope(module);
  }

  public static CoroutineScope provideSupervisorScope(CoroutineModule instance) {
    // Throws NullPointerException on a null result; nothing is cached here, so each get() calls
    // the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideSupervisorScope());
  }
}
