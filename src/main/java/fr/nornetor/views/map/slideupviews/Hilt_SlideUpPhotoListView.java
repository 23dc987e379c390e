/*
 * Injects dependencies into a photo list view while it is being constructed. Every constructor
 * runs the frame layout superclass constructor and then inject(). inject() reaches the generated
 * component via a ViewComponentManager built on first use, then passes the view to its generated
 * injector, once per instance.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fr.nornetor.injects.base.BaseFrameLayout;

abstract class Hilt_SlideUpPhotoListView extends BaseFrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_SlideUpPhotoListView(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpPhotoListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpPhotoListView(Context context, AttributeSet attrs, int defStyleAttr) {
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
      // The first access creates the manager through the overridable createComponentManager().
      // Every later call returns the stored instance.
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SlideUpPhotoListView_GeneratedInjector) generatedComponent())
      	.injectSlideUpPhotoListView((SlideUpPhotoListView) UnsafeCasts.<SlideUpPhotoListView>unsafeCast(this));
    }
  }
}
