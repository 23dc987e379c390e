/*
 * Injects MapLayersView from whichever of its three constructors runs, through a component built
 * by a lazily created ViewComponentManager.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

/** Generated base class for Hilt view: fr.nornetor.views.map.MapLayersView. */
abstract class Hilt_MapLayersView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Created on first request by componentManager(). createComponentManager is public and not
   * final, so a subclass may supply a different manager.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapLayersView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapLayersView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapLayersView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, creating it first if needed.
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // Passing false means the component carries no fragment bindings.
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Each constructor ends in inject(), and this guard makes every later call a no-op.
    if (!injected) {
      injected = true;
      ((MapLayersView_GeneratedInjector) generatedComponent()).injectMapLayersView((MapLayersView) UnsafeCasts.<MapLayersView>unsafeCast(this));
    }
  }
}
