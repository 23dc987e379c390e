/*
 * Base of PoiCardView that runs Hilt injection at the end of each constructor, right after the
 * BaseFrameLayout constructor. The component manager is created lazily, on the first call to
 * componentManager, and gives access to the view component. The injected flag limits injection to
 * one pass per instance.
 */
package fr.nornetor.views.pois;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_PoiCardView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_PoiCardView(Context context) {
    super(context);
    inject();
  }

  public Hilt_PoiCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_PoiCardView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // Lazy creation means the manager first exists when the constructor's inject call asks for the
    // component.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so a second call does nothing even if the first one threw
    // partway through.
    if (!injected) {
      injected = true;
      ((PoiCardView_GeneratedInjector) generatedComponent()).injectPoiCardView(UnsafeCasts.<PoiCardView>unsafeCast(this));
    }
  }
}
