/*
 * Injects dependencies into an itineraries actions view as part of construction. Every constructor
 * runs the frame layout superclass constructor, then inject(). inject() reaches the generated
 * component through the lazily created ViewComponentManager and passes this view, cast to its
 * concrete type, to the generated injector.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_SlideUpItinerariesActionsView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SlideUpItinerariesActionsView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpItinerariesActionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpItinerariesActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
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
      // Marked first, so any further call to inject(), whether from a later constructor step or
      // during injection itself, does nothing.
      injected = true;
      ((SlideUpItinerariesActionsView_GeneratedInjector) generatedComponent())
      	.injectSlideUpItinerariesActionsView((SlideUpItinerariesActionsView) UnsafeCasts.<SlideUpItinerariesActionsView>unsafeCast(this));
    }
  }
}
