/*
 * Declares the Hilt entry point in the view component used to inject the fields of
 * WelcomeNewsletterPageFragment through injectWelcomeNewsletterPageFragment.
 */
package fr.nornetor.views.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = WelcomeNewsletterPageFragment.class)
@GeneratedEntryPoint
public interface WelcomeNewsletterPageFragment_GeneratedInjector {
  void injectWelcomeNewsletterPageFragment(
      WelcomeNewsletterPageFragment welcomeNewsletterPageFragment);
}
