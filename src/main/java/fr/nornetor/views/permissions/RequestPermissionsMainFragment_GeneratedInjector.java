/*
 * Hilt entry point in the fragment component; calling it injects the members of a
 * RequestPermissionsMainFragment.
 */
package fr.nornetor.views.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestPermissionsMainFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RequestPermissionsMainFragment_GeneratedInjector {
  void injectRequestPermissionsMainFragment(RequestPermissionsMainFragment requestPermissionsMainFragment
      );
}
