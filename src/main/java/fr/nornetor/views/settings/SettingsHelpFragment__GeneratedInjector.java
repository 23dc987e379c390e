/*
 * Entry point through which the fragment component injects SettingsHelpFragment_ instances; it is
 * installed in FragmentComponent, so fragment-level bindings are available to it.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsHelpFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsHelpFragment__GeneratedInjector {
  void injectSettingsHelpFragment_(SettingsHelpFragment_ settingsHelpFragment);
}
