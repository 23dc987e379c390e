/*
 * Declares the hook through which Hilt's fragment-level component fills the injected fields of
 * ComposeProfileFragment.
 */
package fr.nornetor.views.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ComposeProfileFragment.class
)
public interface ComposeProfileFragment_GeneratedInjector {
  /**
   * The fragment component implements this interface because of InstallIn, and calls it to fill
   * the fragment's fields.
   */
  void injectComposeProfileFragment(ComposeProfileFragment composeProfileFragment);
}
