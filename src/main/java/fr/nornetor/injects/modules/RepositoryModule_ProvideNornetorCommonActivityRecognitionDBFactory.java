/*
 * Supplies the NornetorCommonActivityRecognitionDB, built by
 * RepositoryModule.provideNornetorCommonActivityRecognitionDB from a Context alone. get() resolves
 * the Context and delegates to the static method. The class holds no database, so each get() call
 * invokes the module method again, while the Singleton scope is only carried as metadata.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideNornetorCommonActivityRecognitionDBFactory implements Factory<NornetorCommonActivityRecognitionDB> {
  public final RepositoryModule module;

  // Marked as the application context by the recorded ApplicationContext qualifier.
  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvideNornetorCommonActivityRecognitionDBFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NornetorCommonActivityRecognitionDB get() {
    return provideNornetorCommonActivityRecognitionDB(module, contextProvider.get());
  }

  public static NornetorCommonActivityRecognitionDB provideNornetorCommonActivityRecognitionDB(
      RepositoryModule instance, Context context) {
    // A null database from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNornetorCommonActivityRecognitionDB(context));
  }
}
