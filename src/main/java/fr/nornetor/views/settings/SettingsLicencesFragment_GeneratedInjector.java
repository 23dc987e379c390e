/*
 * Entry point letting the fragment component inject SettingsLicencesFragment instances; installing
 * it in FragmentComponent gives it fragment-level bindings.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsLicencesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsLicencesFragment_GeneratedInjector {
  void injectSettingsLicencesFragment(SettingsLicencesFragment settingsLicencesFragment);
}
