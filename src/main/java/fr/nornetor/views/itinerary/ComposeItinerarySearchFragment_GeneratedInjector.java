/*
 * Hilt entry point installed in the fragment component, through which the generated component
 * injects dependencies into a ComposeItinerarySearchFragment instance.
 */
package fr.nornetor.views.itinerary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeItinerarySearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeItinerarySearchFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; the component implementing this interface supplies the
   * body.
   */
  void injectComposeItinerarySearchFragment(
      ComposeItinerarySearchFragment composeItinerarySearchFragment);
}
