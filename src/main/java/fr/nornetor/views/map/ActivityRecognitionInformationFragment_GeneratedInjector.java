/*
 * Hilt entry point installed in FragmentComponent. The fragment-scoped component implements its
 * single method, which takes an ActivityRecognitionInformationFragment and fills that fragment's
 * injected fields.
 */
package fr.nornetor.views.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ActivityRecognitionInformationFragment.class
)
public interface ActivityRecognitionInformationFragment_GeneratedInjector {
  void injectActivityRecognitionInformationFragment(
      ActivityRecognitionInformationFragment activityRecognitionInformationFragment);
}
