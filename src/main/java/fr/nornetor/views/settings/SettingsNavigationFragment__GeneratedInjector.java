/*
 * Declares the single method through which the fragment component injects a
 * SettingsNavigationFragment_ instance's fields.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsNavigationFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsNavigationFragment__GeneratedInjector {
  void injectSettingsNavigationFragment_(SettingsNavigationFragment_ settingsNavigationFragment);
}
