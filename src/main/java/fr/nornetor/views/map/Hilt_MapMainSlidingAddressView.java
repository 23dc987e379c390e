/*
 * Injects MapMainSlidingAddressView from any of its three constructors, drawing the component from
 * a ViewComponentManager that componentManager() creates on first use.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingAddressView. */
abstract class Hilt_MapMainSlidingAddressView extends BaseFrameLayout implements
 GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager() call; after that, the same manager serves every
   * generatedComponent request.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingAddressView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingAddressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // With false, this view's component is created without fragment bindings.
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager componentManager() {
    // Lazy creation keeps a single manager for the view's lifetime.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Each constructor calls inject(), but only the first call reaches the injector. The injector
    // receives this view cast to MapMainSlidingAddressView, so the runtime type must be that class
    // or a subclass.
    if (!injected) {
      injected = true;
      ((MapMainSlidingAddressView_GeneratedInjector) generatedComponent()).injectMapMainSlidingAddressView((MapMainSlidingAddressView) UnsafeCasts.<MapMainSlidingAddressView>unsafeCast(this));
    }
  }
}
