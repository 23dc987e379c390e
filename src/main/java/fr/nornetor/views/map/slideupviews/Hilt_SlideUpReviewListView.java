/*
 * Injects dependencies into a review list view while it is constructed. Every constructor calls
 * inject() after the frame layout superclass finishes. inject() obtains the generated component
 * through a ViewComponentManager created on first access and passes the view to its generated
 * injector, only once per instance.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_SlideUpReviewListView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SlideUpReviewListView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpReviewListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpReviewListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // Called only when componentManager() finds no manager yet. It is not final, so a subclass may
    // provide another manager, while componentManager() itself cannot be overridden.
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
      // Set before the injector runs, so any further inject() call on this instance does nothing.
      injected = true;
      ((SlideUpReviewListView_GeneratedInjector) generatedComponent())
      	.injectSlideUpReviewListView((SlideUpReviewListView) UnsafeCasts.<SlideUpReviewListView>unsafeCast(this));
    }
  }
}
