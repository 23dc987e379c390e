/*
 * Hilt entry point in ViewComponent that injects ReviewListItem_ as its own type.
 */
package fr.nornetor.views.reports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Généré par Hilt
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = ReviewListItem_.class
)
@GeneratedEntryPoint
public interface ReviewListItem__GeneratedInjector {
  /**
   * Receives the runtime list item to be filled.
   */
  void injectReviewListItem_(ReviewListItem_ reviewListItem);
}
