/*
 * Supplies the NornetorCommonUserTraceRecordingDB through
 * RepositoryModule.provideNornetorCommonUserTraceRecordingDB, whose only input is a Context. get()
 * resolves that Context and delegates to the static method, which enforces a non-null result.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideNornetorCommonUserTraceRecordingDBFactory implements Factory<NornetorCommonUserTraceRecordingDB> {
  public final RepositoryModule module;

  // This is the application context, as recorded by the ApplicationContext qualifier metadata.
  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvideNornetorCommonUserTraceRecordingDBFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NornetorCommonUserTraceRecordingDB get() {
    // No database is kept here, so repeated calls run the module method each time.
    return provideNornetorCommonUserTraceRecordingDB(module, contextProvider.get());
  }

  public static NornetorCommonUserTraceRecordingDB provideNornetorCommonUserTraceRecordingDB(
      RepositoryModule instance, Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNornetorCommonUserTraceRecordingDB(context));
  }
}
