/*
 * Supplies the NornetorCommonUserDB by passing a Context to
 * RepositoryModule.provideNornetorCommonUserDB and checking that the result is not null. get()
 * resolves the context, then delegates to the static helper; nothing is cached here, so each call
 * runs the module method again.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideNornetorCommonUserDBFactory implements Factory<NornetorCommonUserDB> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvideNornetorCommonUserDBFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NornetorCommonUserDB get() {
    return provideNornetorCommonUserDB(module, contextProvider.get());
  }

  public static NornetorCommonUserDB provideNornetorCommonUserDB(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNornetorCommonUserDB(context));
  }
}
