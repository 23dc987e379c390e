/*
 * Fills the injected fields of a MyAccountAuthenticationGoogleFragment from four providers.
 * injectMembers calls get() on each provider once per call and passes the bus and the toast
 * manager to the static setters of BaseFragment_MembersInjector. It then passes the remote
 * authentication data source and the HTTP client to the two static setters declared here. Those
 * setters assign the fragment's fields directly, so the fields must stay visible to this package.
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

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyAccountAuthenticationGoogleFragment_MembersInjector implements MembersInjector<MyAccountAuthenticationGoogleFragment> {
  public final Provider<AppBus> busProvider;

  public final Provider<ToastManager> toastManagerProvider;

  public final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public MyAccountAuthenticationGoogleFragment_MembersInjector(Provider<AppBus> busProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.busProvider = busProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.remoteAuthenticationDataSourceProvider = remoteAuthenticationDataSourceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public void injectMembers(MyAccountAuthenticationGoogleFragment instance) {
    BaseFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseFragment_MembersInjector.injectToastManager(instance, toastManagerProvider.get());
    // The base-class fields are set first and the fragment's own fields after them. Each static
    // setter can also be called alone to replace a single field.
    injectRemoteAuthenticationDataSource(instance, remoteAuthenticationDataSourceProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment.remoteAuthenticationDataSource")
  public static void injectRemoteAuthenticationDataSource(
      MyAccountAuthenticationGoogleFragment instance,
      RemoteAuthenticationDataSource remoteAuthenticationDataSource) {
    instance.remoteAuthenticationDataSource = remoteAuthenticationDataSource;
  }

  @InjectedFieldSignature("fr.nornetor.views.acounts.MyAccountAuthenticationGoogleFragment.okHttpClient")
  public static void injectOkHttpClient(MyAccountAuthenticationGoogleFragment instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
