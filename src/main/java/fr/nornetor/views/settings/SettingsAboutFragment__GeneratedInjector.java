/*
 * Hilt entry point in the fragment component used to inject a SettingsAboutFragment_ instance,
 * including the fields it inherits from SettingsAboutFragment.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsAboutFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsAboutFragment__GeneratedInjector {
  void injectSettingsAboutFragment_(SettingsAboutFragment_ settingsAboutFragment);
}
