/*
 * Base of StartUpMenuView that injects its fields from the constructor. inject() casts the
 * component of a lazily built ViewComponentManager to StartUpMenuView_GeneratedInjector and passes
 * this view to it. The injected flag limits injection to one run.
 */
package fr.nornetor.views.menu;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseLinearLayout;

abstract class Hilt_StartUpMenuView extends BaseLinearLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_StartUpMenuView(Context context) {
    super(context);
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
    // Built on first use, so generatedComponent() works as soon as inject() runs from the
    // constructor.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // Set before injecting, so any later call returns without a second injection.
    if (!injected) {
      injected = true;
      ((StartUpMenuView_GeneratedInjector) generatedComponent()).injectStartUpMenuView(UnsafeCasts.<StartUpMenuView>unsafeCast(this));
    }
  }
}
