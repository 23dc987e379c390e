/*
 * Declares a Hilt entry point, installed in the fragment component, through which a
 * ComposeLayersFragment receives its field injection.
 */
package fr.nornetor.views.map.layers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ComposeLayersFragment.class
)
@GeneratedEntryPoint
public interface ComposeLayersFragment_GeneratedInjector {
  /**
   * Hilt calls this once per fragment instance to fill its injected fields.
   */
  void injectComposeLayersFragment(ComposeLayersFragment fragment);
}
