/*
 * Adds Hilt field injection to a view built on BaseFrameLayout. All three constructors call
 * inject() once the superclass constructor has finished. inject() takes the component from the
 * lazily created componentManager, casts it to MapMainSlidingPoiView_GeneratedInjector and injects
 * this view. The injected flag keeps any repeat call from injecting again.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapMainSlidingPoiView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingPoiView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingPoiView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingPoiView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // The null check gives lazy creation. The first caller, which is inject() during construction,
    // builds the manager and every later caller gets that same one.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The component must implement this injector interface, or the cast throws while the view is
      // being built.
      MapMainSlidingPoiView_GeneratedInjector generatedInjector = (MapMainSlidingPoiView_GeneratedInjector) generatedComponent();
      MapMainSlidingPoiView uncheckedThis = UnsafeCasts.<MapMainSlidingPoiView>unsafeCast(this);
      generatedInjector.injectMapMainSlidingPoiView(uncheckedThis);
    }
  }
}
