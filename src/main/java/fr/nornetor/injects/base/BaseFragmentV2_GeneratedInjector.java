/*
 * Hilt entry point installed in FragmentComponent, through which that component injects the
 * members of a BaseFragmentV2.
 */
package fr.nornetor.injects.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings("deprecation")
public interface BaseFragmentV2_GeneratedInjector {
  void injectBaseFragmentV2(BaseFragmentV2 baseFragmentV2);
}
