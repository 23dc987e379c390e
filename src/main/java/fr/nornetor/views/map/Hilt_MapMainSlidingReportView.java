/*
 * Adds Hilt field injection to a view built on BaseFrameLayout. Each constructor calls inject()
 * after the superclass constructor returns. inject() gets the component from a
 * ViewComponentManager that is built once on demand, casts it to
 * MapMainSlidingReportView_GeneratedInjector and passes this view in. The componentManager field
 * is shared by generatedComponent() and inject(), and the injected flag allows only one injection
 * per instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapMainSlidingReportView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingReportView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingReportView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingReportView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Public and overridable; componentManager() calls this only while the field is still null.
   */
  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injection, so a second call, including one from a subclass
      // constructor, does nothing.
      injected = true;
      MapMainSlidingReportView_GeneratedInjector generatedInjector = (MapMainSlidingReportView_GeneratedInjector) generatedComponent();
      MapMainSlidingReportView uncheckedThis = UnsafeCasts.<MapMainSlidingReportView>unsafeCast(this);
      generatedInjector.injectMapMainSlidingReportView(uncheckedThis);
    }
  }
}
