/*
 * Entry point installed in the fragment component, through which the dependency graph fills the
 * @Inject fields of MyAccountAuthenticationFragment.
 */
package fr.nornetor.views.acounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyAccountAuthenticationFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MyAccountAuthenticationFragment_GeneratedInjector {
  void injectMyAccountAuthenticationFragment(
      MyAccountAuthenticationFragment myAccountAuthenticationFragment);
}
