/*
 * Entry point installed in the view component, not the fragment component, with one method that
 * injects an OnboardingNotificationPermissionFragment. The view base class casts the component
 * from its ViewComponentManager to this interface.
 */
package fr.nornetor.views.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingNotificationPermissionFragment.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface OnboardingNotificationPermissionFragment_GeneratedInjector {
  void injectOnboardingNotificationPermissionFragment(
      OnboardingNotificationPermissionFragment onboardingNotificationPermissionFragment);
}
