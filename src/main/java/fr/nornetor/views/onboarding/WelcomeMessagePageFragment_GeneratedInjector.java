/*
 * Declares the Hilt entry point in the view component used to inject the fields of
 * WelcomeMessagePageFragment through injectWelcomeMessagePageFragment.
 */
package fr.nornetor.views.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = WelcomeMessagePageFragment.class)
@GeneratedEntryPoint
public interface WelcomeMessagePageFragment_GeneratedInjector {
  void injectWelcomeMessagePageFragment(WelcomeMessagePageFragment welcomeMessagePageFragment);
}
