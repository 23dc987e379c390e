/*
 * Entry point installed in the fragment component, with one method that injects an
 * OnboardingMainPagerFragment. A fragment reaches it by casting its component to this interface.
 */
package fr.nornetor.views.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingMainPagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingMainPagerFragment_GeneratedInjector {
  void injectOnboardingMainPagerFragment(OnboardingMainPagerFragment onboardingMainPagerFragment);
}
