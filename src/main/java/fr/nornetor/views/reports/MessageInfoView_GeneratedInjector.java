/*
 * Entry point in the view component through which Hilt_MessageInfoView casts its component to
 * inject a MessageInfoView's fields.
 */
package fr.nornetor.views.reports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageInfoView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MessageInfoView_GeneratedInjector {
  void injectMessageInfoView(MessageInfoView messageInfoView);
}
