/*
 * Hilt entry point installed in the fragment component. The component implements its one method,
 * which fills the injected fields of a SettingsHelpFragment.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class })
@OriginatingElement(
    topLevelClass = SettingsHelpFragment.class
)
@GeneratedEntryPoint
public interface SettingsHelpFragment_GeneratedInjector {
  void injectSettingsHelpFragment(SettingsHelpFragment settingsHelpFragment);
}
