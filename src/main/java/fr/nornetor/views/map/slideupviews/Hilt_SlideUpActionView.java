/*
 * Injects dependencies into an action view while it is being built. Each constructor runs the
 * constraint layout superclass constructor and then calls inject(). inject() gets the generated
 * component through a ViewComponentManager that is created on first use, then hands the view to
 * its generated injector, at most once per instance.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_SlideUpActionView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SlideUpActionView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpActionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpActionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on the first call and kept in the field, so every later generatedComponent() call
    // goes through the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set before the injector runs, so a nested or repeated call to inject() returns at once.
      injected = true;
      ((SlideUpActionView_GeneratedInjector) generatedComponent())
      	.injectSlideUpActionView((SlideUpActionView) UnsafeCasts.<SlideUpActionView>unsafeCast(this));
    }
  }
}
