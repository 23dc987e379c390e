/*
 * Injects a FavoritePlacesPageView through Hilt as soon as any of its three constructors has
 * finished the BaseFrameLayout constructor. The view lazily creates a ViewComponentManager, asks
 * it for the Hilt component, casts that component to FavoritePlacesPageView_GeneratedInjector and
 * passes this view to it. The injected flag limits injection to a single pass per instance.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_FavoritePlacesPageView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs; it is built lazily because inject() needs it while
   * the object is still being constructed.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_FavoritePlacesPageView(Context context) {
    super(context);
    inject();
  }

  public Hilt_FavoritePlacesPageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_FavoritePlacesPageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this to supply a different manager; componentManager() calls it only
   * while the field is still null.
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
      // Set before injecting, so any later inject() call on this instance does nothing.
      injected = true;
      ((FavoritePlacesPageView_GeneratedInjector) generatedComponent()).injectFavoritePlacesPageView(UnsafeCasts.<FavoritePlacesPageView>unsafeCast(this));
    }
  }
}
