/*
 * Entry point in the view component through which Hilt_MessageInfoView_ casts its component to
 * inject a MessageInfoView_'s members.
 */
package fr.nornetor.views.reports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageInfoView_.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MessageInfoView__GeneratedInjector {
  void injectMessageInfoView_(MessageInfoView_ messageInfoView);
}
