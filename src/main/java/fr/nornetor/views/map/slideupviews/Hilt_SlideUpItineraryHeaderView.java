/*
 * Injects dependencies into an itinerary header view while it is built. All three constructors
 * call inject() once the constraint layout superclass is ready. inject() takes the component from
 * a ViewComponentManager made on first use and passes the view, cast to its concrete type, to the
 * generated injector, only once per instance.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseConstraintLayout;

abstract class Hilt_SlideUpItineraryHeaderView extends BaseConstraintLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SlideUpItineraryHeaderView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpItineraryHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpItineraryHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager() rather than the field, so the manager is created if this is
    // the first access.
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
      ((SlideUpItineraryHeaderView_GeneratedInjector) generatedComponent())
      	.injectSlideUpItineraryHeaderView((SlideUpItineraryHeaderView) UnsafeCasts.<SlideUpItineraryHeaderView>unsafeCast(this));
    }
  }
}
