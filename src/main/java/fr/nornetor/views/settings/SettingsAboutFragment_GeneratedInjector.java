/*
 * Hilt entry point, installed in the fragment component, through which that component injects the
 * @Inject fields of a SettingsAboutFragment instance.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsAboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsAboutFragment_GeneratedInjector {
  void injectSettingsAboutFragment(SettingsAboutFragment settingsAboutFragment);
}
