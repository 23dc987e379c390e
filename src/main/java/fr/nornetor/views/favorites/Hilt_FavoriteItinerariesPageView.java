/*
 * Base for FavoriteItinerariesPageView, a frame layout that asks its view component to inject it.
 * Each constructor runs the parent constructor and then inject(). inject() fetches the component
 * through a lazily built ViewComponentManager and passes this view to the component's injector, at
 * most once per object.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_FavoriteItinerariesPageView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  /**
   * Set before the injector call, so a repeated inject() from a chained constructor does nothing.
   */
  public boolean injected;

  public Hilt_FavoriteItinerariesPageView(Context context) {
    super(context);
    inject();
  }

  public Hilt_FavoriteItinerariesPageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_FavoriteItinerariesPageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // Built on the first call and kept, so later calls share one manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FavoriteItinerariesPageView_GeneratedInjector) this.generatedComponent())
          .injectFavoriteItinerariesPageView(UnsafeCasts.<FavoriteItinerariesPageView>unsafeCast(this));
    }
  }
}
