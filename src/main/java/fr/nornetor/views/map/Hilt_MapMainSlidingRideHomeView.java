/*
 * Adds Hilt field injection to a view built on BaseFrameLayout. The constructor calls inject(),
 * which fetches the component from a lazily created ViewComponentManager, casts it to
 * MapMainSlidingRideHomeView_GeneratedInjector and injects this view. The injected flag keeps
 * injection to a single pass.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapMainSlidingRideHomeView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  /**
   * This is the only constructor, so an AttributeSet, such as the one layout inflation provides,
   * must be supplied to create the view.
   */
  public Hilt_MapMainSlidingRideHomeView(Context context, AttributeSet attrs) {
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
    // The manager is built on the first call and reused after that.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement this injector
      // interface.
      MapMainSlidingRideHomeView_GeneratedInjector generatedInjector = (MapMainSlidingRideHomeView_GeneratedInjector) generatedComponent();
      MapMainSlidingRideHomeView uncheckedThis = UnsafeCasts.<MapMainSlidingRideHomeView>unsafeCast(this);
      generatedInjector.injectMapMainSlidingRideHomeView(uncheckedThis);
    }
  }
}
