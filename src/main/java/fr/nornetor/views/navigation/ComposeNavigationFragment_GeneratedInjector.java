/*
 * Hilt entry point installed in the fragment component; the generated component implements it to
 * inject ComposeNavigationFragment's dependencies.
 */
package fr.nornetor.views.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeNavigationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeNavigationFragment_GeneratedInjector {
  /**
   * Injects members into the given fragment.
   */
  void injectComposeNavigationFragment(ComposeNavigationFragment composeNavigationFragment);
}
