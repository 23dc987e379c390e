/*
 * Declares a Hilt entry point in the fragment component for the
 * MyAccountAuthenticationAppleFragment_ subclass. Its one method takes the subclass type rather
 * than the parent fragment.
 */
package fr.nornetor.views.acounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MyAccountAuthenticationAppleFragment_.class
)
@GeneratedEntryPoint
public interface MyAccountAuthenticationAppleFragment__GeneratedInjector {
  void injectMyAccountAuthenticationAppleFragment_(MyAccountAuthenticationAppleFragment_ fragment);

}
