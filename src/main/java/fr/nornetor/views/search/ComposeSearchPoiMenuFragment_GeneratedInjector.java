/*
 * Hilt entry point in the fragment component whose one method fills the injected fields of a
 * ComposeSearchPoiMenuFragment once that component is cast to this interface.
 */
package fr.nornetor.views.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeSearchPoiMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeSearchPoiMenuFragment_GeneratedInjector {
  void injectComposeSearchPoiMenuFragment(ComposeSearchPoiMenuFragment composeSearchPoiMenuFragment);
}
