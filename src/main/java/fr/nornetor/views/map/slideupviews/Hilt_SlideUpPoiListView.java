/*
 * Injects dependencies into a POI list view during construction. Each of the three constructors
 * calls inject() after the frame layout superclass is built. inject() gets the component through a
 * ViewComponentManager created on first use and hands the view to the matching generated injector,
 * at most once.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_SlideUpPoiListView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SlideUpPoiListView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpPoiListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpPoiListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // Returns the same manager on every call once the first call has created it.
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Marked before the injector call, so repeated calls from the constructor chain return
      // immediately.
      injected = true;
      ((SlideUpPoiListView_GeneratedInjector) generatedComponent())
      	.injectSlideUpPoiListView((SlideUpPoiListView) UnsafeCasts.<SlideUpPoiListView>unsafeCast(this));
    }
  }
}
