/*
 * Lets MapFlyoverLaunchItineraryView receive its dependencies when constructed. After the
 * BaseFrameLayout constructor returns, inject() gets the component from this view's own lazily
 * created ViewComponentManager, casts it to MapFlyoverLaunchItineraryView_GeneratedInjector and
 * calls its injection method with this view. Injection happens at most once per instance.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapFlyoverLaunchItineraryView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs, which the constructors trigger through inject().
   * Other code should read it through componentManager() so it is never seen unset.
   */
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapFlyoverLaunchItineraryView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapFlyoverLaunchItineraryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapFlyoverLaunchItineraryView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MapFlyoverLaunchItineraryView_GeneratedInjector) generatedComponent()).injectMapFlyoverLaunchItineraryView(UnsafeCasts.<MapFlyoverLaunchItineraryView>unsafeCast(this));
    }
  }
}
