/*
 * Adds Hilt field injection to a view built on BaseConstraintLayout. Every constructor finishes by
 * calling inject(). inject() obtains the component from a ViewComponentManager created on first
 * request, casts it to MapMainSlidingParkingView_GeneratedInjector and passes this view to it. The
 * componentManager and injected fields hold the state these methods share, so the manager is
 * created at most once and the guarded injection block runs at most once per view.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_MapMainSlidingParkingView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapMainSlidingParkingView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapMainSlidingParkingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapMainSlidingParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * This method is not final, so a subclass can override it. componentManager() calls it only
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
      // The flag is set first, so a nested or repeated call skips the injection block.
      injected = true;
      MapMainSlidingParkingView_GeneratedInjector generatedInjector = (MapMainSlidingParkingView_GeneratedInjector) generatedComponent();
      MapMainSlidingParkingView uncheckedThis = UnsafeCasts.<MapMainSlidingParkingView>unsafeCast(this);
      generatedInjector.injectMapMainSlidingParkingView(uncheckedThis);
    }
  }
}
