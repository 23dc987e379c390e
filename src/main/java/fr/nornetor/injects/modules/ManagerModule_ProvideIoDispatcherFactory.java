/*
 * Supplies the CoroutineDispatcher returned by ManagerModule.provideIoDispatcher. It needs no
 * other dependency, so get() just delegates to the static helper, which throws if the module
 * returns null.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final ManagerModule module;

  /**
   * Holds only the module, because the dispatcher method takes no arguments.
   */
  public ManagerModule_ProvideIoDispatcherFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }

  public static CoroutineDispatcher provideIoDispatcher(ManagerModule instance) {
    // A null dispatcher from the module fails here instead of at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
