/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into a ComposeNotificationPermissionFragment instance.
 */
package fr.nornetor.views.permissions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ComposeNotificationPermissionFragment.class
)
@GeneratedEntryPoint
public interface ComposeNotificationPermissionFragment_GeneratedInjector {
  void injectComposeNotificationPermissionFragment(
          ComposeNotificationPermissionFragment aPComposeFragment);
}
