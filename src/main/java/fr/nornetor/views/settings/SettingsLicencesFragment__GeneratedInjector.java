/*
 * Entry point through which the fragment component injects SettingsLicencesFragment_ instances,
 * the concrete fragment class, using FragmentComponent bindings.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsLicencesFragment_.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsLicencesFragment__GeneratedInjector {
  void injectSettingsLicencesFragment_(SettingsLicencesFragment_ settingsLicencesFragment);
}
