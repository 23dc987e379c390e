/*
 * Declares a Hilt entry point in the fragment component whose single method lets the component
 * inject the fields of a MyAccountAuthenticationEmailFragment.
 */
package fr.nornetor.views.acounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MyAccountAuthenticationEmailFragment.class
)
@GeneratedEntryPoint
public interface MyAccountAuthenticationEmailFragment_GeneratedInjector {
  void injectMyAccountAuthenticationEmailFragment(MyAccountAuthenticationEmailFragment fragment);

}
