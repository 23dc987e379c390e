/*
 * Makes a BaseFrameLayout injectable for MapFlyoverSummaryBikeTypeView. The three constructors
 * each build the superclass and then call inject(). inject() obtains the component from a
 * ViewComponentManager created on first use, casts it to
 * MapFlyoverSummaryBikeTypeView_GeneratedInjector and passes this view to it once.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapFlyoverSummaryBikeTypeView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapFlyoverSummaryBikeTypeView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapFlyoverSummaryBikeTypeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapFlyoverSummaryBikeTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Not final, so a subclass can return another manager. componentManager() calls it only when the
   * field is still null, so it normally runs once per view.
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
      ((MapFlyoverSummaryBikeTypeView_GeneratedInjector) generatedComponent()).injectMapFlyoverSummaryBikeTypeView(UnsafeCasts.<MapFlyoverSummaryBikeTypeView>unsafeCast(this));
    }
  }
}
