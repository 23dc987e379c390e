/*
 * Fills the injected fields of MyAccountAuthenticationAppleFragment from three Dagger providers.
 * The bus and the toast manager go to the base fragment through its own injector, and the remote
 * authentication data source is written straight onto the fragment.
 */
package fr.nornetor.views.acounts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.nornetor.core.account.repositories.datasources.remote.RemoteAuthenticationDataSource;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseFragment_MembersInjector;
import fr.nornetor.injects.bus.AppBus;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyAccountAuthenticationAppleFragment_MembersInjector implements MembersInjector<MyAccountAuthenticationAppleFragment> {
  /**
   * injectMembers asks each provider once per call, so the binding's scope decides whether
   * repeated injections share one instance.
   */
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider;

  public MyAccountAuthenticationAppleFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteAuthenticationDataSourceProvider = remoteAuthenticationDataSourceProvider;
  }

  /**
   * The base-class fields are written before the fragment's own field. Nothing here reads them, so
   * the order only decides when each provider is queried.
   */
  @Override
  public void injectMembers(MyAccountAuthenticationAppleFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectRemoteAuthenticationDataSource(instance, remoteAuthenticationDataSourceProvider.get());
  }

  /**
   * This method is static, like BaseFragment_MembersInjector.injectBus above, so it can be called
   * without an injector instance. It assigns the field directly, so that field must stay visible
   * from this package.
   */
  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationAppleFragment.remoteAuthenticationDataSource")
  public static void injectRemoteAuthenticationDataSource(
      MyAccountAuthenticationAppleFragment instance,
      RemoteAuthenticationDataSource remoteAuthenticationDataSource) {
    instance.remoteAuthenticationDataSource = remoteAuthenticationDataSource;
  }
}
