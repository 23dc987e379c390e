/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * SettingsPreferencesFragment_ instance gets its fields injected.
 */
package fr.nornetor.views.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = SettingsPreferencesFragment_.class)
@GeneratedEntryPoint
public interface SettingsPreferencesFragment__GeneratedInjector
{
    void injectSettingsPreferencesFragment_(final SettingsPreferencesFragment_ settingsPreferencesFragment);
}
