/*
 * Makes a BaseFrameLayout injectable for MapBaseDataLoadedView. The constructor calls inject(),
 * which asks the lazily created ViewComponentManager for the component, casts it to
 * MapBaseDataLoadedView_GeneratedInjector and passes this view to it. The view itself serves as
 * the GeneratedComponentManagerHolder, so subclasses reach this same component through
 * generatedComponent().
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapBaseDataLoadedView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapBaseDataLoadedView(Context context, AttributeSet attrs) {
    super(context, attrs);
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
    // No locking is used. The first call, which the constructor triggers through inject(), builds
    // the manager, and every later call returns that same instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MapBaseDataLoadedView_GeneratedInjector) generatedComponent()).injectMapBaseDataLoadedView(UnsafeCasts.<MapBaseDataLoadedView>unsafeCast(this));
    }
  }
}
