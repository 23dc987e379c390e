/*
 * Gives an ActivityRecognitionView subclass one-time field injection. Each of the three
 * constructors lets the superclass finish, then calls inject(). inject() takes the component from
 * the holder reached through the superclass chain and passes this view to it as an
 * ActivityRecognitionView_.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ActivityRecognitionView_ extends ActivityRecognitionView {
  public boolean injected;

  public Hilt_ActivityRecognitionView_(Context context) {
    super(context);
    inject();
  }

  public Hilt_ActivityRecognitionView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_ActivityRecognitionView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a later or re-entrant call does nothing, and an injection that
      // throws is not retried.
      injected = true;
      ((ActivityRecognitionView__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ActivityRecognitionView_>unsafeCast(this)).generatedComponent()).injectActivityRecognitionView_(UnsafeCasts.<ActivityRecognitionView_>unsafeCast(this));
    }
  }
}
