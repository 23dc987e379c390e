/*
 * Base for MessageInfoView_ that, once MessageInfoView's constructors have run, injects the
 * members declared for MessageInfoView_. It reaches the component by casting itself to
 * GeneratedComponentManagerHolder and the component to MessageInfoView__GeneratedInjector.
 */
package fr.nornetor.views.reports;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MessageInfoView_ extends MessageInfoView {
  public boolean injected;

  public Hilt_MessageInfoView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MessageInfoView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MessageInfoView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public void inject() {
    // This class keeps its own flag, so this injection runs once per object whatever happened in
    // superclass constructors.
    if (!injected) {
      injected = true;
      ((MessageInfoView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MessageInfoView_>unsafeCast(this)).generatedComponent()).injectMessageInfoView_(UnsafeCasts.<MessageInfoView_>unsafeCast(this));
    }
  }
}
