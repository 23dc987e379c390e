/*
 * Injects the members added by this subclass while it is built. Each constructor calls the
 * overridden inject(), guarded by its own injected flag.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SlideUpPoiListView_ extends SlideUpPoiListView {
  public boolean injected;

  public Hilt_SlideUpPoiListView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_SlideUpPoiListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_SlideUpPoiListView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      // Setting the flag first means a failed or nested injection is not repeated by later calls.
      injected = true;
      ((SlideUpPoiListView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SlideUpPoiListView_>unsafeCast(this)).generatedComponent())
      	.injectSlideUpPoiListView_((SlideUpPoiListView_) UnsafeCasts.<Hilt_SlideUpPoiListView_>unsafeCast(this));
    }
  }
}
