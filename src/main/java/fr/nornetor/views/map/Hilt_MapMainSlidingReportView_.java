/*
 * Injects a MapMainSlidingReportView_ into MapMainSlidingReportView__GeneratedInjector. Each
 * constructor runs the MapMainSlidingReportView constructor and then calls inject(). The override
 * finds the component by casting this view to GeneratedComponentManagerHolder.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapMainSlidingReportView_ extends MapMainSlidingReportView {
  /**
   * This field is separate from any superclass field named injected. If a superclass constructor
   * dispatches inject() to this override, the flag is set then, and the later call here is
   * skipped.
   */
  public boolean injected;

  public Hilt_MapMainSlidingReportView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingReportView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingReportView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // Both casts throw ClassCastException if the view or its component does not have the
      // expected type.
      MapMainSlidingReportView__GeneratedInjector generatedInjector = ((MapMainSlidingReportView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MapMainSlidingReportView_>unsafeCast(this)).generatedComponent());
      MapMainSlidingReportView_ uncheckedThis = UnsafeCasts.<MapMainSlidingReportView_>unsafeCast(this);
      generatedInjector.injectMapMainSlidingReportView_(uncheckedThis);
    }
  }
}
