/*
 * Hilt entry point installed in the fragment component whose single method, implemented by the
 * generated component, injects the fields of a MyAccountAuthenticationGoogleFragment.
 */
package fr.nornetor.views.acounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MyAccountAuthenticationGoogleFragment.class
)
public interface MyAccountAuthenticationGoogleFragment_GeneratedInjector {
  void injectMyAccountAuthenticationGoogleFragment(MyAccountAuthenticationGoogleFragment myAccountAuthenticationGoogleFragment);
}
