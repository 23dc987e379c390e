/*
 * Injects a MenuSlideupHomeWorkFavoriteView through Hilt as soon as any constructor has finished
 * the BaseConstraintLayout constructor. The component comes from a lazily built
 * ViewComponentManager and is cast to MenuSlideupHomeWorkFavoriteView_GeneratedInjector. The
 * injected flag limits this to one pass per instance.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_MenuSlideupHomeWorkFavoriteView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs, because inject() needs it during construction.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MenuSlideupHomeWorkFavoriteView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MenuSlideupHomeWorkFavoriteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MenuSlideupHomeWorkFavoriteView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this to supply a different manager; componentManager() calls it only
   * while the field is null.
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
    // Set before injecting, so repeated calls do nothing.
    if (!injected) {
      injected = true;
      ((MenuSlideupHomeWorkFavoriteView_GeneratedInjector) generatedComponent()).injectMenuSlideupHomeWorkFavoriteView(UnsafeCasts.<MenuSlideupHomeWorkFavoriteView>unsafeCast(this));
    }
  }
}
