/*
 * Fills a MyAccountAuthenticationFacebookFragment's injected fields from three providers. The bus
 * and toast manager go through BaseFragment_MembersInjector into the base class fields, while the
 * remote authentication data source is assigned here. injectMembers calls get on each provider on
 * every call, so whether instances are shared depends on the providers' scope.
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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountAuthenticationFacebookFragment_MembersInjector implements MembersInjector<MyAccountAuthenticationFacebookFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider;

  public MyAccountAuthenticationFacebookFragment_MembersInjector(
      Provider<AppBus> busProvider, Provider<ToastManager> toastManagerProvider,
      Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteAuthenticationDataSourceProvider = remoteAuthenticationDataSourceProvider;
  }

  @Override
  public void injectMembers(MyAccountAuthenticationFacebookFragment instance) {
    // Base class fields are set before the fragment's own field; all three are in place once
    // injectMembers returns.
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    injectRemoteAuthenticationDataSource(instance, remoteAuthenticationDataSourceProvider.get());
  }

  // The annotation records the fully qualified field this static method writes.
  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationFacebookFragment.remoteAuthenticationDataSource")
  public static void injectRemoteAuthenticationDataSource(
      MyAccountAuthenticationFacebookFragment instance,
      RemoteAuthenticationDataSource remoteAuthenticationDataSource) {
    // Writes the protected field directly, which works because this class is in the fragment's
    // package.
    instance.remoteAuthenticationDataSource = remoteAuthenticationDataSource;
  }
}
