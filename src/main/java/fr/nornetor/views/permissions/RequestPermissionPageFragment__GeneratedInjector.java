/*
 * Hilt entry point in the view component, used by Hilt_RequestPermissionPageFragment_ to inject a
 * RequestPermissionPageFragment_ instance.
 */
package fr.nornetor.views.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
        topLevelClass = RequestPermissionPageFragment_.class
)
@GeneratedEntryPoint
public interface RequestPermissionPageFragment__GeneratedInjector {
  void injectRequestPermissionPageFragment_(RequestPermissionPageFragment_ aRequestPermissionPageFragment_);
}
