/*
 * Dagger factory for the Executor from MainModule.provideExecutor, with no dependencies beyond the
 * module and a null check on the result.
 */
package fr.nornetor.injects.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideExecutorFactory implements Factory<Executor> {
  public final MainModule module;

  public MainModule_ProvideExecutorFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }

  public static Executor provideExecutor(MainModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideExecutor());
  }
}
