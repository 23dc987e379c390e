/*
 * Injects dependencies into a MapUserTripStepsPreviewView, a BaseConstraintLayout, while it is
 * built. The constructor calls inject(), which obtains the component from a ViewComponentManager
 * that is created lazily in componentManager(), then passes this view to
 * MapUserTripStepsPreviewView_GeneratedInjector.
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

abstract class Hilt_MapUserTripStepsPreviewView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {

  public ViewComponentManager componentManager;

  /**
   * Turned on before injecting so repeated inject() calls, such as one from a subclass
   * constructor, are ignored.
   */
  public boolean injected;

  public Hilt_MapUserTripStepsPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hook for supplying the manager; it is called once, when the componentManager field is still
   * null.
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
      ((MapUserTripStepsPreviewView_GeneratedInjector) generatedComponent()).injectMapUserTripStepsPreviewView(UnsafeCasts.<MapUserTripStepsPreviewView>unsafeCast(this));
    }
  }
}
