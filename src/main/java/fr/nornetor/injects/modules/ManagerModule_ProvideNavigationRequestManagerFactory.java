/*
 * Provides a NavigationRequestManager by giving the ApplicationContext-qualified Context to
 * ManagerModule.provideNavigationRequestManager. get() resolves the context, calls the static
 * helper, and that helper rejects a null result; nothing is cached between calls.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.nornetor.core.navigation.NavigationRequestManager;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ManagerModule_ProvideNavigationRequestManagerFactory implements Factory<NavigationRequestManager> {
  public final ManagerModule module;

  public final Provider<Context> contextProvider;

  public ManagerModule_ProvideNavigationRequestManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationRequestManager get() {
    // The context is resolved on every call before the module is invoked.
    return provideNavigationRequestManager(module, contextProvider.get());
  }

  public static NavigationRequestManager provideNavigationRequestManager(ManagerModule instance,
      Context context) {
    // Throws a NullPointerException when the module returns null, so callers always receive an
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationRequestManager(context));
  }
}
