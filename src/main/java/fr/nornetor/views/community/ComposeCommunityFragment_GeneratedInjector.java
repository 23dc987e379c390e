/*
 * Declares a Hilt entry point installed in the fragment component, through which a
 * ComposeCommunityFragment instance is handed over for field injection.
 */
package fr.nornetor.views.community;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeCommunityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeCommunityFragment_GeneratedInjector {
  /**
   * Takes the fragment whose fields the component fills in.
   */
  void injectComposeCommunityFragment(ComposeCommunityFragment composeCommunityFragment);
}
