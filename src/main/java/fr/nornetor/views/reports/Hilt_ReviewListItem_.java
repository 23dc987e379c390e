/*
 * Base for ReviewListItem_ that, after ReviewListItem's constructor, injects the members declared
 * for that subclass through its component holder, cast to ReviewListItem__GeneratedInjector.
 */
package fr.nornetor.views.reports;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewListItem_ extends ReviewListItem {
  public boolean injected;

  public Hilt_ReviewListItem_(Context context) {
    super(context);
    inject();
  }

  @Override
  public void inject() {
    // A flag of its own limits this injection to one run per object.
    if (!injected) {
      injected = true;
      ((ReviewListItem__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ReviewListItem_>unsafeCast(this)).generatedComponent()).injectReviewListItem_(UnsafeCasts.<ReviewListItem_>unsafeCast(this));
    }
  }
}
