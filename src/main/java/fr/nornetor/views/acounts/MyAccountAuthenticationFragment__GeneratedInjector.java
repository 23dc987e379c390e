/*
 * Hilt entry point installed in the fragment component; the generated component implements this
 * interface, and its single method injects a MyAccountAuthenticationFragment_ instance.
 */
package fr.nornetor.views.acounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MyAccountAuthenticationFragment_.class
)
public interface MyAccountAuthenticationFragment__GeneratedInjector {
  void injectMyAccountAuthenticationFragment_(MyAccountAuthenticationFragment_ myAccountAuthenticationFragment);
}
