/*
 * Hilt entry point installed in the fragment component, through which that component injects
 * dependencies into a ComposeExploreFragment instance.
 */
package fr.nornetor.views.explore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeExploreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeExploreFragment_GeneratedInjector {
  void injectComposeExploreFragment(ComposeExploreFragment composeExploreFragment);
}
