/*
 * Declares the Hilt entry point in the fragment component through which a WelcomeMainFragment_
 * receives its field injections by way of injectWelcomeMainFragment_.
 */
package fr.nornetor.views.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WelcomeMainFragment_.class)
@GeneratedEntryPoint
public interface WelcomeMainFragment__GeneratedInjector {
  void injectWelcomeMainFragment_(WelcomeMainFragment_ welcomeMainFragment_);
}
