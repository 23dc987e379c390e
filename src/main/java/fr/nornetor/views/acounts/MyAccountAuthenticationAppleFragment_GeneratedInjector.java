/*
 * Declares a Hilt entry point installed in the fragment component, so the component can inject the
 * fields of a MyAccountAuthenticationAppleFragment through its single method.
 */
package fr.nornetor.views.acounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MyAccountAuthenticationAppleFragment.class
)
@GeneratedEntryPoint
public interface MyAccountAuthenticationAppleFragment_GeneratedInjector {
  void injectMyAccountAuthenticationAppleFragment(MyAccountAuthenticationAppleFragment fragment);

}
