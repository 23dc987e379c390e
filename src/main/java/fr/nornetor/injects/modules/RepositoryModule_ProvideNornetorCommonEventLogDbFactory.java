/*
 * Supplies the NornetorCommonEventLogDB by passing a Context to
 * RepositoryModule.provideNornetorCommonEventLogDb. get() takes the Context from its provider and
 * goes through the static method, which also serves callers that already hold a Context.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideNornetorCommonEventLogDbFactory implements Factory<NornetorCommonEventLogDB> {
  public final RepositoryModule module;

  // Per the ApplicationContext qualifier in the metadata, this provider yields the application
  // context.
  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvideNornetorCommonEventLogDbFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NornetorCommonEventLogDB get() {
    return provideNornetorCommonEventLogDb(module, contextProvider.get());
  }

  public static NornetorCommonEventLogDB provideNornetorCommonEventLogDb(RepositoryModule instance,
      Context context) {
    // NullPointerException is thrown if the module returns null instead of a database.
    return Preconditions.checkNotNullFromProvides(instance.provideNornetorCommonEventLogDb(context));
  }
}
