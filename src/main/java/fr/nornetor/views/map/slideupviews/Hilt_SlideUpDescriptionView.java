/*
 * Injects dependencies into a description view during construction. Each of the three constructors
 * calls inject() right after the frame layout superclass is built. inject() gets the generated
 * component from a lazily made ViewComponentManager and passes the view to the matching generated
 * injector, at most once per instance.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_SlideUpDescriptionView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SlideUpDescriptionView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpDescriptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Not final, unlike componentManager(), so a subclass can supply a different manager. It runs
   * only when componentManager() finds the field still null.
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
      injected = true;
      ((SlideUpDescriptionView_GeneratedInjector) generatedComponent())
      	.injectSlideUpDescriptionView((SlideUpDescriptionView) UnsafeCasts.<SlideUpDescriptionView>unsafeCast(this));
    }
  }
}
