/*
 * Hilt entry point installed in the view component; the component implements it to inject a
 * RequestPermissionPageFragment when its base class calls inject().
 */
package fr.nornetor.views.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
        topLevelClass = RequestPermissionPageFragment.class
)
@GeneratedEntryPoint
public interface RequestPermissionPageFragment_GeneratedInjector {
  void injectRequestPermissionPageFragment(RequestPermissionPageFragment aRequestPermissionPageFragment);
}
