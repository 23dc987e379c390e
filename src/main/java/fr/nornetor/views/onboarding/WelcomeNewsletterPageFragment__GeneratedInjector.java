/*
 * Declares the Hilt entry point in the view component used to inject the fields of
 * WelcomeNewsletterPageFragment_ through injectWelcomeNewsletterPageFragment_.
 */
package fr.nornetor.views.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = WelcomeNewsletterPageFragment_.class)
@GeneratedEntryPoint
public interface WelcomeNewsletterPageFragment__GeneratedInjector {
  void injectWelcomeNewsletterPageFragment_(
      WelcomeNewsletterPageFragment_ welcomeNewsletterPageFragment_);
}
