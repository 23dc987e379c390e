/*
 * Injects MapMainSlidingFlyoverView from whichever of its three constructors runs, using a
 * component that a lazily created ViewComponentManager supplies.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapMainSlidingFlyoverView. */
abstract class Hilt_MapMainSlidingFlyoverView extends BaseFrameLayout implements
 GeneratedComponentManagerHolder {
  /**
   * Left null until componentManager() is first called; after that, the same manager is reused.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingFlyoverView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingFlyoverView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingFlyoverView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Fetches the component from the manager, creating the manager first when none exists.
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // false means the component is built without fragment bindings.
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The guard makes only the first call inject. The cast requires the runtime object to be a
    // MapMainSlidingFlyoverView or one of its subclasses.
    if (!injected) {
      injected = true;
      ((MapMainSlidingFlyoverView_GeneratedInjector) generatedComponent()).injectMapMainSlidingFlyoverView((MapMainSlidingFlyoverView) UnsafeCasts.<MapMainSlidingFlyoverView>unsafeCast(this));
    }
  }
}
