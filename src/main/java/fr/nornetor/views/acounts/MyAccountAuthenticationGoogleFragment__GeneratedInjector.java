/*
 * Declares the hook, installed in the fragment component, through which an instance of
 * MyAccountAuthenticationGoogleFragment_ is handed over to have its fields injected.
 */
package fr.nornetor.views.acounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MyAccountAuthenticationGoogleFragment_.class
)
@GeneratedEntryPoint
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public interface MyAccountAuthenticationGoogleFragment__GeneratedInjector {
  void injectMyAccountAuthenticationGoogleFragment_(
      MyAccountAuthenticationGoogleFragment_ myAccountAuthenticationGoogleFragment);
}
