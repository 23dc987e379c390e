/*
 * Declares the Hilt entry point in the fragment component through which a WelcomeMainFragment
 * receives its field injections by way of injectWelcomeMainFragment.
 */
package fr.nornetor.views.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WelcomeMainFragment.class)
@GeneratedEntryPoint
public interface WelcomeMainFragment_GeneratedInjector {
  void injectWelcomeMainFragment(WelcomeMainFragment welcomeMainFragment);
}
