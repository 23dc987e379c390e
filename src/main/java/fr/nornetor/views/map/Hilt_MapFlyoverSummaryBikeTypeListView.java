/*
 * Makes a BaseFrameLayout injectable for MapFlyoverSummaryBikeTypeListView. Each of the three
 * constructors finishes the superclass first, then calls inject(). inject() fetches the component
 * from this view's own ViewComponentManager, casts it to
 * MapFlyoverSummaryBikeTypeListView_GeneratedInjector and passes the view to it. The flag keeps
 * that from happening twice.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_MapFlyoverSummaryBikeTypeListView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_MapFlyoverSummaryBikeTypeListView(Context context) {
    super(context);
    inject();
  }

  public Hilt_MapFlyoverSummaryBikeTypeListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_MapFlyoverSummaryBikeTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // Checked on each call, so the manager is built the first time generatedComponent() needs it,
    // during inject() in a constructor, and the same instance is returned afterwards.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MapFlyoverSummaryBikeTypeListView_GeneratedInjector) generatedComponent()).injectMapFlyoverSummaryBikeTypeListView(UnsafeCasts.<MapFlyoverSummaryBikeTypeListView>unsafeCast(this));
    }
  }
}
