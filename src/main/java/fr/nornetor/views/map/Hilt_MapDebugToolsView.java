/*
 * Supplies MapDebugToolsView with injection from a ViewComponentManager that the view owns. Each
 * of the three constructors builds the frame layout, then inject() asks componentManager() for the
 * component and passes the view to it as MapDebugToolsView_GeneratedInjector. The manager is
 * created once and kept in a field that generatedComponent() and any subclass share.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapDebugToolsView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapDebugToolsView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapDebugToolsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapDebugToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  /**
   * Final, so subclasses cannot replace the lookup; it always goes through componentManager().
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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
      ((MapDebugToolsView_GeneratedInjector) generatedComponent()).injectMapDebugToolsView(UnsafeCasts.<MapDebugToolsView>unsafeCast(this));
    }
  }
}
