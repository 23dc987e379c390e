/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which a
 * ComposeRecordFragment instance receives its injected members via injectComposeRecordFragment.
 */
package fr.nornetor.views.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeRecordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeRecordFragment_GeneratedInjector {
    void injectComposeRecordFragment(ComposeRecordFragment composeRecordFragment);
}
