/*
 * Hilt entry point in the fragment component; calling it injects the members of a
 * RequestPermissionsMainFragment_ instance.
 */
package fr.nornetor.views.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestPermissionsMainFragment_.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RequestPermissionsMainFragment__GeneratedInjector {
  void injectRequestPermissionsMainFragment_(
      RequestPermissionsMainFragment_ requestPermissionsMainFragment_);
}
