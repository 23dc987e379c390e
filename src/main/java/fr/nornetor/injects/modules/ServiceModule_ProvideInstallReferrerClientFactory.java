/*
 * Creates the InstallReferrerClient for Dagger from a Context. get() asks contextProvider for the
 * Context and passes it to ServiceModule.provideInstallReferrerClient, and a null result is
 * rejected.
 */
package fr.nornetor.injects.modules;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_ProvideInstallReferrerClientFactory implements Factory<InstallReferrerClient> {
  public final ServiceModule module;

  public final Provider<Context> contextProvider;

  public ServiceModule_ProvideInstallReferrerClientFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerClient get() {
    // The module is called again on every get(), because this class keeps no client.
    return provideInstallReferrerClient(module, contextProvider.get());
  }

  public static InstallReferrerClient provideInstallReferrerClient(ServiceModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideInstallReferrerClient(context));
  }
}
