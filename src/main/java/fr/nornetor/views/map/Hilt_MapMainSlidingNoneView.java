/*
 * Adds Hilt field injection to a view built on BaseConstraintLayout. Every constructor calls
 * inject() once the superclass constructor has finished. inject() reads the component through
 * generatedComponent(), which delegates to the lazily built componentManager, then casts the
 * component to MapMainSlidingNoneView_GeneratedInjector and injects this view. The injected flag
 * makes any second call to inject() a no-op.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_MapMainSlidingNoneView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingNoneView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingNoneView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingNoneView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // The manager is built on first use, which here is the constructor's call to inject(). Later
    // calls reuse the same instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The cast fails with ClassCastException unless the component implements this injector
      // interface, and that would abort construction.
      MapMainSlidingNoneView_GeneratedInjector generatedInjector = (MapMainSlidingNoneView_GeneratedInjector) generatedComponent();
      MapMainSlidingNoneView uncheckedThis = UnsafeCasts.<MapMainSlidingNoneView>unsafeCast(this);
      generatedInjector.injectMapMainSlidingNoneView(uncheckedThis);
    }
  }
}
