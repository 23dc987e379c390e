/*
 * Gives an elevation view its dependencies while it is constructed. Each constructor calls
 * inject() after the frame layout superclass finishes. inject() asks generatedComponent() for the
 * component, which goes through a ViewComponentManager created on first access and kept in a
 * field, then hands the view to the generated injector.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_SlideUpElevationView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SlideUpElevationView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpElevationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpElevationView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // The first call builds the manager through createComponentManager() and stores it. Later
    // calls return that same object.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SlideUpElevationView_GeneratedInjector) generatedComponent())
      	.injectSlideUpElevationView((SlideUpElevationView) UnsafeCasts.<SlideUpElevationView>unsafeCast(this));
    }
  }
}
