/*
 * Declares a Hilt entry point in the fragment component for the
 * MyAccountAuthenticationEmailFragment_ subclass. Its one method takes the subclass type rather
 * than the parent fragment.
 */
package fr.nornetor.views.acounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MyAccountAuthenticationEmailFragment_.class
)
@GeneratedEntryPoint
public interface MyAccountAuthenticationEmailFragment__GeneratedInjector {
  void injectMyAccountAuthenticationEmailFragment_(MyAccountAuthenticationEmailFragment_ fragment);

}
