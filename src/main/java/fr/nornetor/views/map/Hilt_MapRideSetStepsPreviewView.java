/*
 * Injects dependencies into a MapRideSetStepsPreviewView, a BaseConstraintLayout, while it is
 * being constructed. The constructor calls inject(), which gets the component through
 * componentManager(), builds the ViewComponentManager on first use, and hands this view to the
 * MapRideSetStepsPreviewView_GeneratedInjector entry point.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_MapRideSetStepsPreviewView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {

  public ViewComponentManager componentManager;

  /**
   * Set before the injector runs, so a later inject() call, for example from a subclass
   * constructor, does nothing.
   */
  public boolean injected;

  public Hilt_MapRideSetStepsPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook that componentManager() calls once; its result is then cached in
   * componentManager.
   */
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
      ((MapRideSetStepsPreviewView_GeneratedInjector) generatedComponent()).injectMapRideSetStepsPreviewView(UnsafeCasts.<MapRideSetStepsPreviewView>unsafeCast(this));
    }
  }
}
